/*
 * Holds one resource entry as a schema2beans bean. It has five string attributes kept in
 * BaseBean's attribute store, an optional description text child, and an ordered list of
 * ElementProperty children that each carry name and value attributes. The constructor registers
 * the description, then the list and its attributes. Accessors reach each one through the name
 * constants, and dump writes the description followed by every list entry.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Externaljndiresource extends BaseBean
{

	/**
	 * A single Vector shared by every instance of this class and passed to BaseBean in each
	 * constructor; the static add and remove methods change it class-wide.
	 */
	static Vector comparators = new Vector();
	public static final String JNDINAME = "Jndiname";	// NOI18N
	public static final String JNDILOOKUPNAME = "Jndilookupname";	// NOI18N
	public static final String RESTYPE = "Restype";	// NOI18N
	public static final String FACTORYCLASS = "Factoryclass";	// NOI18N
	public static final String ENABLED = "Enabled";	// NOI18N
	public static final String DESCRIPTION = "Description";	// NOI18N
	public static final String PROPERTY = "ElementProperty";	// NOI18N

	public Externaljndiresource() {
		this(1);
	}

	public Externaljndiresource(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// DESCRIPTION - String
		this.createProperty("DESCRIPTION", 	// NOI18N
			DESCRIPTION,
			65808,
			String.class);
		// PROPERTY - ElementProperty
		this.createProperty("PROPERTY", 	// NOI18N
			PROPERTY,
			66096,
			ElementProperty.class);
			// These attributes name the child property they belong to, so they must come after the
			// PROPERTY createProperty above; they describe the name and value of each
			// ElementProperty entry.
			this.createAttribute(PROPERTY, "name", "Name",
								257,
								null, null);
			this.createAttribute(PROPERTY, "value", "Value",
								257,
								null, null);
		// initialize is empty, so the options argument has no effect beyond being passed here.
		this.initialize(options);
	}

	void initialize(int options)
	{
	
	}

	/**
	 * The attribute accessors store and return raw strings by name; no type conversion or check of
	 * the enabled value happens in this class.
	 */
	public void setJndiname(String value) {
		this.setAttributeValue(JNDINAME, value);
	}
	public String getJndiname() {
		return this.getAttributeValue(JNDINAME);
	}

	public void setJndilookupname(String value) {
		this.setAttributeValue(JNDILOOKUPNAME, value);
	}
	public String getJndilookupname() {
		return this.getAttributeValue(JNDILOOKUPNAME);
	}

	public void setRestype(String value) {
		this.setAttributeValue(RESTYPE, value);
	}
	public String getRestype() {
		return this.getAttributeValue(RESTYPE);
	}

	public void setFactoryclass(String value) {
		this.setAttributeValue(FACTORYCLASS, value);
	}
	public String getFactoryclass() {
		return this.getAttributeValue(FACTORYCLASS);
	}

	public void setEnabled(String value) {
		this.setAttributeValue(ENABLED, value);
	}
	public String getEnabled() {
		return this.getAttributeValue(ENABLED);
	}

	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}

	public String getDescription() {
		return (String)this.getValue(DESCRIPTION);
	}

	/**
	 * Setter for PROPERTY (ElementProperty[])
	 * @param index index of ElementProperty.
	 */
	public void setElementProperty(int index, ElementProperty value) {
		this.setValue(PROPERTY, index, value);
	}

	/**
	 * Getter for PROPERTY (ElementProperty[])
	 * @param index index of ElementProperty.
	 */
	public ElementProperty getElementProperty(int index) {
		// The indexed get casts BaseBean's stored object back to ElementProperty; the whole-list
		// getter casts an array instead.
		return (ElementProperty)this.getValue(PROPERTY, index);
	}

	public void setElementProperty(ElementProperty[] value) {
		this.setValue(PROPERTY, value);
	}

	public ElementProperty[] getElementProperty() {
		return (ElementProperty[])this.getValues(PROPERTY);
	}

	/**
	 * Size of PROPERTY (ElementProperty[])
	 * @return number of ElementProperty elements.
	 */
	public int sizeElementProperty() {
		return this.size(PROPERTY);
	}



	/**
	 * Appends at the end of the list and returns BaseBean's int result unchanged.
	 */
	public int addElementProperty(ElementProperty value) {
		return this.addValue(PROPERTY, value);
	}

	public int removeElementProperty(ElementProperty value) {
		return this.removeValue(PROPERTY, value);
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
		BaseBean n;
		// The description is always written first, as "<text>" trimmed or "<null>", followed by
		// the attributes recorded against it at index 0.
		str.append(indent);
			str.append(DESCRIPTION);
			str.append(indent+"\t");
			str.append("<");
			s = this.getDescription();
			str.append((s == null ? "null" : s.trim()));
			str.append(">\n");
			this.dumpAttributes(DESCRIPTION, 0, str, indent);

		str.append(indent);
		str.append(PROPERTY);
		str.append("["+this.sizeElementProperty()+"]");
		// With an empty list, only the label "ElementProperty[0]" is written and the loop body
		// never runs.
		for(int i=0; i<this.sizeElementProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getElementProperty(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(PROPERTY, i, str, indent);
		}

	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Externaljndiresource\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
}
