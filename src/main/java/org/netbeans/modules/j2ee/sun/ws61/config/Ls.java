/*
 * Models a listener element as a schema2beans bean: plain string attributes on the element itself,
 * an optional text description child, and an SSL parameters child whose Boolean value mostly
 * serves as a host for its own attributes. The constructor registers both children and the SSL
 * attributes, with their allowed values and defaults, before any accessor runs. The SSL attribute
 * accessors share one rule: getters return null while the child is absent, and setters first
 * create it with TRUE. dump and dumpBeanNode read everything back through the same getters to
 * build a text view.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Ls extends BaseBean {

  /**
   * This vector is static, so a single one is shared by every Ls. addComparator and
   * removeComparator edit it, and each constructor hands this same reference to BaseBean.
   */
  static Vector comparators = new Vector();

	/**
	 * These nine names address attributes of the listener element itself through
	 * setAttributeValue(name, value), with no owning child property.
	 */
	public static final String ID = "Id";
	public static final String IP = "Ip";
	public static final String PORT = "Port";
	public static final String SECURITY = "Security";
	public static final String ACCEPTORTHREADS = "Acceptorthreads";
	public static final String FAMILY = "Family";
	public static final String BLOCKING = "Blocking";
	public static final String DEFAULTVS = "Defaultvs";
	public static final String SERVERNAME = "Servername";

	public static final String DESCRIPTION = "Description";

	public static final String SSLPARAMS = "Sslparams";

	/**
	 * Names of this form pair the child SSLPARAMS with one of its attributes. The accessors below
	 * pass bare attribute names such as "Ssl2" instead of these constants.
	 */
	public static final String SSLPARAMSSERVERCERTNICKNAME = "SslparamsServercertnickname";

	/**
	 *  This attribute is an enumerated type
	 *  The possible values are:
	 *     "yes"
	 *     "no"
	 *     "on"
	 *     "off"
	 *     "1"
	 *     "0"
	 *     "true"
	 *     "false"
	 */
	public static final String SSLPARAMSSSL2 = "SslparamsSsl2";

	public static final String SSLPARAMSSSL2CIPHERS = "SslparamsSsl2ciphers";

	/**
	 *  This attribute is an enumerated type
	 *  The possible values are:
	 *     "yes"
	 *     "no"
	 *     "on"
	 *     "off"
	 *     "1"
	 *     "0"
	 *     "true"
	 *     "false"
	 */
	public static final String SSLPARAMSSSL3 = "SslparamsSsl3";

	public static final String SSLPARAMSSSL3TLSCIPHERS = "SslparamsSsl3tlsciphers";

	/**
	 *  This attribute is an enumerated type
	 *  The possible values are:
	 *     "yes"
	 *     "no"
	 *     "on"
	 *     "off"
	 *     "1"
	 *     "0"
	 *     "true"
	 *     "false"
	 */
	public static final String SSLPARAMSTLS = "SslparamsTls";

	/**
	 *  This attribute is an enumerated type
	 *  The possible values are:
	 *     "yes"
	 *     "no"
	 *     "on"
	 *     "off"
	 *     "1"
	 *     "0"
	 *     "true"
	 *     "false"
	 */
	public static final String SSLPARAMSTLSROLLBACK = "SslparamsTlsrollback";

	/**
	 *  This attribute is an enumerated type
	 *  The possible values are:
	 *     "yes"
	 *     "no"
	 *     "on"
	 *     "off"
	 *     "1"
	 *     "0"
	 *     "true"
	 *     "false"
	 */
	public static final String SSLPARAMSCLIENTAUTH = "SslparamsClientauth";

	public Ls() {
		// Delegates with options 1, which is passed on unchanged to initialize.
		this(1);
	}

	public Ls(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// The children are registered first because every createAttribute call below names
		// SSLPARAMS as its owner. The last createAttribute argument is the default: "Server-Cert"
		// for servercertnickname, and "false" or "true" for ssl2 through clientauth, each of which
		// also lists its allowed values.
		this.createProperty("DESCRIPTION", DESCRIPTION,
			65808, String.class);
		this.createProperty("SSLPARAMS", SSLPARAMS,
			66320, Boolean.class);
// Attribute 'servercertnickname' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "servercertnickname", "Servercertnickname",
						1,
						null, "Server-Cert");
// Attribute 'ssl2' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "ssl2", "Ssl2",
						2,
						new String[] {"yes","no","on","off","1","0","true","false"}, "false");
// Attribute 'ssl2ciphers' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "ssl2ciphers", "Ssl2ciphers",
						513,
						null, null);
// Attribute 'ssl3' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "ssl3", "Ssl3",
						2,
						new String[] {"yes","no","on","off","1","0","true","false"}, "true");
// Attribute 'ssl3tlsciphers' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "ssl3tlsciphers", "Ssl3tlsciphers",
						513,
						null, null);
// Attribute 'tls' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "tls", "Tls",
						2,
						new String[] {"yes","no","on","off","1","0","true","false"}, "true");
// Attribute 'tlsrollback' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "tlsrollback", "Tlsrollback",
						2,
						new String[] {"yes","no","on","off","1","0","true","false"}, "true");
