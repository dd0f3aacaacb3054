/*
 * Holds security settings as a schema2beans node: four attribute strings (Defaultrealm,
 * Anonymousrole, Audit, Loglevel), a list of ElementProperty children and a list of Authrealm
 * children. The constructor registers both lists with BaseBean, with their name/value and
 * name/classname attributes, then calls initialize. Every accessor passes a name constant to
 * BaseBean's value or attribute storage. Comparators go into one static list shared by all
 * instances. dump prints the ElementProperty list before the Authrealm list.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Security extends BaseBean {
	
	/**
	 * Shared by every Security instance: each constructor gives this same list to BaseBean, and
	 * addComparator and removeComparator change it for all of them.
	 */
	static Vector comparators = new Vector();
	public static final String DEFAULTREALM = "Defaultrealm";	// NOI18N
	public static final String ANONYMOUSROLE = "Anonymousrole";	// NOI18N
	public static final String AUDIT = "Audit";	// NOI18N
	public static final String LOGLEVEL = "Loglevel";	// NOI18N
	/**
	 * The value "ElementProperty" is the key; it must match the name passed to createProperty and
	 * createAttribute below.
	 */
	public static final String PROPERTY = "ElementProperty";	// NOI18N
	public static final String AUTHREALM = "Authrealm";	// NOI18N
	
	public Security() {
		// Passes 1 as options, which only reaches initialize, where it is ignored.
		this(1);
	}
	
	public Security(int options)
	{
		super(comparators, new Version(1, 2, 0));
		this.createProperty("PROPERTY", 
			PROPERTY, 
			66096, 
			ElementProperty.class);
		this.createAttribute(PROPERTY, "name",
							 "Name",
							 257,
							 null, (String) null);
		this.createAttribute(PROPERTY, "value",
							 "Value",
							 257,
							 null, (String) null);
		this.createProperty("AUTHREALM", 
			AUTHREALM, 
			66096, 
			Authrealm.class);
		// name and classname attach to the Authrealm property registered just above, keyed by its
		// name.
		this.createAttribute(AUTHREALM, "name",
							 "Name",
							 257,
							 null, (String) null);
		this.createAttribute(AUTHREALM, "classname",
							 "Classname",
							 257,
							 null, (String) null);
		
		// Called after both lists and their attributes are registered; the body is empty.
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	/**
	 * The four security attributes are plain strings stored and returned as given; Audit is not
	 * parsed as a boolean.
	 */
	public void setDefaultrealm(String value) {
		this.setAttributeValue(DEFAULTREALM, value);
	}
	
	public String getDefaultrealm() {
		return this.getAttributeValue(DEFAULTREALM);
	}
	
	public void setAnonymousrole(String value) {
		this.setAttributeValue(ANONYMOUSROLE, value);
	}
	
	public String getAnonymousrole() {
		return this.getAttributeValue(ANONYMOUSROLE);
	}
	
	public void setAudit(String value) {
		this.setAttributeValue(AUDIT, value);
	}
	
	public String getAudit() {
		return this.getAttributeValue(AUDIT);
	}
	
	public void setLoglevel(String value) {
		this.setAttributeValue(LOGLEVEL, value);
	}
	
	public String getLoglevel() {
		return this.getAttributeValue(LOGLEVEL);
	}
	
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
	 * The indexed form replaces one Authrealm in the list; the array overload below replaces the
	 * whole list.
	 */
	public void setAuthrealm(int index, Authrealm value) {
		this.setValue(AUTHREALM, index, value);
	}
	
	public Authrealm getAuthrealm(int index) {
		return (Authrealm) this.getValue(AUTHREALM, index);
	}
	
	// Return the number of properties
	public int sizeAuthrealm() {
		return this.size(AUTHREALM);
	}
	
	public void setAuthrealm(Authrealm[] value) {
		this.setValue(AUTHREALM, value);
	}
	
	public Authrealm[] getAuthrealm() {
		return (Authrealm[]) this.getValues(AUTHREALM);
	}
	
	// Add a new element returning its index in the list
	public int addAuthrealm(Authrealm value) {
		return this.addValue(AUTHREALM, value);
	}
	
	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeAuthrealm(Authrealm value) {
		return this.removeValue(AUTHREALM, value);
	}
	
	/**
	 * Static, so the comparator applies to all Security instances through the shared list.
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
		// Writes "ElementProperty[n]" and then "Authrealm[n]". Each entry gets a "#i:" marker, its
		// own dump one tab deeper, and its attributes; with one realm and no properties the output
		// shows "ElementProperty[0]" and then "Authrealm[1]" with a single "#0:" block.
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
		str.append("Authrealm["+this.sizeAuthrealm()+"]");
		for(int i=0; i<this.sizeAuthrealm(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getAuthrealm(i);
			// A null entry prints "null" instead of recursing, and its attributes are still dumped
			// for that index.
			if (n!=null) n.dump(str, indent + "\t");
			else str.append(indent+"\tnull");
			this.dumpAttributes(AUTHREALM, i, str, indent);
		}
		
	}
	
	/**
	 * The "\n  " indent makes each header start a new line two spaces in, under the "Security"
	 * title.
	 */
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Security\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
