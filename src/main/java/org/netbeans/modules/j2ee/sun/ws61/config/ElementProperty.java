/*
 * Holds one name/value pair as a schema2beans bean. Name and value are attributes in BaseBean's
 * attribute store, and an optional description is its single String child property, registered in
 * the constructor.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class ElementProperty extends BaseBean
{

	static Vector comparators = new Vector();
	public static final String NAME = "Name";	// NOI18N
	public static final String VALUE = "Value";	// NOI18N
	public static final String DESCRIPTION = "Description";	// NOI18N

	public ElementProperty() {
		// Options value 1 is passed on, but initialize ignores it.
		this(1);
	}

	public ElementProperty(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// DESCRIPTION - String
		this.createProperty("DESCRIPTION", 	// NOI18N
			DESCRIPTION,
			65808,
			String.class);
		this.initialize(options);
	}

	void initialize(int options)
	{
	
	}

	// This attribute is mandatory
	public void setName(String value) {
		this.setAttributeValue(NAME, value);
	}
	public String getName() {
		return this.getAttributeValue(NAME);
	}

	// This attribute is mandatory
	public void setValue(String value) {
		// setValue(String) and getValue() act on the value attribute; the two-argument setValue
		// and one-argument getValue used for the description are BaseBean's own methods, chosen by
		// argument count.
		this.setAttributeValue(VALUE, value);
	}
	public String getValue() {
		return this.getAttributeValue(VALUE);
	}

	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}

	public String getDescription() {
		return (String)this.getValue(DESCRIPTION);
	}

	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}

// Validation methods

	public void validate() throws ValidateException {
	}

	public void dump(StringBuffer str, String indent){
		String s;
		str.append(indent);
			str.append(DESCRIPTION);
			str.append(indent+"\t");
			str.append("<");
			s = this.getDescription();
			// A missing description prints as null; otherwise the text is trimmed before the
			// closing angle bracket.
			str.append((s == null ? "null" : s.trim()));
			str.append(">\n");
			this.dumpAttributes(DESCRIPTION, 0, str, indent);

	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("ElementProperty\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
}