// Attribute 'clientauth' for property SSLPARAMS
		this.createAttribute(SSLPARAMS, "clientauth", "Clientauth",
						2,
						new String[] {"yes","no","on","off","1","0","true","false"}, "false");
		this.initialize(options);
	}

	public void setId(String value) {
		this.setAttributeValue(ID, value);
	}

	public String getId()
	{
		return this.getAttributeValue(ID);
	}

	public void setIp(String value) {
		this.setAttributeValue(IP, value);
	}

	public String getIp()
	{
		return this.getAttributeValue(IP);
	}

	public void setPort(String value) {
		this.setAttributeValue(PORT, value);
	}

	public String getPort()
	{
		return this.getAttributeValue(PORT);
	}

	public void setSecurity(String value) {
		this.setAttributeValue(SECURITY, value);
	}

	public String getSecurity()
	{
		return this.getAttributeValue(SECURITY);
	}

	public void setAcceptorthreads(String value) {
		this.setAttributeValue(ACCEPTORTHREADS, value);
	}

	public String getAcceptorthreads()
	{
		return this.getAttributeValue(ACCEPTORTHREADS);
	}

	public void setFamily(String value) {
		this.setAttributeValue(FAMILY, value);
	}

	public String getFamily()
	{
		return this.getAttributeValue(FAMILY);
	}

	public void setBlocking(String value) {
		this.setAttributeValue(BLOCKING, value);
	}

	public String getBlocking()
	{
		return this.getAttributeValue(BLOCKING);
	}

	public void setDefaultvs(String value) {
		this.setAttributeValue(DEFAULTVS, value);
	}

	public String getDefaultvs()
	{
		return this.getAttributeValue(DEFAULTVS);
	}

	public void setServername(String value) {
		this.setAttributeValue(SERVERNAME, value);
	}

	public String getServername()
	{
		return this.getAttributeValue(SERVERNAME);
	}

	// If the data is text use this method
	public void setDescription(String value) {
		// Stores the text as the DESCRIPTION child value, not as an attribute, so dump prints it
		// in angle brackets.
		this.setValue(DESCRIPTION, value);
	}

	// If the data is text use this method
	public String getDescription()
	{
		return (String)this.getValue(DESCRIPTION);
	}

	// Setting property SSLPARAMS.isSslparams
	public void setSslparams(boolean value) {
		// Converts the primitive to the shared Boolean constants before storing it as the child's
		// value.
		this.setValue(SSLPARAMS, value ? Boolean.TRUE : Boolean.FALSE);
	}

	// Getting property SSLPARAMS.isSslparams
	public boolean isSslparams() {
		Boolean ret = (Boolean) this.getValue(SSLPARAMS);
		// When getValue yields null, the method falls back to the library's default scalar instead
		// of unboxing null.
		if (ret == null) ret =
		(Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	public void setSslparamsServercertnickname(String value) {
		// An attribute needs a host element, so when SSLPARAMS is absent (size 0) it is first
		// created with TRUE. For example, setSslparamsSsl2("yes") on a bean without the child
		// leaves size 1, value TRUE and Ssl2 "yes". Each SSL attribute setter below repeats this
		// step.
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Servercertnickname", value);
	}

	public String getSslparamsServercertnickname() {
		// Returns null while SSLPARAMS is absent and never creates the element, so calling a
		// getter does not change the bean. Each SSL attribute getter below follows the same
		// pattern.
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Servercertnickname");
	}

	public void setSslparamsSsl2(String value) {
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Ssl2", value);
	}

	public String getSslparamsSsl2() {
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Ssl2");
	}

	public void setSslparamsSsl2ciphers(String value) {
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Ssl2ciphers", value);
	}

	public String getSslparamsSsl2ciphers() {
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Ssl2ciphers");
	}

	public void setSslparamsSsl3(String value) {
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Ssl3", value);
	}

	public String getSslparamsSsl3() {
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Ssl3");
	}

	public void setSslparamsSsl3tlsciphers(String value) {
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Ssl3tlsciphers", value);
	}

	public String getSslparamsSsl3tlsciphers() {
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Ssl3tlsciphers");
	}

	public void setSslparamsTls(String value) {
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Tls", value);
	}

	public String getSslparamsTls() {
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Tls");
	}

	public void setSslparamsTlsrollback(String value) {
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Tlsrollback", value);
	}

	public String getSslparamsTlsrollback() {
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Tlsrollback");
	}

	public void setSslparamsClientauth(String value) {
		if (this.size(SSLPARAMS) == 0) this.setValue(SSLPARAMS, Boolean.TRUE);
		this.setAttributeValue(SSLPARAMS, "Clientauth", value);
	}

	public String getSslparamsClientauth() {
		if (this.size(SSLPARAMS) == 0) return null;
		return this.getAttributeValue(SSLPARAMS, "Clientauth");
	}


	//
	// Registers a comparator used for bean specific properties
	//
	public static void addComparator(BeanComparator c)
	{
		// Vector.add does not check for duplicates, so adding the same comparator twice stores it
		// twice, and one removeComparator call removes only the first occurrence.
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}


	public void validate() throws ValidateException {
	}


	//
	// Append a readable dump of this bean's content to str
	//
	@Override
	public void dump(StringBuffer str, String indent){
		String s;
		Object o;
			// The description is printed between angle brackets after trimming, or as null when
			// unset; for example, "  main  " becomes "<main>".
			o = this.getDescription();
		str.append(indent).append("Description");	// NOI18N
		str.append(indent+"\t");
		str.append("<");
		s = (String) o;
		str.append((s == null) ? "null" : s.trim());	// NOI18N
		str.append(">\n");
		this.dumpAttributes(DESCRIPTION, 0, str, indent);
		str.append(indent).append("Sslparams");	// NOI18N
		str.append(indent+"\t");
		// Goes through isSslparams, so an absent element prints the default scalar instead of
		// failing on a null value.
		str.append(this.isSslparams() ? "true" : "false");
		// Each child's attributes are dumped at index 0, the only position these scalar accessors
		// use.
		this.dumpAttributes(SSLPARAMS, 0, str, indent);
	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Ls\n");
		// The indent "\n  " puts each label on a new line, two spaces in, under the "Ls" header.
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}

	void initialize(int options)
	{
	}

}
