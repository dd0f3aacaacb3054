/*
 * Holds one search configuration node as a schema2beans tree: a list of ElementProperty children,
 * a single Webapp child and a list of Searchcollection children, plus Maxhits and Loglevel
 * attribute strings. The constructor registers each child property and the attributes carried on
 * it with BaseBean, then calls initialize. After that, every accessor passes a property-name
 * constant to BaseBean's value or attribute storage. Comparators added through the static methods
 * go into one list shared by every instance. dump walks the children in the order they were
 * registered to build a readable text tree.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Search extends BaseBean {
	
	/**
	 * Shared by all Search instances: each constructor hands this same list to BaseBean, and
	 * addComparator and removeComparator change it for every bean of this class.
	 */
	static Vector comparators = new Vector();
	public static final String MAXHITS = "Maxhits";	// NOI18N
	public static final String LOGLEVEL = "Loglevel";	// NOI18N
	/**
	 * The constant is named PROPERTY but its value is "ElementProperty". Every property and
	 * attribute call below keys on the value.
	 */
	public static final String PROPERTY = "ElementProperty";	// NOI18N
	public static final String WEBAPP = "Webapp";	// NOI18N
	public static final String SEARCHCOLLECTION = "Searchcollection";	// NOI18N
	
	public Search() {
		// Passes 1 as options; that value only reaches initialize, which ignores it here.
		this(1);
	}
	
	public Search(int options)
	{
		super(comparators, new Version(1, 2, 0));
		this.createProperty("PROPERTY", 
			PROPERTY, 
			66096, 
			ElementProperty.class);
		// Both attributes attach to the ElementProperty entry registered just above, so they are
		// keyed by that same property name.
		this.createAttribute(PROPERTY, "name",
							 "Name",
							 257,
							 null, (String) null);
		this.createAttribute(PROPERTY, "value",
							 "Value",
							 257,
							 null, (String) null);
		this.createProperty("WEBAPP", 
			WEBAPP, 
			66064, 
			Webapp.class);
		this.createAttribute(WEBAPP, "uri",
							 "Uri",
							 257,
							 null, (String) null);
		this.createAttribute(WEBAPP, "path",
							 "Path",
							 257,
							 null, (String) null);
		// Enabled gets the eight yes/no spellings as its value list and "true" as its default,
		// while the other attributes pass null for both.
		this.createAttribute(WEBAPP, "enabled",
							 "Enabled",
							 2,
							 new String[] { "yes","no","on","off","1","0","true","false" }, "true");
		this.createProperty("SEARCHCOLLECTION", 
			SEARCHCOLLECTION, 
			66096, 
			Searchcollection.class);
		// These five attributes are registered on the Searchcollection property here. Their Java
		// names match the ID, PATH, URI, DOCROOT and ENABLED keys that Searchcollection's own
		// accessors pass to setAttributeValue and getAttributeValue.
		this.createAttribute(SEARCHCOLLECTION, "id",
							 "Id",
							 260,
							 null, (String) null);
		this.createAttribute(SEARCHCOLLECTION, "path",
							 "Path",
							 257,
							 null, (String) null);
		this.createAttribute(SEARCHCOLLECTION, "uri",
							 "Uri",
							 257,
							 null, (String) null);
		this.createAttribute(SEARCHCOLLECTION, "docroot",
							 "Docroot",
							 257,
							 null, (String) null);
		this.createAttribute(SEARCHCOLLECTION, "enabled",
							 "Enabled",
							 2,
							 new String[] { "yes","no","on","off","1","0","true","false" }, "true");
		
		// Called last, after every property and attribute is registered; its body is empty, so
		// options has no effect.
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	/**
	 * Maxhits and Loglevel are attribute strings, not child elements: they are stored and returned
	 * as given, with no numeric or level check.
	 */
	public void setMaxhits(String value) {
		this.setAttributeValue(MAXHITS, value);
	}
	
	public String getMaxhits() {
		return this.getAttributeValue(MAXHITS);
	}
	
	public void setLoglevel(String value) {
		this.setAttributeValue(LOGLEVEL, value);
	}
	
	public String getLoglevel() {
		return this.getAttributeValue(LOGLEVEL);
	}
	
	/**
	 * The indexed form replaces the element at index within the ElementProperty list; the array
	 * overload below replaces the whole list.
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
	
	/**
	 * Webapp is single-valued, so it uses the non-indexed setValue/getValue pair and has no size,
	 * add or remove methods.
	 */
	public void setWebapp(Webapp value) {
		this.setValue(WEBAPP, value);
	}
	
	public Webapp getWebapp() {
		return (Webapp) this.getValue(WEBAPP);
	}
	
	public void setSearchcollection(int index, Searchcollection value) {
		this.setValue(SEARCHCOLLECTION, index, value);
	}
	
	public Searchcollection getSearchcollection(int index) {
		return (Searchcollection) this.getValue(SEARCHCOLLECTION, index);
	}
	
	// Return the number of properties
	public int sizeSearchcollection() {
		return this.size(SEARCHCOLLECTION);
	}
	
	public void setSearchcollection(Searchcollection[] value) {
		this.setValue(SEARCHCOLLECTION, value);
	}
	
	public Searchcollection[] getSearchcollection() {
		return (Searchcollection[]) this.getValues(SEARCHCOLLECTION);
	}
	
	// Add a new element returning its index in the list
	public int addSearchcollection(Searchcollection value) {
		return this.addValue(SEARCHCOLLECTION, value);
	}
	
	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeSearchcollection(Searchcollection value) {
		return this.removeValue(SEARCHCOLLECTION, value);
	}
	
	/**
	 * Static, so the change applies to all Search instances through the shared comparators list.
	 */
	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}
	
	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}
	
	/**
	 * No checks are made, so this never throws ValidateException.
	 */
	public void validate() throws ValidateException {
	}
	
	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		// Writes one header per child property, then for each list entry a "#i:" marker, the
		// child's own dump one tab deeper (or "null"), and its attributes. For example, two
		// properties give the header "ElementProperty[2]" followed by "#0:" and "#1:" blocks.
		BaseBean n;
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
		str.append("Webapp");
		n = (BaseBean) this.getWebapp();
		if (n!=null) n.dump(str, indent + "\t");
		else str.append(indent+"\tnull");
		// Webapp is single-valued, so its attributes are dumped at index 0 even when getWebapp
		// returned null.
		this.dumpAttributes(WEBAPP, 0, str, indent);
		str.append(indent);
		str.append("Searchcollection["+this.sizeSearchcollection()+"]");
		for(int i=0; i<this.sizeSearchcollection(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getSearchcollection(i);
			if (n!=null) n.dump(str, indent + "\t");
			else str.append(indent+"\tnull");
			this.dumpAttributes(SEARCHCOLLECTION, i, str, indent);
		}
		
	}
	
	/**
	 * Starts with the class name and uses "\n  " as indent, so every indent append begins a new
	 * line indented two spaces.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Search\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
