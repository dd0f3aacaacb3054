package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * One collection entry: a single optional Description text plus attributes read and written
 * through the constant names.
 */
public class Davcollection extends BaseBean
{

	/**
	 * Shared by every Davcollection constructor. addComparator and removeComparator change it for
	 * all later constructions.
	 */
	static Vector comparators = new Vector();
	public static final String URI = "Uri";	// NOI18N
	public static final String SOURCEURI = "Sourceuri";	// NOI18N
	public static final String LOCKDB = "Lockdb";	// NOI18N
	public static final String MINLOCKTIMEOUT = "Minlocktimeout";	// NOI18N
	public static final String MAXXMLREQUESTBODYSIZE = "Maxxmlrequestbodysize";	// NOI18N
	public static final String MAXPROPDEPTH = "Maxpropdepth";	// NOI18N
	public static final String ENABLED = "Enabled";	// NOI18N
	public static final String DESCRIPTION = "Description";	// NOI18N

	public Davcollection() {
		this(1);
	}

	/**
	 * Options reach only initialize, which is empty, so they have no effect.
	 */
	public Davcollection(int options)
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
	public void setUri(String value) {
		this.setAttributeValue(URI, value);
	}
	public String getUri() {
		return this.getAttributeValue(URI);
	}

	// This attribute is an optional property and may be null
	public void setSourceuri(String value) {
		this.setAttributeValue(SOURCEURI, value);
	}
	public String getSourceuri() {
		return this.getAttributeValue(SOURCEURI);
	}

	// This attribute is an optional property and may be null
	public void setLockdb(String value) {
		this.setAttributeValue(LOCKDB, value);
	}
	public String getLockdb() {
		return this.getAttributeValue(LOCKDB);
	}

	// This attribute is an optional property and may be null
	public void setMinlocktimeout(String value) {
		this.setAttributeValue(MINLOCKTIMEOUT, value);
	}
	public String getMinlocktimeout() {
		return this.getAttributeValue(MINLOCKTIMEOUT);
	}

	// This attribute is an optional property and may be null
	public void setMaxxmlrequestbodysize(String value) {
		this.setAttributeValue(MAXXMLREQUESTBODYSIZE, value);
	}
	public String getMaxxmlrequestbodysize() {
		return this.getAttributeValue(MAXXMLREQUESTBODYSIZE);
	}

	// This attribute is an optional property and may be null
	public void setMaxpropdepth(String value) {
		this.setAttributeValue(MAXPROPDEPTH, value);
	}
	public String getMaxpropdepth() {
		return this.getAttributeValue(MAXPROPDEPTH);
	}

	// This attribute is an optional property and may be null
	public void setEnabled(String value) {
		this.setAttributeValue(ENABLED, value);
	}
	public String getEnabled() {
		return this.getAttributeValue(ENABLED);
	}

	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}

	/**
	 * Null when no description is set; dump prints that as "null".
	 */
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

	/**
	 * Prints the description trimmed between angle brackets, so "  text " gives "<text>".
	 * Attributes are dumped at index 0 because Description holds a single value.
	 */
	public void dump(StringBuffer str, String indent){
		String s;
		str.append(indent);
			str.append(DESCRIPTION);
			str.append(indent+"\t");
			str.append("<");
			s = this.getDescription();
			str.append((s == null ? "null" : s.trim()));
			str.append(">\n");
			this.dumpAttributes(DESCRIPTION, 0, str, indent);

	}
	/**
	 * The "\n  " indent makes each dump line start on a new line two spaces in.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Davcollection\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
}
