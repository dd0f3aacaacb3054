/*
 * Holds one configuration element as a schema2beans bean. It has five string attributes, read and
 * written by name through BaseBean's attribute store, and two ordered child lists of
 * ElementProperty and Davcollection beans. The constructor registers both lists and the attributes
 * each child element carries. Every accessor then reaches its data through the name constants
 * declared below. dump and dumpBeanNode walk both lists in order and hand each child's text to
 * that child's own dump.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Dav extends BaseBean
{

	/**
	 * One Vector shared by all Dav instances; each constructor passes it to BaseBean, and the
	 * static addComparator and removeComparator change it for the whole class, not for one bean.
	 */
	static Vector comparators = new Vector();
	public static final String LOCKDB = "Lockdb";	// NOI18N
	public static final String MINLOCKTIMEOUT = "Minlocktimeout";	// NOI18N
	public static final String MAXXMLREQUESTBODYSIZE = "Maxxmlrequestbodysize";	// NOI18N
	public static final String MAXPROPDEPTH = "Maxpropdepth";	// NOI18N
	public static final String ENABLED = "Enabled";	// NOI18N
	/**
	 * The value here is the child bean's class name, and dump prints this same string as the list
	 * label.
	 */
	public static final String PROPERTY = "ElementProperty";	// NOI18N
	public static final String DAVCOLLECTION = "Davcollection";	// NOI18N

	public Dav() {
		// Passes options 1, but initialize is empty, so both constructors build exactly the same
		// structure.
		this(1);
	}

	public Dav(int options)
	{
		// Every later createProperty and createAttribute call registers into the state BaseBean
		// sets up here.
		super(comparators, new Version(1, 2, 0));
		// PROPERTY - ElementProperty
		this.createProperty("PROPERTY", 	// NOI18N
			PROPERTY,
			66096,
			ElementProperty.class);
			// Each attribute names the child property it belongs to, so every createAttribute call
			// must follow the createProperty that declares that property; these two give
			// ElementProperty entries their name and value.
			this.createAttribute(PROPERTY, "name", "Name",
								257,
								null, null);
			this.createAttribute(PROPERTY, "value", "Value",
								257,
								null, null);
		// DAVCOLLECTION - Davcollection
		this.createProperty("DAVCOLLECTION", 	// NOI18N
			DAVCOLLECTION,
			66096,
			Davcollection.class);
			this.createAttribute(DAVCOLLECTION, "uri", "Uri",
								257,
								null, null);
			this.createAttribute(DAVCOLLECTION, "sourceuri", "Sourceuri",
								513,
								null, null);
			this.createAttribute(DAVCOLLECTION, "lockdb", "Lockdb",
								513,
								null, null);
			this.createAttribute(DAVCOLLECTION, "minlocktimeout", "Minlocktimeout",
								513,
								null, null);
			this.createAttribute(DAVCOLLECTION, "maxxmlrequestbodysize", "Maxxmlrequestbodysize",
								513,
								null, null);
			// maxpropdepth is limited to the three listed strings with no default, while enabled
			// below accepts eight spellings and defaults to "true".
			this.createAttribute(DAVCOLLECTION, "maxpropdepth", "Maxpropdepth",
								514,
								new String[] {"0", "1", "infinity"}, null);
			this.createAttribute(DAVCOLLECTION, "enabled", "Enabled",
								2,
								new String[] {"yes", "no", "on", "off", "1", "0", "true", "false"}, "true");
		// Runs last, after every property and attribute is registered; its body is empty.
		this.initialize(options);
	}

	void initialize(int options)
	{
	
	}

	/**
	 * The Dav-level accessors pass strings straight to BaseBean by name; nothing here parses
	 * numbers or checks the enabled spellings.
	 */
	public void setLockdb(String value) {
		this.setAttributeValue(LOCKDB, value);
	}
	public String getLockdb() {
		return this.getAttributeValue(LOCKDB);
	}

	public void setMinlocktimeout(String value) {
		this.setAttributeValue(MINLOCKTIMEOUT, value);
	}
	public String getMinlocktimeout() {
		return this.getAttributeValue(MINLOCKTIMEOUT);
	}

	public void setMaxxmlrequestbodysize(String value) {
		this.setAttributeValue(MAXXMLREQUESTBODYSIZE, value);
	}
	public String getMaxxmlrequestbodysize() {
		return this.getAttributeValue(MAXXMLREQUESTBODYSIZE);
	}

	public void setMaxpropdepth(String value) {
		this.setAttributeValue(MAXPROPDEPTH, value);
	}
	public String getMaxpropdepth() {
		return this.getAttributeValue(MAXPROPDEPTH);
	}

	public void setEnabled(String value) {
		this.setAttributeValue(ENABLED, value);
	}
	public String getEnabled() {
		return this.getAttributeValue(ENABLED);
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
		return (ElementProperty)this.getValue(PROPERTY, index);
	}

	public void setElementProperty(ElementProperty[] value) {
		this.setValue(PROPERTY, value);
	}

	public ElementProperty[] getElementProperty() {
		// The cast is to ElementProperty[], so BaseBean must hand back an array typed to the
		// registered class.
		return (ElementProperty[])this.getValues(PROPERTY);
	}

	/**
	 * Size of PROPERTY (ElementProperty[])
	 * @return number of ElementProperty elements.
	 */
	public int sizeElementProperty() {
		return this.size(PROPERTY);
	}



	public int addElementProperty(ElementProperty value) {
		// Appends at the end of the list and returns BaseBean's int result unchanged.
		return this.addValue(PROPERTY, value);
	}

	public int removeElementProperty(ElementProperty value) {
		return this.removeValue(PROPERTY, value);
	}

	/**
	 * Setter for DAVCOLLECTION (Davcollection[])
	 * @param index index of Davcollection.
	 */
	public void setDavcollection(int index, Davcollection value) {
		this.setValue(DAVCOLLECTION, index, value);
	}

	/**
	 * Getter for DAVCOLLECTION (Davcollection[])
	 * @param index index of Davcollection.
	 */
	public Davcollection getDavcollection(int index) {
		return (Davcollection)this.getValue(DAVCOLLECTION, index);
	}

	public void setDavcollection(Davcollection[] value) {
		this.setValue(DAVCOLLECTION, value);
	}

	public Davcollection[] getDavcollection() {
		return (Davcollection[])this.getValues(DAVCOLLECTION);
	}

	/**
	 * Size of DAVCOLLECTION (Davcollection[])
	 * @return number of Davcollection elements.
	 */
	public int sizeDavcollection() {
		return this.size(DAVCOLLECTION);
	}



	public int addDavcollection(Davcollection value) {
		return this.addValue(DAVCOLLECTION, value);
	}

	public int removeDavcollection(Davcollection value) {
		return this.removeValue(DAVCOLLECTION, value);
	}

	/**
	 * Static, so it changes the comparator list used by every Dav.
	 */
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
		BaseBean n;
		// Output shape for one ElementProperty and indent "\n  ": the label "ElementProperty[1]",
		// then "\n  \t#0:", then the child's own dump one tab deeper, then this bean's attributes
		// for index 0.
		str.append(indent);
		str.append(PROPERTY);
		str.append("["+this.sizeElementProperty()+"]");
		// The size is re-read on each pass; the loop does not change the list, so it visits
		// indices 0 to size-1 once each.
		for(int i=0; i<this.sizeElementProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getElementProperty(i);
			// A null slot is printed as the word null instead of recursing.
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			// Attributes are dumped per index at this bean's indent, not at the deeper child
			// indent.
			this.dumpAttributes(PROPERTY, i, str, indent);
		}

		str.append(indent);
		str.append(DAVCOLLECTION);
		str.append("["+this.sizeDavcollection()+"]");
		for(int i=0; i<this.sizeDavcollection(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getDavcollection(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(DAVCOLLECTION, i, str, indent);
		}

	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Dav\n");
		// The indent begins with a newline, so each indent append in dump starts a new line, and
		// each nesting level adds one tab.
		this.dump(str, "\n  ");
		return str.toString();
	}
}
