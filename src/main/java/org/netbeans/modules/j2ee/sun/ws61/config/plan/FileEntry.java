/*
 * Holds a file name and its text content as a schema2beans bean with two string children, Name and
 * Content. The constructor sizes the property tables, registers both properties and then runs
 * initialize. Setters and getters pass straight through BaseBean's generic value calls. validate
 * rejects a bean whose name or content is missing, checking the name first, and dump renders both
 * fields as trimmed text.
 */
package org.netbeans.modules.j2ee.sun.ws61.config.plan;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;

/**
Bean for the FileEntry element: a file name and its content.
*/

public class FileEntry extends BaseBean
{
	/**
	 * Shared by all FileEntry instances and handed to BaseBean by each constructor, so
	 * addComparator and removeComparator act on every bean of this class.
	 */
	static Vector comparators = new Vector();
	private static final org.netbeans.modules.schema2beans.Version runtimeVersion = new org.netbeans.modules.schema2beans.Version(4, 0, 0);
	public final static String NAME = "Name";
	public final static String CONTENT = "Content";

	public FileEntry()
	{
		this(1);
	}

	public FileEntry(int options)
	{
		super(comparators, runtimeVersion);
		// Pre-sizes the property tables for the two properties registered just after it.
		this.initPropertyTables(2);
		this.createProperty("name", "Name", 65824, java.lang.String.class);
		this.createProperty("content", "Content", 65824, java.lang.String.class);
		this.initialize(options);
	}

	public void setName(String value) {
		this.setValue(NAME, value);
	}


	public String getName() {
		return (String)this.getValue(NAME);
	}

	public void setContent(String value) {
		this.setValue(CONTENT, value);
	}


	public String getContent() {
		return (String)this.getValue(CONTENT);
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
		boolean restrictionFailure = false;
		boolean restrictionPassed = false;
		// Validating property Name
		if (getName() == null)
		{
			// The exception carries the NULL_VALUE failure type, the XML element name and this
			// bean, so callers can tell which field is empty and on which bean.
			throw new ValidateException("getName() == null", ValidateException.FailureType.NULL_VALUE, "name", this); // NOI18N
		}
		// Validating property Content
		if (getContent() == null)
		{
			throw new ValidateException("getContent() == null", ValidateException.FailureType.NULL_VALUE, "content", this); // NOI18N
		}
	}

	public void dump(StringBuffer str, String indent){
		Object o;
		str.append(indent);
		str.append("Name");	// NOI18N
		str.append(indent+"\t");	// NOI18N
		str.append("<");	// NOI18N
		o = this.getName();
		// Null prints as the word null; other values are trimmed, so leading or trailing
		// whitespace in the name or content does not show in the dump.
		str.append((o == null) ? "null":o.toString().trim());	// NOI18N

		str.append(">\n");
		this.dumpAttributes(NAME, 0, str, indent);

		str.append(indent);
		str.append("Content");	// NOI18N
		str.append(indent+"\t");	// NOI18N
		str.append("<");	// NOI18N
		o = this.getContent();
		str.append((o == null) ? "null":o.toString().trim());	// NOI18N

		str.append(">\n");
		this.dumpAttributes(CONTENT, 0, str, indent);

	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("FileEntry\n");
		// The indent starts with a newline, so Name and Content each appear on their own line,
		// indented two spaces.
		this.dump(str, "\n  ");
		return str.toString();
	}

}
