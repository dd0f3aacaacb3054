/*
 * Represents one search collection as a schema2beans node with two text children, Description and
 * Displayname, and a list of ElementProperty children, plus five attribute strings: Id, Path, Uri,
 * Docroot and Enabled. The constructor registers the three child properties with BaseBean and
 * calls initialize. The accessors then pass a name constant to BaseBean's value or attribute
 * storage. A static comparators list is shared by every instance. dump prints Description, then
 * the property list, then Displayname.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Searchcollection extends BaseBean {
	
	/**
	 * One list for all Searchcollection instances; each constructor passes it to BaseBean, and the
	 * static add/remove methods change it for every bean of this class.
	 */
	static Vector comparators = new Vector();
	public static final String ID = "Id";	// NOI18N
	public static final String PATH = "Path";	// NOI18N
	public static final String URI = "Uri";	// NOI18N
	public static final String DOCROOT = "Docroot";	// NOI18N
	public static final String ENABLED = "Enabled";	// NOI18N
	public static final String DESCRIPTION = "Description";	// NOI18N
	public static final String PROPERTY = "ElementProperty";	// NOI18N
	public static final String DISPLAYNAME = "Displayname";	// NOI18N
	
	public Searchcollection() {
		this(1);
	}
	
	public Searchcollection(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// Description and Displayname are registered with String.class, which is why their getters
		// cast the stored value to String.
		this.createProperty("DESCRIPTION", 
			DESCRIPTION, 
			65808, 
			String.class);
		this.createProperty("PROPERTY", 
			PROPERTY, 
			66096, 
			ElementProperty.class);
		// name and value attach to the ElementProperty entry registered just above.
		this.createAttribute(PROPERTY, "name",
							 "Name",
							 257,
							 null, (String) null);
		this.createAttribute(PROPERTY, "value",
							 "Value",
							 257,
							 null, (String) null);
		this.createProperty("DISPLAYNAME", 
			DISPLAYNAME, 
			65808, 
			String.class);
		
		// Runs after all three properties are registered; the body is empty, so the options value
		// is unused.
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	/**
	 * Attribute accessors store and return plain strings with no conversion. Id, Path, Uri,
	 * Docroot and Enabled match the attribute names Search registers on its Searchcollection
	 * property.
	 */
	public void setId(String value) {
		this.setAttributeValue(ID, value);
	}
	
	public String getId() {
		return this.getAttributeValue(ID);
	}
	
	public void setPath(String value) {
		this.setAttributeValue(PATH, value);
	}
	
	public String getPath() {
		return this.getAttributeValue(PATH);
	}
	
	public void setUri(String value) {
		this.setAttributeValue(URI, value);
	}
	
	public String getUri() {
		return this.getAttributeValue(URI);
	}
	
	public void setDocroot(String value) {
		this.setAttributeValue(DOCROOT, value);
	}
	
	public String getDocroot() {
		return this.getAttributeValue(DOCROOT);
	}
	
	public void setEnabled(String value) {
		this.setAttributeValue(ENABLED, value);
	}
	
	public String getEnabled() {
		return this.getAttributeValue(ENABLED);
	}
	
	/**
	 * Single-valued text child; dump prints whatever getDescription returns, trimmed, or "null".
	 */
	public void setDescription(String value) {
		this.setValue(DESCRIPTION, value);
	}
	
	public String getDescription() {
		return (String) this.getValue(DESCRIPTION);
	}
	
	/**
	 * The indexed form replaces one entry; the array overload below replaces the whole
	 * ElementProperty list.
	 */
	public void setElementProperty(int index, ElementProperty value) {
		this.setValue(PROPERTY, index, value);
	}
	
	public ElementProperty getElementProperty(int index) {
		return (ElementProperty) this.getValue(PROPERTY, index);
	}
	
	// Return the number of properties
	public int sizeElementProperty() {
		return this.size(PROPERTY);
	}
	
	public void setElementProperty(ElementProperty[] value) {
		this.setValue(PROPERTY, value);
	}
	
	public ElementProperty[] getElementProperty() {
		return (ElementProperty[]) this.getValues(PROPERTY);
	}
	
	// Add a new element returning its index in the list
	public int addElementProperty(ElementProperty value) {
		return this.addValue(PROPERTY, value);
	}
	
	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeElementProperty(ElementProperty value) {
		return this.removeValue(PROPERTY, value);
	}
	
	public void setDisplayname(String value) {
		this.setValue(DISPLAYNAME, value);
	}
	
	public String getDisplayname() {
		return (String) this.getValue(DISPLAYNAME);
	}
	
	/**
	 * Static, so the comparator is added to the list shared by every Searchcollection.
	 */
	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}
	
	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}
	
	/**
	 * No checks are made, so this never throws.
	 */
	public void validate() throws ValidateException {
	}
	
	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		String s;
		BaseBean n;
		str.append(indent);
		str.append(DESCRIPTION);
		str.append(indent+"\t");
		str.append("<");
		s = this.getDescription();
		// A null value becomes the literal "null"; otherwise surrounding whitespace is trimmed, so
		// "  docs " is printed as "<docs>".
		str.append((s == null ? "null" : s.trim()));
		str.append(">\n");
		// Text children are single-valued, so their attributes are dumped at index 0.
		this.dumpAttributes(DESCRIPTION, 0, str, indent);
		str.append(indent);
		str.append("ElementProperty["+this.sizeElementProperty()+"]");
		for(int i=0; i<this.sizeElementProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getElementProperty(i);
			if (n!=null) n.dump(str, indent + "\t");
			else str.append(indent+"\tnull");
			this.dumpAttributes(PROPERTY, i, str, indent);
		}
		str.append(indent);
		str.append(DISPLAYNAME);
		str.append(indent+"\t");
		str.append("<");
		s = this.getDisplayname();
		str.append((s == null ? "null" : s.trim()));
		str.append(">\n");
		this.dumpAttributes(DISPLAYNAME, 0, str, indent);
		
	}
	
	/**
	 * Uses "\n  " as indent so each section of dump starts on a new line indented two spaces under
	 * the class name.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Searchcollection\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
