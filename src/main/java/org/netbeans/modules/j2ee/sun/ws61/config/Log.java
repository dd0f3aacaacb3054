package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Holds the log settings: plain attributes read and written by name, plus a repeated
 * ElementProperty child list whose entries each carry name and value attributes.
 */
public class Log extends BaseBean {

  /**
   * Static, so every Log shares this one list; each new instance passes it to its super
   * constructor.
   */
  static Vector comparators = new Vector();

	public static final String FILE = "File";
	public static final String LOGLEVEL = "Loglevel";
	public static final String LOGVSID = "Logvsid";
	public static final String LOGSTDOUT = "Logstdout";
	public static final String LOGSTDERR = "Logstderr";
	public static final String LOGTOCONSOLE = "Logtoconsole";
	public static final String CREATECONSOLE = "Createconsole";
	public static final String USESYSLOG = "Usesyslog";
	public static final String PROPERTY = "ElementProperty";

	/**
	 * Uses option 1; initialize is empty, so the options value has no effect in this class.
	 */
	public Log() {
		this(1);
	}

	public Log(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// The name and value attributes below attach to PROPERTY, so the property is declared
		// before them.
		this.createProperty("PROPERTY", PROPERTY,
			66096, ElementProperty.class);
// Attribute 'name' for property PROPERTY
		this.createAttribute(PROPERTY, "name", "Name",
						257,
						null, null);
// Attribute 'value' for property PROPERTY
		this.createAttribute(PROPERTY, "value", "Value",
						257,
						null, null);
		// Runs last, after every property and attribute has been declared.
		this.initialize(options);
	}

	public void setFile(String value) {
		this.setAttributeValue(FILE, value);
	}

	public String getFile()
	{
		return this.getAttributeValue(FILE);
	}

	public void setLoglevel(String value) {
		this.setAttributeValue(LOGLEVEL, value);
	}

	public String getLoglevel()
	{
		return this.getAttributeValue(LOGLEVEL);
	}

	public void setLogvsid(String value) {
		this.setAttributeValue(LOGVSID, value);
	}

	public String getLogvsid()
	{
		return this.getAttributeValue(LOGVSID);
	}

	public void setLogstdout(String value) {
		this.setAttributeValue(LOGSTDOUT, value);
	}

	public String getLogstdout()
	{
		return this.getAttributeValue(LOGSTDOUT);
	}

	public void setLogstderr(String value) {
		this.setAttributeValue(LOGSTDERR, value);
	}

	public String getLogstderr()
	{
		return this.getAttributeValue(LOGSTDERR);
	}

	public void setLogtoconsole(String value) {
		this.setAttributeValue(LOGTOCONSOLE, value);
	}

	public String getLogtoconsole()
	{
		return this.getAttributeValue(LOGTOCONSOLE);
	}

	public void setCreateconsole(String value) {
		this.setAttributeValue(CREATECONSOLE, value);
	}

	public String getCreateconsole()
	{
		return this.getAttributeValue(CREATECONSOLE);
	}

	public void setUsesyslog(String value) {
		this.setAttributeValue(USESYSLOG, value);
	}

	public String getUsesyslog()
	{
		return this.getAttributeValue(USESYSLOG);
	}

	// Sets the element at the given index of this array property
	public void setElementProperty(int index, ElementProperty value) {
		this.setValue(PROPERTY, index, value);
	}

	// Returns the element at the given index of this array property
	public ElementProperty getElementProperty(int index) {
		return (ElementProperty)this.getValue(PROPERTY, index);
	}

	// Return the number of properties
	public int sizeElementProperty() {
		return this.size(PROPERTY);
	}

	// This property is an array
	public void setElementProperty(ElementProperty[] value) {
		this.setValue(PROPERTY, (Object[]) value);
	}

	// Returns all elements of this array property
	public ElementProperty[] getElementProperty() {
		return (ElementProperty[])this.getValues(PROPERTY);
	}

	// Add a new element returning its index in the list
	public int addElementProperty(ElementProperty value) {
		return this.addValue(PROPERTY, value);
	}

	//
	// Remove an element using its reference
	// Returns the index the element had in the list
	//
	public int removeElementProperty(ElementProperty value) {
		return this.removeValue(PROPERTY, value);
	}


	//
	// Registers a comparator used for bean specific properties
	//
	public static void addComparator(BeanComparator c)
	{
		// Vector keeps duplicates, so adding the same comparator twice registers it twice.
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		// Removes only the first matching entry; a comparator that was never added is ignored.
		comparators.remove(c);
	}


	/**
	 * Empty body: this method never throws ValidateException.
	 */
	public void validate() throws ValidateException {
	}


	//
	// Append a readable dump of this bean's content to str
	//
	@Override
	public void dump(StringBuffer str, String indent){
		BaseBean n;
		str.append(indent).append("ElementProperty["+this.sizeElementProperty()+"]");	// NOI18N
		// The size is read again on every pass. A null entry prints "null" instead of being
		// dumped, but its attributes are still dumped at index i.
		for(int i=0; i<this.sizeElementProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getElementProperty(i);
			if (n != null) n.dump(str, indent+"\t");
			else str.append(indent+"\tnull");
		this.dumpAttributes(PROPERTY, i, str, indent);
		}
	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Log\n");
		// The indent starts with a newline, so each appended label begins on its own line.
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}

	void initialize(int options)
	{
	}

}
