/*
 * Models the resources element as a bean with four indexed child lists: JDBC resources, connection
 * pools, mail resources and external JNDI resources. The constructor registers each list with
 * BaseBean and, right after it, the attributes those children carry, with any allowed values and
 * defaults. Every accessor delegates to BaseBean by the property name constant. dump walks the
 * four lists in a fixed order and prints each child and its attributes.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for the resources of the Java element: any number of Jdbcresource, Jdbcconnectionpool,
 * Mailresource and Externaljndiresource children. It has no attributes of its own.
 */
public class Resources extends BaseBean {
	
	/**
	 * One static Vector for the class; addComparator and removeComparator change this same object,
	 * which each constructor passes to BaseBean.
	 */
	static Vector comparators = new Vector();
	/**
	 * These constants are used both in createProperty and in every accessor, so a property is
	 * always read under the name it was registered with.
	 */
	public static final String JDBCRESOURCE = "Jdbcresource";	// NOI18N
	public static final String JDBCCONNECTIONPOOL = "Jdbcconnectionpool";	// NOI18N
	public static final String MAILRESOURCE = "Mailresource";	// NOI18N
	public static final String EXTERNALJNDIRESOURCE = "Externaljndiresource";	// NOI18N
	
	public Resources() {
		this(1);
	}
	
