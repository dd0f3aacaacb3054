/*
 * Models one virtual-server element as a schema2beans bean. Its own settings are plain strings
 * read and written through the base class's attribute store. The constructor registers two
 * optional single children, Search and Dav, and the attributes kept for each of them. dump and
 * dumpBeanNode walk those two children to build a text view of the bean.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for one virtual server. Id through State are attributes of this element, registered by
 * Vsclass on its VS property; Search and Dav are single optional children.
 */
public class Vs extends BaseBean {
	
	/**
	 * One list for the whole class, handed to the base class by every constructor call;
	 * addComparator and removeComparator change this same list.
	 */
	static Vector comparators = new Vector();
	public static final String ID = "Id";	// NOI18N
	public static final String CONNECTIONS = "Connections";	// NOI18N
	public static final String URLHOSTS = "Urlhosts";	// NOI18N
	public static final String OBJECTFILE = "Objectfile";	// NOI18N
	public static final String ROOTOBJECT = "Rootobject";	// NOI18N
	public static final String MIME = "Mime";	// NOI18N
	public static final String ACLIDS = "Aclids";	// NOI18N
	public static final String ERRORLOG = "Errorlog";	// NOI18N
	public static final String ACCEPTLANGUAGE = "Acceptlanguage";	// NOI18N
	public static final String STATE = "State";	// NOI18N
	public static final String SEARCH = "Search";	// NOI18N
	public static final String DAV = "Dav";	// NOI18N
	
	/**
	 * Delegates with options 1, which reach only the empty initialize.
	 */
	public Vs() {
		this(1);
	}
	
	public Vs(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// Each child property is registered before the attributes keyed by its name.
		this.createProperty("SEARCH", 
			SEARCH, 
			66064, 
			Search.class);
		// The attributes read by Search's own accessors, keyed by the SEARCH property.
		this.createAttribute(SEARCH, "maxhits",
							 "Maxhits",
							 513,
							 null, (String) null);
		// loglevel takes only one of the nine listed words and has no default.
		this.createAttribute(SEARCH, "loglevel",
							 "Loglevel",
							 514,
							 new String[] { "finest","finer","fine","info","warning","failure","config","security","catastrophe" }, (String) null);
		// Dav is registered with the same property flags as Search.
		this.createProperty("DAV", 
			DAV, 
			66064, 
			Dav.class);
		// The attributes read by Dav's own accessors, keyed by the DAV property.
		this.createAttribute(DAV, "lockdb",
							 "Lockdb",
							 513,
							 null, (String) null);
		this.createAttribute(DAV, "minlocktimeout",
							 "Minlocktimeout",
							 513,
							 null, (String) null);
		this.createAttribute(DAV, "maxxmlrequestbodysize",
							 "Maxxmlrequestbodysize",
							 513,
							 null, (String) null);
		// maxpropdepth takes only "0", "1" or "infinity".
		this.createAttribute(DAV, "maxpropdepth",
							 "Maxpropdepth",
							 514,
							 new String[] { "0","1","infinity" }, (String) null);
		// enabled is the only attribute here with a default, "true", and it accepts eight
		// spellings of yes and no.
		this.createAttribute(DAV, "enabled",
							 "Enabled",
							 2,
							 new String[] { "yes","no","on","off","1","0","true","false" }, "true");
		
		// Runs last, after all registration; it does nothing for this bean.
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	/**
	 * Each attribute accessor stores and returns the raw string, with no parsing or checks on its
	 * content.
	 */
	public void setId(String value) {
		this.setAttributeValue(ID, value);
	}
	
	public String getId() {
		return this.getAttributeValue(ID);
	}
	
	public void setConnections(String value) {
		this.setAttributeValue(CONNECTIONS, value);
	}
	
	public String getConnections() {
		return this.getAttributeValue(CONNECTIONS);
	}
	
	public void setUrlhosts(String value) {
		this.setAttributeValue(URLHOSTS, value);
	}
	
	public String getUrlhosts() {
		return this.getAttributeValue(URLHOSTS);
	}
	
	public void setObjectfile(String value) {
		this.setAttributeValue(OBJECTFILE, value);
	}
	
	public String getObjectfile() {
		return this.getAttributeValue(OBJECTFILE);
	}
	
	public void setRootobject(String value) {
		this.setAttributeValue(ROOTOBJECT, value);
	}
	
	public String getRootobject() {
		return this.getAttributeValue(ROOTOBJECT);
	}
	
	public void setMime(String value) {
		this.setAttributeValue(MIME, value);
	}
	
	public String getMime() {
		return this.getAttributeValue(MIME);
	}
	
	public void setAclids(String value) {
		this.setAttributeValue(ACLIDS, value);
	}
	
	public String getAclids() {
		return this.getAttributeValue(ACLIDS);
	}
	
	public void setErrorlog(String value) {
		this.setAttributeValue(ERRORLOG, value);
	}
	
	public String getErrorlog() {
		return this.getAttributeValue(ERRORLOG);
	}
	
	public void setAcceptlanguage(String value) {
		this.setAttributeValue(ACCEPTLANGUAGE, value);
	}
	
	public String getAcceptlanguage() {
		return this.getAttributeValue(ACCEPTLANGUAGE);
	}
	
	public void setState(String value) {
		this.setAttributeValue(STATE, value);
	}
	
	public String getState() {
		return this.getAttributeValue(STATE);
	}
	
	/**
	 * Search and Dav each hold at most one bean, so a set replaces whatever child was there.
	 */
	public void setSearch(Search value) {
		this.setValue(SEARCH, value);
	}
	
	public Search getSearch() {
		return (Search) this.getValue(SEARCH);
	}
	
	public void setDav(Dav value) {
		this.setValue(DAV, value);
	}
	
	public Dav getDav() {
		return (Dav) this.getValue(DAV);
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
		// For each child this writes its name, then either the child's own dump one tab deeper or
		// the text null, then the attributes kept under that child at index 0.
		BaseBean n;
		str.append(indent);
		str.append("Search");
		n = (BaseBean) this.getSearch();
		if (n!=null) n.dump(str, indent + "\t");
		else str.append(indent+"\tnull");
		// Index 0 is used because SEARCH holds a single value.
		this.dumpAttributes(SEARCH, 0, str, indent);
		str.append(indent);
		str.append("Dav");
		n = (BaseBean) this.getDav();
		if (n!=null) n.dump(str, indent + "\t");
		else str.append(indent+"\tnull");
		this.dumpAttributes(DAV, 0, str, indent);
		
	}
	
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Vs\n");
		// The indent starts with a newline, so every appended part begins a new line; with no
		// children the result is "Vs\n" + "\n  Search" + "\n  \tnull", then the Search attributes,
		// then the same pattern for Dav.
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
