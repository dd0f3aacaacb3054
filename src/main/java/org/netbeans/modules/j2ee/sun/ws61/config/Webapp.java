/*
 * Holds a web application element as a schema2beans bean with one text child, Description, and
 * three attributes of its own, Uri, Path and Enabled. The constructor registers Description before
 * initialize runs, and the accessors go through BaseBean's generic value and attribute calls. dump
 * and dumpBeanNode render the description as text, and comparators live in a static list shared by
 * all instances.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;

/**
Bean for the Webapp element.
*/

public class Webapp extends BaseBean
{
	/**
	 * One Vector shared by every Webapp instance and passed to BaseBean in each constructor.
	 */
	static Vector comparators = new Vector();
	public final static String URI = "Uri";
	public final static String PATH = "Path";
	public final static String ENABLED = "Enabled";
	public final static String DESCRIPTION = "Description";

	public Webapp()
	{
		this(1);
	}

	public Webapp(int options)
	{
		super(comparators, new org.netbeans.modules.schema2beans.Version(1, 2, 0));
		createProperty("DESCRIPTION", "Description", 65808, java.lang.String.class);
		this.initialize(options);
	}

	public void setUri(String value) {
		// Uri, Path and Enabled are attributes of the Webapp element, addressed by attribute name
		// rather than by a property constant.
		this.setAttributeValue("Uri", value);
	}

	public String getUri() {
		return this.getAttributeValue("Uri");
	}

	public void setPath(String value) {
		this.setAttributeValue("Path", value);
	}

	public String getPath() {
		return this.getAttributeValue("Path");
	}

	public void setEnabled(String value) {
		this.setAttributeValue("Enabled", value);
	}

	public String getEnabled() {
		return this.getAttributeValue("Enabled");
	}

	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}


	public String getDescription() {
		return (String)this.getValue(DESCRIPTION);
	}


	public static void addComparator(BeanComparator c)
	{
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}

	void initialize(int options)
	{
	}

	public void validate() throws ValidateException
	{
	}

	public void dump(StringBuffer str, String indent){
		Object o;
		str.append(indent);
		str.append("Description");	// NOI18N
		str.append(indent+"\t");	// NOI18N
		str.append("<");	// NOI18N
		o = this.getDescription();
		// A missing description prints as null; otherwise the text is trimmed inside angle
		// brackets.
		str.append((o == null) ? "null":o.toString().trim());	// NOI18N

		str.append(">\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);

	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Webapp\n");
		// The leading newline in the indent puts the description on its own line below the Webapp
		// header.
		this.dump(str, "\n  ");
		return str.toString();
	}

}