	public Resources(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// The createAttribute calls that follow name JDBCRESOURCE as their first argument, which
		// attaches them to the Jdbcresource children rather than to Resources itself.
		this.createProperty("JDBCRESOURCE", 
			JDBCRESOURCE, 
			66096, 
			Jdbcresource.class);
		// The attributes read by Jdbcresource's own accessors.
		this.createAttribute(JDBCRESOURCE, "jndiname",
							 "Jndiname",
							 257,
							 null, (String) null);
		this.createAttribute(JDBCRESOURCE, "poolname",
							 "Poolname",
							 257,
							 null, (String) null);
		// enabled allows only the eight listed spellings and carries "true" as its default;
		// jndiname and poolname above have neither a value list nor a default.
		this.createAttribute(JDBCRESOURCE, "enabled",
							 "Enabled",
							 2,
							 new String[] { "yes","no","on","off","1","0","true","false" }, "true");
		this.createProperty("JDBCCONNECTIONPOOL", 
			JDBCCONNECTIONPOOL, 
			66096, 
			Jdbcconnectionpool.class);
		// The attributes read by Jdbcconnectionpool's own accessors.
		this.createAttribute(JDBCCONNECTIONPOOL, "name",
							 "Name",
							 257,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "datasourceclassname",
							 "Datasourceclassname",
							 257,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "restype",
							 "Restype",
							 513,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "steadypoolsize",
							 "Steadypoolsize",
							 513,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "maxpoolsize",
							 "Maxpoolsize",
							 513,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "maxwaittime",
							 "Maxwaittime",
							 513,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "poolresizequantity",
							 "Poolresizequantity",
							 513,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "idletimeout",
							 "Idletimeout",
							 513,
							 null, (String) null);
		// The isolation level is limited to these four names and has no default, unlike the
		// enabled attributes.
		this.createAttribute(JDBCCONNECTIONPOOL, "transactionisolationlevel",
							 "Transactionisolationlevel",
							 514,
							 new String[] { "read-uncommitted","read-committed","repeatable-read","serializable" }, (String) null);
		// These yes/no pool attributes use the same eight-spelling list as enabled but carry no
		// default value.
		this.createAttribute(JDBCCONNECTIONPOOL, "isolationlevelguaranteed",
							 "Isolationlevelguaranteed",
							 514,
							 new String[] { "yes","no","on","off","1","0","true","false" }, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "connectionvalidationrequired",
							 "Connectionvalidationrequired",
							 514,
							 new String[] { "yes","no","on","off","1","0","true","false" }, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "connectionvalidationmethod",
							 "Connectionvalidationmethod",
							 513,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "validationtablename",
							 "Validationtablename",
							 513,
							 null, (String) null);
		this.createAttribute(JDBCCONNECTIONPOOL, "failallconnections",
							 "Failallconnections",
							 514,
							 new String[] { "yes","no","on","off","1","0","true","false" }, (String) null);
		// Mail resources have their own jndiname and enabled attributes; equal attribute names on
		// different children are kept apart by the property argument.
		this.createProperty("MAILRESOURCE", 
			MAILRESOURCE, 
			66096, 
			Mailresource.class);
		// The attributes read by Mailresource's own accessors.
		this.createAttribute(MAILRESOURCE, "jndiname",
							 "Jndiname",
							 257,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "storeprotocol",
							 "Storeprotocol",
							 513,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "storeprotocolclass",
							 "Storeprotocolclass",
							 513,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "transportprotocol",
							 "Transportprotocol",
							 513,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "transportprotocolclass",
							 "Transportprotocolclass",
							 513,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "host",
							 "Host",
							 257,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "user",
							 "User",
							 257,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "from",
							 "From",
							 257,
							 null, (String) null);
		this.createAttribute(MAILRESOURCE, "enabled",
							 "Enabled",
							 2,
							 new String[] { "yes","no","on","off","1","0","true","false" }, "true");
		// External JNDI resources have four plain attributes plus enabled, with the same value
		// list and default as the other resource kinds.
		this.createProperty("EXTERNALJNDIRESOURCE", 
			EXTERNALJNDIRESOURCE, 
			66096, 
			Externaljndiresource.class);
		// The attributes read by Externaljndiresource's own accessors.
		this.createAttribute(EXTERNALJNDIRESOURCE, "jndiname",
							 "Jndiname",
							 257,
							 null, (String) null);
		this.createAttribute(EXTERNALJNDIRESOURCE, "jndilookupname",
							 "Jndilookupname",
							 257,
							 null, (String) null);
		this.createAttribute(EXTERNALJNDIRESOURCE, "restype",
							 "Restype",
							 257,
							 null, (String) null);
		this.createAttribute(EXTERNALJNDIRESOURCE, "factoryclass",
							 "Factoryclass",
							 257,
							 null, (String) null);
		this.createAttribute(EXTERNALJNDIRESOURCE, "enabled",
							 "Enabled",
							 2,
							 new String[] { "yes","no","on","off","1","0","true","false" }, "true");
		
		// initialize runs after every property and attribute exists; its body is empty, so options
		// has no effect here.
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	/**
	 * Each of the four children has the same set of accessors: indexed get and set, size, array
	 * get and set, add and remove, all passing the property's name constant to BaseBean.
	 */
	public void setJdbcresource(int index, Jdbcresource value) {
		this.setValue(JDBCRESOURCE, index, value);
	}
	
	public Jdbcresource getJdbcresource(int index) {
		return (Jdbcresource) this.getValue(JDBCRESOURCE, index);
	}
	
	// Return the number of properties
	public int sizeJdbcresource() {
		return this.size(JDBCRESOURCE);
	}
	
	public void setJdbcresource(Jdbcresource[] value) {
		// The array form replaces the whole Jdbcresource list in one call, while the indexed form
		// changes one entry.
		this.setValue(JDBCRESOURCE, value);
	}
	
	public Jdbcresource[] getJdbcresource() {
		// The cast to Jdbcresource[] matches the class registered for this property in the
		// constructor.
		return (Jdbcresource[]) this.getValues(JDBCRESOURCE);
	}
	
	// Add a new element returning its index in the list
	public int addJdbcresource(Jdbcresource value) {
		return this.addValue(JDBCRESOURCE, value);
	}
	
	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeJdbcresource(Jdbcresource value) {
		return this.removeValue(JDBCRESOURCE, value);
	}
	
	/**
	 * Connection pools use the same pattern under JDBCCONNECTIONPOOL, with Jdbcconnectionpool as
	 * the registered class.
	 */
	public void setJdbcconnectionpool(int index, Jdbcconnectionpool value) {
		this.setValue(JDBCCONNECTIONPOOL, index, value);
	}
	
	public Jdbcconnectionpool getJdbcconnectionpool(int index) {
		return (Jdbcconnectionpool) this.getValue(JDBCCONNECTIONPOOL, index);
	}
	
	// Return the number of properties
	public int sizeJdbcconnectionpool() {
		return this.size(JDBCCONNECTIONPOOL);
	}
	
	public void setJdbcconnectionpool(Jdbcconnectionpool[] value) {
		this.setValue(JDBCCONNECTIONPOOL, value);
	}
	
	public Jdbcconnectionpool[] getJdbcconnectionpool() {
		return (Jdbcconnectionpool[]) this.getValues(JDBCCONNECTIONPOOL);
	}
	
	// Add a new element returning its index in the list
	public int addJdbcconnectionpool(Jdbcconnectionpool value) {
		return this.addValue(JDBCCONNECTIONPOOL, value);
	}
	
	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeJdbcconnectionpool(Jdbcconnectionpool value) {
		return this.removeValue(JDBCCONNECTIONPOOL, value);
	}
	
	/**
	 * Mail resources use the same pattern under MAILRESOURCE.
	 */
	public void setMailresource(int index, Mailresource value) {
		this.setValue(MAILRESOURCE, index, value);
	}
	
	public Mailresource getMailresource(int index) {
		return (Mailresource) this.getValue(MAILRESOURCE, index);
	}
	
	// Return the number of properties
	public int sizeMailresource() {
		return this.size(MAILRESOURCE);
	}
	
	public void setMailresource(Mailresource[] value) {
		this.setValue(MAILRESOURCE, value);
	}
	
	public Mailresource[] getMailresource() {
		return (Mailresource[]) this.getValues(MAILRESOURCE);
	}
	
	// Add a new element returning its index in the list
	public int addMailresource(Mailresource value) {
		return this.addValue(MAILRESOURCE, value);
	}
	
	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeMailresource(Mailresource value) {
		return this.removeValue(MAILRESOURCE, value);
	}
	
	/**
	 * External JNDI resources use the same pattern under EXTERNALJNDIRESOURCE.
	 */
	public void setExternaljndiresource(int index, Externaljndiresource value) {
		this.setValue(EXTERNALJNDIRESOURCE, index, value);
	}
	
	public Externaljndiresource getExternaljndiresource(int index) {
		return (Externaljndiresource) this.getValue(EXTERNALJNDIRESOURCE, index);
	}
	
	// Return the number of properties
	public int sizeExternaljndiresource() {
		return this.size(EXTERNALJNDIRESOURCE);
	}
	
	public void setExternaljndiresource(Externaljndiresource[] value) {
		this.setValue(EXTERNALJNDIRESOURCE, value);
	}
	
	public Externaljndiresource[] getExternaljndiresource() {
		return (Externaljndiresource[]) this.getValues(EXTERNALJNDIRESOURCE);
	}
	
	// Add a new element returning its index in the list
	public int addExternaljndiresource(Externaljndiresource value) {
		return this.addValue(EXTERNALJNDIRESOURCE, value);
	}
	
	// Remove an element using its reference
	// Returns the index the element had in the list
	public int removeExternaljndiresource(Externaljndiresource value) {
		return this.removeValue(EXTERNALJNDIRESOURCE, value);
	}
	
	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}
	
	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}
	
	public void validate() throws ValidateException {
	}
	
	// Dump the content of this bean into the given buffer
	@Override
	public void dump(StringBuffer str, String indent){
		// n holds each child in turn as a BaseBean, so its own dump can be called whatever the
		// child's class is.
		BaseBean n;
		str.append(indent);
		// Each list prints a header with its current size, e.g. Jdbcresource[2], then one #i:
		// entry per child, one tab deeper.
		str.append("Jdbcresource["+this.sizeJdbcresource()+"]");
		for(int i=0; i<this.sizeJdbcresource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getJdbcresource(i);
			// A null entry prints the word null instead of recursing, so the attribute dump below
			// still runs for that index.
			if (n!=null) n.dump(str, indent + "\t");
			else str.append(indent+"\tnull");
			// Attributes are read from this bean by property name and index i, and they are
			// printed at this bean's indent, not the child's.
			this.dumpAttributes(JDBCRESOURCE, i, str, indent);
		}
		// The other three lists repeat the same steps, so the output always has four headers, even
		// for empty lists, e.g. Mailresource[0].
		str.append(indent);
		str.append("Jdbcconnectionpool["+this.sizeJdbcconnectionpool()+"]");
		for(int i=0; i<this.sizeJdbcconnectionpool(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getJdbcconnectionpool(i);
			if (n!=null) n.dump(str, indent + "\t");
			else str.append(indent+"\tnull");
			this.dumpAttributes(JDBCCONNECTIONPOOL, i, str, indent);
		}
		str.append(indent);
		str.append("Mailresource["+this.sizeMailresource()+"]");
		for(int i=0; i<this.sizeMailresource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getMailresource(i);
			if (n!=null) n.dump(str, indent + "\t");
			else str.append(indent+"\tnull");
			this.dumpAttributes(MAILRESOURCE, i, str, indent);
		}
		str.append(indent);
		str.append("Externaljndiresource["+this.sizeExternaljndiresource()+"]");
		for(int i=0; i<this.sizeExternaljndiresource(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getExternaljndiresource(i);
			if (n!=null) n.dump(str, indent + "\t");
			else str.append(indent+"\tnull");
			this.dumpAttributes(EXTERNALJNDIRESOURCE, i, str, indent);
		}
		
	}
	
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Resources\n");
		// The indent begins with a newline, so each dump line starts on a new line, two spaces in,
		// below the Resources title.
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
