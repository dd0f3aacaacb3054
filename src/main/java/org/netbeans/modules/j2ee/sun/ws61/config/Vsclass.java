/*
 * Holds one virtual-server class element as a schema2beans bean. The constructor registers a text
 * Description, a flag-like Vars element, repeated ElementProperty and Vs children, and a flag-like
 * Qosparams element, each with its own attributes. Getters and setters reach them through
 * BaseBean's generic value and attribute calls, keyed by the constants below. Attributes of the
 * element itself (Id, Objectfile, Rootobject, Acceptlanguage) go by attribute name. Writing any
 * Vars or Qosparams attribute creates that element if it is absent, while reading one returns null
 * when it is absent.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.ValidateException;

/**
Bean for the Vsclass element: a class of virtual servers with their
properties and quality of service parameters.
*/

public class Vsclass extends BaseBean
{
	/**
	 * Shared by every Vsclass instance, because each constructor hands this same Vector to
	 * BaseBean, so addComparator and removeComparator affect all beans of this class at once.
	 */
	static Vector comparators = new Vector();
	public final static String ID = "Id";
	public final static String OBJECTFILE = "Objectfile";
	public final static String ROOTOBJECT = "Rootobject";
	public final static String ACCEPTLANGUAGE = "Acceptlanguage";
	public final static String DESCRIPTION = "Description";
	public final static String VARS = "Vars";
	public final static String VARSDUMMY = "VarsDummy";
	/**
	 * The constant's name differs from its value: PROPERTY is the key for the bean property named
	 * ElementProperty, which every ElementProperty accessor below uses.
	 */
	public final static String PROPERTY = "ElementProperty";
	public final static String VS = "Vs";
	public final static String QOSPARAMS = "Qosparams";
	public final static String QOSPARAMSMAXBPS = "QosparamsMaxbps";
	public final static String QOSPARAMSENFORCEBANDWIDTH = "QosparamsEnforcebandwidth";
	public final static String QOSPARAMSMAXCONN = "QosparamsMaxconn";
	public final static String QOSPARAMSENFORCECONNECTIONS = "QosparamsEnforceconnections";

	public Vsclass()
	{
		// All property registration lives in the option-taking constructor, so both constructors
		// build the same structure.
		this(1);
	}

	public Vsclass(int options)
	{
		// Registrations must come after this super call and before initialize, because every
		// accessor looks properties and attributes up by the names registered here.
		super(comparators, new org.netbeans.modules.schema2beans.Version(1, 2, 0));
		createProperty("DESCRIPTION", "Description", 65808, java.lang.String.class);
		// Vars is stored as a Boolean flag whose attributes carry the data, which is why the Vars
		// attribute setter creates it with TRUE on first use.
		createProperty("VARS", "Vars", 66320, java.lang.Boolean.class);
		createAttribute("Vars", "dummy", "Dummy", 513, null, null);
		createProperty("PROPERTY", "ElementProperty", 66096, ElementProperty.class);
		createAttribute("ElementProperty", "name", "Name", 257, null, null);
		createAttribute("ElementProperty", "value", "Value", 257, null, null);
		createProperty("VS", "Vs", 66096, Vs.class);
		// Attributes of each Vs child are registered here on the parent bean, under the Vs
		// property name, alongside the child list itself.
		createAttribute("Vs", "id", "Id", 260, null, null);
		createAttribute("Vs", "connections", "Connections", 518, null, null);
		createAttribute("Vs", "urlhosts", "Urlhosts", 513, null, null);
		createAttribute("Vs", "objectfile", "Objectfile", 513, null, null);
		createAttribute("Vs", "rootobject", "Rootobject", 513, null, null);
		createAttribute("Vs", "mime", "Mime", 517, null, null);
		createAttribute("Vs", "aclids", "Aclids", 513, null, null);
		createAttribute("Vs", "errorlog", "Errorlog", 513, null, null);
		// Acceptlanguage on Vs is limited to these eight boolean spellings and has no default,
		// while state on the next line allows on, off or disabled and passes on as its default.
		createAttribute("Vs", "acceptlanguage", "Acceptlanguage", 514, new String[] {"yes", "no", "on", "off", "1", "0", "true", "false"}, null);
		createAttribute("Vs", "state", "State", 2, new String[] {"on", "off", "disabled"}, "on");
		createProperty("QOSPARAMS", "Qosparams", 66320, java.lang.Boolean.class);
		createAttribute("Qosparams", "maxbps", "Maxbps", 513, null, null);
		// Both enforce attributes of Qosparams accept the same eight boolean spellings as
		// Acceptlanguage and pass false as their default.
		createAttribute("Qosparams", "enforcebandwidth", "Enforcebandwidth", 2, new String[] {"yes", "no", "on", "off", "1", "0", "true", "false"}, "false");
		createAttribute("Qosparams", "maxconn", "Maxconn", 513, null, null);
		createAttribute("Qosparams", "enforceconnections", "Enforceconnections", 2, new String[] {"yes", "no", "on", "off", "1", "0", "true", "false"}, "false");
		this.initialize(options);
	}

