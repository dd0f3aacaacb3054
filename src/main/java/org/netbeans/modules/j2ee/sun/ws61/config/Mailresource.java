package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Holds a mail resource: plain attributes, a Description text element, and a repeated
 * ElementProperty child list with name and value attributes on each entry.
 */
public class Mailresource extends BaseBean {

  /**
   * Static, so one list is shared by every Mailresource instance.
   */
  static Vector comparators = new Vector();

	public static final String JNDINAME = "Jndiname";
	public static final String STOREPROTOCOL = "Storeprotocol";
	public static final String STOREPROTOCOLCLASS = "Storeprotocolclass";
	public static final String TRANSPORTPROTOCOL = "Transportprotocol";
	public static final String TRANSPORTPROTOCOLCLASS = "Transportprotocolclass";
	public static final String HOST = "Host";
	public static final String USER = "User";
	public static final String FROM = "From";
	public static final String ENABLED = "Enabled";

	public static final String DESCRIPTION = "Description";
	public static final String PROPERTY = "ElementProperty";

	/**
	 * Uses option 1; initialize is empty, so the options value has no effect here.
	 */
	public Mailresource() {
		this(1);
	}

	public Mailresource(int options)
	{
		super(comparators, new Version(1, 2, 0));
		this.createProperty("DESCRIPTION", DESCRIPTION,
			65808, String.class);
		// The name and value attributes below attach to PROPERTY, so it is declared before them.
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
		// Runs after all properties and attributes have been declared.
		this.initialize(options);
	}

	public void setJndiname(String value) {
		this.setAttributeValue(JNDINAME, value);
	}

	public String getJndiname()
	{
		return this.getAttributeValue(JNDINAME);
	}

	public void setStoreprotocol(String value) {
		this.setAttributeValue(STOREPROTOCOL, value);
	}

	public String getStoreprotocol()
	{
		return this.getAttributeValue(STOREPROTOCOL);
	}

	public void setStoreprotocolclass(String value) {
		this.setAttributeValue(STOREPROTOCOLCLASS, value);
	}

	public String getStoreprotocolclass()
	{
		return this.getAttributeValue(STOREPROTOCOLCLASS);
	}

	public void setTransportprotocol(String value) {
		this.setAttributeValue(TRANSPORTPROTOCOL, value);
	}

	public String getTransportprotocol()
	{
		return this.getAttributeValue(TRANSPORTPROTOCOL);
	}

	public void setTransportprotocolclass(String value) {
		this.setAttributeValue(TRANSPORTPROTOCOLCLASS, value);
	}

	public String getTransportprotocolclass()
	{
		return this.getAttributeValue(TRANSPORTPROTOCOLCLASS);
	}

	public void setHost(String value) {
		this.setAttributeValue(HOST, value);
	}

	public String getHost()
	{
		return this.getAttributeValue(HOST);
	}

	public void setUser(String value) {
		this.setAttributeValue(USER, value);
	}

	public String getUser()
	{
		return this.getAttributeValue(USER);
	}

	public void setFrom(String value) {
		this.setAttributeValue(FROM, value);
	}

	public String getFrom()
	{
		return this.getAttributeValue(FROM);
	}

	public void setEnabled(String value) {
		this.setAttributeValue(ENABLED, value);
	}

	public String getEnabled()
	{
		return this.getAttributeValue(ENABLED);
	}

	// If the data is text use this method
	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}

	// If the data is text use this method
	public String getDescription()
	{
		return (String)this.getValue(DESCRIPTION);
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
		// Vector keeps duplicates; removeComparator drops only the first match and ignores a
		// comparator that was never added.
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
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
		String s;
		Object o;
		BaseBean n;
			o = this.getDescription();
		str.append(indent).append("Description");	// NOI18N
		str.append(indent+"\t");
		str.append("<");
		s = (String) o;
		// A missing description prints "null"; trimming applies only to the dump, not to the
		// stored text.
		str.append((s == null) ? "null" : s.trim());	// NOI18N
		str.append(">\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);
		str.append(indent).append("ElementProperty["+this.sizeElementProperty()+"]");	// NOI18N
		// The size is read again on every pass. A null entry prints "null", but its attributes are
		// still dumped at index i.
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
		str.append("Mailresource\n");
		// The indent's leading newline puts each label on its own line.
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}

	void initialize(int options)
	{
	}

}