	/**
	 * Id and the next three accessors address attributes of the Vsclass element itself by
	 * attribute name, not through a property constant.
	 */
	public void setId(String value) {
		this.setAttributeValue("Id", value);
	}

	public String getId() {
		return this.getAttributeValue("Id");
	}

	public void setObjectfile(String value) {
		this.setAttributeValue("Objectfile", value);
	}

	public String getObjectfile() {
		return this.getAttributeValue("Objectfile");
	}

	public void setRootobject(String value) {
		this.setAttributeValue("Rootobject", value);
	}

	public String getRootobject() {
		return this.getAttributeValue("Rootobject");
	}

	public void setAcceptlanguage(String value) {
		this.setAttributeValue("Acceptlanguage", value);
	}

	public String getAcceptlanguage() {
		return this.getAttributeValue("Acceptlanguage");
	}

	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}


	public String getDescription() {
		return (String)this.getValue(DESCRIPTION);
	}

    public void setVars(boolean value) {
		// The primitive is mapped onto the shared Boolean constants before storing, since the
		// property was registered with type Boolean.
		this.setValue(VARS, value?Boolean.TRUE:Boolean.FALSE);
	}

	public boolean isVars() {
		Boolean ret = (java.lang.Boolean)this.getValue(VARS);
		// When Vars was never set, the result comes from Common.defaultScalarValue with the code
		// passed here, not from the stored tree.
		if (ret == null)
			ret = (java.lang.Boolean)Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	public void setVarsDummy(java.lang.String value) {
		// The attribute needs an element to live on, so an absent Vars is first created with TRUE;
		// after this call isVars returns true.
		if (this.size(VARS) == 0)
			this.setValue(VARS, java.lang.Boolean.TRUE);
		this.setAttributeValue(VARS, "Dummy", value);
	}

	/**
	@return value for the attribute 'dummy' of this property 'VARS'
	*/
	public String getVarsDummy() {
		// With no Vars element there is no attribute to read, so null comes back and the element
		// is not created.
		if (this.size(VARS) == 0)
			return null;
		return this.getAttributeValue(VARS, "Dummy");
	}


	/**
	 * Writes the entry at the given position of the repeated ElementProperty list;
	 * addElementProperty is the call that extends the list.
	 */
	public void setElementProperty(int index, ElementProperty value) {
		this.setValue(PROPERTY, index, value);
	}

	public ElementProperty getElementProperty(int index) {
		return (ElementProperty)this.getValue(PROPERTY, index);
	}

	public void setElementProperty(ElementProperty[] value) {
		this.setValue(PROPERTY, value);
	}

	public ElementProperty[] getElementProperty() {
		return (ElementProperty[])this.getValues(PROPERTY);
	}

	// Return the number of properties
	public int sizeElementProperty() {
		return this.size(PROPERTY);
	}

	// Add a new element returning its index in the list
	public int addElementProperty(ElementProperty value) {
		// The position reported by addValue is passed straight back, so a caller can later use it
		// with getElementProperty(int).
		int positionOfNewItem = this.addValue(PROPERTY, value);
		return positionOfNewItem;
	}

	public int removeElementProperty(ElementProperty value) {
		return this.removeValue(PROPERTY, value);
	}


	/**
	 * The Vs accessors follow the same indexed, array and add/remove pattern as ElementProperty,
	 * keyed by VS.
	 */
	public void setVs(int index, Vs value) {
		this.setValue(VS, index, value);
	}

	public Vs getVs(int index) {
		return (Vs)this.getValue(VS, index);
	}

	public void setVs(Vs[] value) {
		this.setValue(VS, value);
	}

	public Vs[] getVs() {
		return (Vs[])this.getValues(VS);
	}

	// Return the number of properties
	public int sizeVs() {
		return this.size(VS);
	}

	// Add a new element returning its index in the list
	public int addVs(Vs value) {
		int positionOfNewItem = this.addValue(VS, value);
		return positionOfNewItem;
	}

	public int removeVs(Vs value) {
		return this.removeValue(VS, value);
	}


    public void setQosparams(boolean value) {
		this.setValue(QOSPARAMS, value?Boolean.TRUE:Boolean.FALSE);
	}

	/**
	 * Same fallback as isVars: an absent Qosparams element yields the library default for the code
	 * passed, not a stored value.
	 */
	public boolean isQosparams() {
		Boolean ret = (java.lang.Boolean)this.getValue(QOSPARAMS);
		if (ret == null)
			ret = (java.lang.Boolean)Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	public void setQosparamsMaxbps(java.lang.String value) {
		// Same lazy creation as for Vars: the first write of any of the four Qosparams attributes
		// creates the element with TRUE, so isQosparams turns true.
		if (this.size(QOSPARAMS) == 0)
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		this.setAttributeValue(QOSPARAMS, "Maxbps", value);
	}

	/**
	@return value for the attribute 'maxbps' of this property 'QOSPARAMS'
	*/
	public String getQosparamsMaxbps() {
		// Every Qosparams attribute getter returns null while the element is absent, even for
		// enforcebandwidth and enforceconnections, which were registered with a default.
		if (this.size(QOSPARAMS) == 0)
			return null;
		return this.getAttributeValue(QOSPARAMS, "Maxbps");
	}

	public void setQosparamsEnforcebandwidth(java.lang.String value) {
		if (this.size(QOSPARAMS) == 0)
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		this.setAttributeValue(QOSPARAMS, "Enforcebandwidth", value);
	}

	/**
	@return value for the attribute 'enforcebandwidth' of this property 'QOSPARAMS'
	*/
	public String getQosparamsEnforcebandwidth() {
		if (this.size(QOSPARAMS) == 0)
			return null;
		return this.getAttributeValue(QOSPARAMS, "Enforcebandwidth");
	}

	public void setQosparamsMaxconn(java.lang.String value) {
		if (this.size(QOSPARAMS) == 0)
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		this.setAttributeValue(QOSPARAMS, "Maxconn", value);
	}

	/**
	@return value for the attribute 'maxconn' of this property 'QOSPARAMS'
	*/
	public String getQosparamsMaxconn() {
		if (this.size(QOSPARAMS) == 0)
			return null;
		return this.getAttributeValue(QOSPARAMS, "Maxconn");
	}

	public void setQosparamsEnforceconnections(java.lang.String value) {
		if (this.size(QOSPARAMS) == 0)
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		this.setAttributeValue(QOSPARAMS, "Enforceconnections", value);
	}

	/**
	@return value for the attribute 'enforceconnections' of this property 'QOSPARAMS'
	*/
	public String getQosparamsEnforceconnections() {
		if (this.size(QOSPARAMS) == 0)
			return null;
		return this.getAttributeValue(QOSPARAMS, "Enforceconnections");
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

	/**
	 * Appends a readable tree: each child starts with the indent and its name, and repeated
	 * children are numbered #0, #1 and so on and recursed into with one extra tab of indent.
	 */
	public void dump(StringBuffer str, String indent){
		Object o;
		BaseBean n;
		str.append(indent);
		str.append("Description");	// NOI18N
		str.append(indent+"\t");	// NOI18N
		str.append("<");	// NOI18N
		o = this.getDescription();
		// A missing description prints as null; otherwise the text is trimmed and shown inside
		// angle brackets.
		str.append((o == null) ? "null":o.toString().trim());	// NOI18N

		str.append(">\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);

		str.append(indent);
		str.append("Vars");	// NOI18N
		str.append(indent+"\t");	// NOI18N
		// Vars prints only its boolean flag, taking the isVars default when absent; its attributes
		// are written by dumpAttributes.
		str.append(this.isVars()?"true":"false");	// NOI18N
		this.dumpAttributes(VARS, 0, str, indent);

		str.append(indent);
		str.append("ElementProperty["+this.sizeElementProperty()+"]");	// NOI18N
		// The size is reread on each pass; with two entries this prints ElementProperty[2]
		// followed by #0: and #1: blocks.
		for(int i=0; i<this.sizeElementProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getElementProperty(i);
			// A null entry prints the word null instead of recursing into a child dump.
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(PROPERTY, i, str, indent);
		}

		str.append(indent);
		str.append("Vs["+this.sizeVs()+"]");	// NOI18N
		for(int i=0; i<this.sizeVs(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getVs(i);
			if (n != null)
				n.dump(str, indent + "\t");
			else
				str.append(indent+"\tnull");
			this.dumpAttributes(VS, i, str, indent);
		}

		str.append(indent);
		str.append("Qosparams");	// NOI18N
		str.append(indent+"\t");	// NOI18N
		str.append(this.isQosparams()?"true":"false");	// NOI18N
		this.dumpAttributes(QOSPARAMS, 0, str, indent);

	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Vsclass\n");
		// The indent starts with a newline, so each field dumped begins on a fresh line indented
		// two spaces below the Vsclass header.
		this.dump(str, "\n  ");
		return str.toString();
	}

}
