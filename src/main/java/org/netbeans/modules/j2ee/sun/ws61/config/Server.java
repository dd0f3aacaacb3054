package org.netbeans.modules.j2ee.sun.ws61.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Bean for the SERVER root element: initOptions registers its child properties and attributes, and
 * the accessors read and write them by bean name through BaseBean.
 */
public class Server
extends BaseBean
{
	/**
	 * One list shared by every Server; the constructor and readObject both pass this same Vector,
	 * and addComparator and removeComparator change it for every later construction.
	 */
	static Vector comparators = new Vector();
	
	/**
	 * These strings are the bean property names used in every setValue and getValue call; the XML
	 * element names are the upper-case first arguments in initOptions.
	 */
	static public final String QOSACTIVE = "Qosactive";	// NOI18N
	static public final String QOSMETRICSINTERVAL = "Qosmetricsinterval";	// NOI18N
	static public final String QOSRECOMPUTEINTERVAL = "Qosrecomputeinterval";	// NOI18N
	static public final String VARS = "Vars";	// NOI18N
	static public final String VARSDUMMY = "VarsDummy";	// NOI18N
	/**
	 * PROPERTY maps to the bean name "ElementProperty", the name its accessors and dump use.
	 */
	static public final String PROPERTY = "ElementProperty";	// NOI18N
	static public final String LS = "Ls";	// NOI18N
	static public final String MIME = "Mime";	// NOI18N
	static public final String ACLFILE = "Aclfile";	// NOI18N
	static public final String VSCLASS = "Vsclass";	// NOI18N
	static public final String QOSPARAMS = "Qosparams";	// NOI18N
	static public final String QOSPARAMSMAXBPS = "QosparamsMaxbps";	// NOI18N
	static public final String QOSPARAMSENFORCEBANDWIDTH = "QosparamsEnforcebandwidth";	// NOI18N
	static public final String QOSPARAMSMAXCONN = "QosparamsMaxconn";	// NOI18N
	static public final String QOSPARAMSENFORCECONNECTIONS = "QosparamsEnforceconnections";	// NOI18N
	static public final String JAVA = "Java";	// NOI18N
	static public final String LOG = "Log";	// NOI18N
	
	public Server() {
		this(null, 1);
	}
	
	public Server(org.w3c.dom.Node doc, int options) {
		// Property registration always runs with options 2; the given options go only to
		// initFromNode.
		this(2);
		try {
			initFromNode(doc, options);
		} catch (Schema2BeansException e) {
			e.printStackTrace();
			// Only the message is kept; the original exception is not chained as the cause, so its
			// stack trace appears only in the printStackTrace output above.
			throw new RuntimeException(e.getMessage());
		}
	}
	
	protected void initFromNode(org.w3c.dom.Node doc, int options)
		throws Schema2BeansException
	{
		// A null node means a new, empty SERVER document is built instead of reading one.
		if (doc == null) {
			doc = GraphManager.createRootElementNode("SERVER");	// NOI18N
			if (doc == null)
				throw new Schema2BeansException(
							Common.getMessage(
								"CantCreateDOMRoot_msg", "SERVER"));	// NOI18N
		}
		
		// The root must be a SERVER element; any other root name is reported in the exception.
		Node n = GraphManager.getElementNode("SERVER", doc);	// NOI18N
		if (n == null)
			throw new Schema2BeansException(
						Common.getMessage(
							"DocRootNotInDOMGraph_msg",	// NOI18N
							"SERVER", doc.getFirstChild().getNodeName()));	// NOI18N
		// The document is attached before createBean, which receives this same graph manager.
		graphManager.setXmlDocument(doc);

		// Entry point of the createBean method calls
		this.createBean(n, this.graphManager());
		this.initialize(options);
	}
	
	public Server(int options)
	{
		super(comparators, new Version(1, 2, 0));
		this.initOptions(options);
	}
	
	protected void initOptions(int options) {
		// Register the root element, its properties and their attributes
		this.graphManager = new GraphManager(this);
		this.createRoot("SERVER", "Server",	// NOI18N
						544,
						Server.class);
		// Each createAttribute below refers to a property by the bean name given to its
		// createProperty, so attribute calls must stay after their property. The first argument is
		// the XML element name, the second the bean name used by setValue and getValue.
		this.createProperty("VARS", VARS,	// NOI18N
						66320,
						java.lang.Boolean.class);
		this.createAttribute(VARS, "dummy", "Dummy",	// NOI18N
						513, null, null);
		this.createProperty("PROPERTY", PROPERTY,	// NOI18N
						66096,
						ElementProperty.class);
		this.createAttribute(PROPERTY, "name", "Name",	// NOI18N
						257,
						null, null);
		this.createAttribute(PROPERTY, "value", "Value",	// NOI18N
						257,
						null, null);
		this.createProperty("LS", LS,	// NOI18N
						66112,
						Ls.class);
		this.createAttribute(LS, "id", "Id",	// NOI18N
						260,
						null, null);
		this.createAttribute(LS, "ip", "Ip",	// NOI18N
						1, null, "any");	// NOI18N
		this.createAttribute(LS, "port", "Port",	// NOI18N
						257,
						null, null);
		// Boolean-like attributes accept only the eight listed spellings; the last argument is the
		// default.
		this.createAttribute(LS, "security", "Security",	// NOI18N
						2,
						new String[] {"yes", "no", "on", "off", "1", "0", "true", "false"},	// NOI18N
						"false");	// NOI18N
		this.createAttribute(LS, "acceptorthreads", "Acceptorthreads",	// NOI18N
						1, null, "1");	// NOI18N
		this.createAttribute(LS, "family", "Family",	// NOI18N
						513,
						null, null);
		this.createAttribute(LS, "blocking", "Blocking",	// NOI18N
						2,
						new String[] {"yes", "no", "on", "off", "1", "0", "true", "false"},	// NOI18N
						"false");	// NOI18N
		this.createAttribute(LS, "defaultvs", "Defaultvs",	// NOI18N
						261,
						null, null);
		this.createAttribute(LS, "servername", "Servername",	// NOI18N
						257,
						null, null);
		this.createProperty("MIME", MIME,	// NOI18N
						66096,
						Mime.class);
		this.createAttribute(MIME, "id", "Id",	// NOI18N
						260,
						null, null);
		this.createAttribute(MIME, "file", "File",	// NOI18N
						513,
						null, null);
		this.createProperty("ACLFILE", ACLFILE,	// NOI18N
						66096,
						Aclfile.class);
		this.createAttribute(ACLFILE, "id", "Id",	// NOI18N
						260,
						null, null);
		this.createAttribute(ACLFILE, "file", "File",	// NOI18N
						257,
						null, null);
		this.createProperty("VSCLASS", VSCLASS,	// NOI18N
						66112,
						Vsclass.class);
		this.createAttribute(VSCLASS, "id", "Id",	// NOI18N
						260,
						null, null);
		this.createAttribute(VSCLASS, "objectfile", "Objectfile",	// NOI18N
						1, null, "obj.conf");	// NOI18N
		this.createAttribute(VSCLASS, "rootobject", "Rootobject",	// NOI18N
						1, null, "default");	// NOI18N
		this.createAttribute(VSCLASS, "acceptlanguage", "Acceptlanguage",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		this.createProperty("QOSPARAMS", QOSPARAMS,	// NOI18N
						66320,
						java.lang.Boolean.class);
		this.createAttribute(QOSPARAMS, "maxbps", "Maxbps",	// NOI18N
						513,
						null, null);
		this.createAttribute(QOSPARAMS, "enforcebandwidth", "Enforcebandwidth",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		this.createAttribute(QOSPARAMS, "maxconn", "Maxconn",	// NOI18N
						513,
						null, null);
		this.createAttribute(QOSPARAMS, "enforceconnections", "Enforceconnections",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		this.createProperty("JAVA", JAVA,	// NOI18N
						66064,
						Java.class);
		this.createAttribute(JAVA, "javahome", "Javahome",	// NOI18N
						257,
						null, null);
		this.createAttribute(JAVA, "debug", "Debug",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		this.createAttribute(JAVA, "debugoptions", "Debugoptions",	// NOI18N
						1, null, "-Xdebug");	// NOI18N
		this.createAttribute(JAVA, "classpathprefix", "Classpathprefix",	// NOI18N
						513,
						null, null);
		this.createAttribute(JAVA, "serverclasspath", "Serverclasspath",	// NOI18N
						513,
						null, null);
		this.createAttribute(JAVA, "classpathsuffix", "Classpathsuffix",	// NOI18N
						513,
						null, null);
		this.createAttribute(JAVA, "nativelibrarypathprefix", "Nativelibrarypathprefix",	// NOI18N
						513,
						null, null);
		this.createAttribute(JAVA, "nativelibrarypathsuffix", "Nativelibrarypathsuffix",	// NOI18N
						513,
						null, null);
		this.createAttribute(JAVA, "envclasspathignored", "Envclasspathignored",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"true");	// NOI18N
		this.createAttribute(JAVA, "javacoptions", "Javacoptions",	// NOI18N
						1, null, "-g");	// NOI18N
		this.createAttribute(JAVA, "bytecodeprocessors", "Bytecodeprocessors",	// NOI18N
						513,
						null, null);
		this.createAttribute(JAVA, "dynamicreloadinterval", "Dynamicreloadinterval",	// NOI18N
						1, null, "2");	// NOI18N
		// Unlike the LOG loglevel below, this one has no default.
		this.createAttribute(JAVA, "loglevel", "Loglevel",	// NOI18N
						514,
						new String[] { "finest", "finer", "fine", "info", "warning", "failure", "config", "security", "catastrophe" },	// NOI18N
						null);
		this.createProperty("LOG", LOG,	// NOI18N
						66064,
						Log.class);
		this.createAttribute(LOG, "file", "File",	// NOI18N
						1, null, "errors");	// NOI18N
		this.createAttribute(LOG, "loglevel", "Loglevel",	// NOI18N
						2,
						new String[] { "finest", "finer", "fine", "info", "warning", "failure", "config", "security", "catastrophe" },	// NOI18N
						"info");	// NOI18N
		this.createAttribute(LOG, "logvsid", "Logvsid",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		this.createAttribute(LOG, "logstdout", "Logstdout",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"true");	// NOI18N
		this.createAttribute(LOG, "logstderr", "Logstderr",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"true");	// NOI18N
		this.createAttribute(LOG, "logtoconsole", "Logtoconsole",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"true");	// NOI18N
		this.createAttribute(LOG, "createconsole", "Createconsole",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		this.createAttribute(LOG, "usesyslog", "Usesyslog",	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		// Registered without a property name, so these three attributes sit on the SERVER element
		// itself and back setQosactive and the other root attribute accessors.
		this.createAttribute("qosactive", Server.QOSACTIVE,	// NOI18N
						2,
						new String[] { "yes", "no", "on", "off", "1", "0", "true", "false" },	// NOI18N
						"false");	// NOI18N
		this.createAttribute("qosmetricsinterval", Server.QOSMETRICSINTERVAL,	// NOI18N
						513,
						null, null);
		this.createAttribute("qosrecomputeinterval", Server.QOSRECOMPUTEINTERVAL,	// NOI18N
						513,
						null, null);
		this.initialize(options);
	}
	
	void initialize(int options)
	{
	}
	
	// Setting the attribute: qosactive
	public void setQosactive(String value) {
		this.setAttributeValue(QOSACTIVE, value);
	}
	
	public String getQosactive() {
		return this.getAttributeValue(QOSACTIVE);
	}
	
	// Setting the attribute: qosmetricsinterval
	public void setQosmetricsinterval(String value) {
		this.setAttributeValue(QOSMETRICSINTERVAL, value);
	}
	
	public String getQosmetricsinterval() {
		return this.getAttributeValue(QOSMETRICSINTERVAL);
	}
	
	// Setting the attribute: qosrecomputeinterval
	public void setQosrecomputeinterval(String value) {
		this.setAttributeValue(QOSRECOMPUTEINTERVAL, value);
	}
	
	public String getQosrecomputeinterval() {
		return this.getAttributeValue(QOSRECOMPUTEINTERVAL);
	}
	
	// Setting the value of the Vars property
	public void setVars(boolean value) {
		this.setValue(VARS, value ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
	}
	
	public boolean isVars() {
		java.lang.Boolean ret = (java.lang.Boolean) this.getValue(VARS);
		// When no VARS value is stored, the library's default scalar for this property kind is
		// used instead.
		if (ret == null) {
			ret = (java.lang.Boolean) Common.defaultScalarValue(768);
		}
		return ret.booleanValue();
	}
	
	// Setting the value of the attribute: Dummy
	public void setVarsDummy(String value) {
		// The Dummy attribute lives on the VARS element, so an empty element is added first when
		// none exists; without it there is nothing to carry the attribute.
		if (this.size(VARS) == 0) {
			this.setValue(VARS, java.lang.Boolean.TRUE);
		}
		this.setAttributeValue(VARS, "Dummy", value);
	}
	
	public String getVarsDummy() {
		// No VARS element means no attribute, so null is returned without asking the bean.
		if (this.size(VARS) == 0) {
			return null;
		} else {
			return this.getAttributeValue(VARS, "Dummy");
		}
	}
	
	// Setting the value of the Property property
	public void setElementProperty(int index, ElementProperty value) {
		this.setValue(PROPERTY, index, value);
	}

	// Returns the #<code>index</code> value of the Property property
	public ElementProperty getElementProperty(int index) {
		return (ElementProperty) this.getValue(PROPERTY, index);
	}

	// Sets all the values of Property
	public void setElementProperty(ElementProperty[] value) {
		this.setValue(PROPERTY, value);
	}
	
	// Returns all the values of Property
	public ElementProperty[] getElementProperty() {
		return (ElementProperty[]) this.getValues(PROPERTY);
	}
	
	// Returns the number of Property
	public int sizeElementProperty() {
		return this.size(PROPERTY);
	}
	
	// Adds one ElementProperty
	public int addElementProperty(ElementProperty value)	{
		return this.addValue(PROPERTY, value);
	}
	
	// Removes one ElementProperty
	public int removeElementProperty(ElementProperty value)	{
		return this.removeValue(PROPERTY, value);
	}
	
	// Setting the value of the ls property
	public void setLs(int index, Ls value) {
		this.setValue(LS, index, value);
	}

	// Returns the #<code>index</code> value of the ls property
	public Ls getLs(int index) {
		return (Ls) this.getValue(LS, index);
	}

	// Sets all the values of ls
	public void setLs(Ls[] value) {
		this.setValue(LS, value);
	}
	
	// Returns all the values of ls
	public Ls[] getLs() {
		return (Ls[]) this.getValues(LS);
	}
	
	// Returns the number of ls
	public int sizeLs() {
		return this.size(LS);
	}
	
	// Adds one Ls
	public int addLs(Ls value)	{
		return this.addValue(LS, value);
	}
	
	// Removes one Ls
	public int removeLs(Ls value)	{
		return this.removeValue(LS, value);
	}
	
	// Setting the value of the mime property
	public void setMime(int index, Mime value) {
		this.setValue(MIME, index, value);
	}

	// Returns the #<code>index</code> value of the mime property
	public Mime getMime(int index) {
		return (Mime) this.getValue(MIME, index);
	}

	// Sets all the values of mime
	public void setMime(Mime[] value) {
		this.setValue(MIME, value);
	}
	
	// Returns all the values of mime
	public Mime[] getMime() {
		return (Mime[]) this.getValues(MIME);
	}
	
	// Returns the number of mime
	public int sizeMime() {
		return this.size(MIME);
	}
	
	// Adds one Mime
	public int addMime(Mime value)	{
		return this.addValue(MIME, value);
	}
	
	// Removes one Mime
	public int removeMime(Mime value)	{
		return this.removeValue(MIME, value);
	}
	
	// Setting the value of the aclfile property
	public void setAclfile(int index, Aclfile value) {
		this.setValue(ACLFILE, index, value);
	}

	// Returns the #<code>index</code> value of the aclfile property
	public Aclfile getAclfile(int index) {
		return (Aclfile) this.getValue(ACLFILE, index);
	}

	// Sets all the values of aclfile
	public void setAclfile(Aclfile[] value) {
		this.setValue(ACLFILE, value);
	}
	
	// Returns all the values of aclfile
	public Aclfile[] getAclfile() {
		return (Aclfile[]) this.getValues(ACLFILE);
	}
	
	// Returns the number of aclfile
	public int sizeAclfile() {
		return this.size(ACLFILE);
	}
	
	// Adds one Aclfile
	public int addAclfile(Aclfile value)	{
		return this.addValue(ACLFILE, value);
	}
	
	// Removes one Aclfile
	public int removeAclfile(Aclfile value)	{
		return this.removeValue(ACLFILE, value);
	}
	
	// Setting the value of the vsclass property
	public void setVsclass(int index, Vsclass value) {
		this.setValue(VSCLASS, index, value);
	}

	// Returns the #<code>index</code> value of the vsclass property
	public Vsclass getVsclass(int index) {
		return (Vsclass) this.getValue(VSCLASS, index);
	}

	// Sets all the values of vsclass
	public void setVsclass(Vsclass[] value) {
		this.setValue(VSCLASS, value);
	}
	
	// Returns all the values of vsclass
	public Vsclass[] getVsclass() {
		return (Vsclass[]) this.getValues(VSCLASS);
	}
	
	// Returns the number of vsclass
	public int sizeVsclass() {
		return this.size(VSCLASS);
	}
	
	// Adds one Vsclass
	public int addVsclass(Vsclass value)	{
		return this.addValue(VSCLASS, value);
	}
	
	// Removes one Vsclass
	public int removeVsclass(Vsclass value)	{
		return this.removeValue(VSCLASS, value);
	}
	
	// Setting the value of the Qosparams property
	public void setQosparams(boolean value) {
		this.setValue(QOSPARAMS, value ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE);
	}
	
	public boolean isQosparams() {
		java.lang.Boolean ret = (java.lang.Boolean) this.getValue(QOSPARAMS);
		// Same fallback as isVars when no QOSPARAMS value is stored.
		if (ret == null) {
			ret = (java.lang.Boolean) Common.defaultScalarValue(768);
		}
		return ret.booleanValue();
	}
	
	// Setting the value of the attribute: Maxbps
	public void setQosparamsMaxbps(String value) {
		// A QOSPARAMS attribute needs the element to exist, so an empty one is added first when
		// size is 0; the other QOSPARAMS attribute setters below do the same.
		if (this.size(QOSPARAMS) == 0) {
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		}
		this.setAttributeValue(QOSPARAMS, "Maxbps", value);
	}
	
	public String getQosparamsMaxbps() {
		// Without a QOSPARAMS element every QOSPARAMS attribute getter returns null.
		if (this.size(QOSPARAMS) == 0) {
			return null;
		} else {
			return this.getAttributeValue(QOSPARAMS, "Maxbps");
		}
	}
	
	// Setting the value of the attribute: Enforcebandwidth
	public void setQosparamsEnforcebandwidth(String value) {
		if (this.size(QOSPARAMS) == 0) {
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		}
		this.setAttributeValue(QOSPARAMS, "Enforcebandwidth", value);
	}
	
	public String getQosparamsEnforcebandwidth() {
		if (this.size(QOSPARAMS) == 0) {
			return null;
		} else {
			return this.getAttributeValue(QOSPARAMS, "Enforcebandwidth");
		}
	}
	
	// Setting the value of the attribute: Maxconn
	public void setQosparamsMaxconn(String value) {
		if (this.size(QOSPARAMS) == 0) {
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		}
		this.setAttributeValue(QOSPARAMS, "Maxconn", value);
	}
	
	public String getQosparamsMaxconn() {
		if (this.size(QOSPARAMS) == 0) {
			return null;
		} else {
			return this.getAttributeValue(QOSPARAMS, "Maxconn");
		}
	}
	
	// Setting the value of the attribute: Enforceconnections
	public void setQosparamsEnforceconnections(String value) {
		if (this.size(QOSPARAMS) == 0) {
			this.setValue(QOSPARAMS, java.lang.Boolean.TRUE);
		}
		this.setAttributeValue(QOSPARAMS, "Enforceconnections", value);
	}
	
	public String getQosparamsEnforceconnections() {
		if (this.size(QOSPARAMS) == 0) {
			return null;
		} else {
			return this.getAttributeValue(QOSPARAMS, "Enforceconnections");
		}
	}
	
	// Setting the value of the java property
	public void setJava(Java value) {
		this.setValue(JAVA, value);
	}

	// Returns the value of the java property
	public Java getJava() {
		return (Java) this.getValue(JAVA);
	}
	
	// Setting the value of the log property
	public void setLog(Log value) {
		this.setValue(LOG, value);
	}

	// Returns the value of the log property
	public Log getLog() {
		return (Log) this.getValue(LOG);
	}
	
	public static void addComparator(BeanComparator c) {
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c) {
		comparators.remove(c);
	}

	public static Server createGraph(org.w3c.dom.Node doc)
	{
		// Uses the same options value 2 as readObject.
		return new Server(doc, 2);
	}

	/**
	 * Reads without validation.
	 */
	public static Server createGraph(java.io.InputStream in)
	{
		return createGraph(in, false);
	}

	/**
	 * Any failure, including a parse error, becomes a RuntimeException holding only the message,
	 * after the stack trace is printed.
	 */
	public static Server createGraph(java.io.InputStream in, boolean validate)
	{
		try {
			Document doc = GraphManager.createXmlDocument(in, validate);
			return createGraph(doc);
		} catch (Exception t) {
			t.printStackTrace();
			throw new RuntimeException(Common.getMessage("DOMGraphCreateFailed_msg", t.getMessage()));	// NOI18N
		}
	}
	
	public static Server createGraph()
	{
		return new Server();
	}
	
	public void validate() throws ValidateException
	{
	}
	
	/**
	 * Stores the bean as its XML text rather than its fields; readObject parses that text back.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		this.write(baos);
		String str = baos.toString();
		// writeUTF throws UTFDataFormatException when the text encodes to more than 65535 bytes,
		// so only documents under that size can be stored this way.
		out.writeUTF(str);
	}

	/**
	 * Java serialization does not run Server's constructors, so this repeats their setup by hand:
	 * comparators and version first, then the property registrations in initOptions, and only then
	 * the bean tree is built from the parsed document.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		try {
			// Keep this version equal to the one in the Server(int) constructor so a bean read
			// back matches a newly built one.
			this.init(comparators, new Version(1, 2, 0));
			String strDocument = in.readUTF();
			// getBytes uses the platform default charset, the same one baos.toString used in
			// writeObject, so writer and reader must run with the same default charset for the
			// bytes to match.
			ByteArrayInputStream bais = new ByteArrayInputStream(strDocument.getBytes());
			Document doc = GraphManager.createXmlDocument(bais, false);
			this.initOptions(2);
			this.initFromNode(doc, 2);
		} catch (Schema2BeansException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}

	@Override
	public void dump(StringBuffer str, String indent){
		Object o;
		org.netbeans.modules.schema2beans.BaseBean n;
		str.append(indent);
		str.append("Vars");	// NOI18N
		str.append(indent+"\t");
		// Autoboxing goes through Boolean.valueOf, which returns the shared TRUE or FALSE, so the
		// identity check below holds and the "null" branch never runs.
		o = this.isVars();
		str.append((o==null?"null":(o==Boolean.TRUE?"true":"false")));
		this.dumpAttributes(VARS, 0, str, indent);
	
		str.append(indent);
		str.append("ElementProperty["+this.sizeElementProperty()+"]");	// NOI18N
		for(int i=0; i<this.sizeElementProperty(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");	// NOI18N
			// The child dumps itself at one more tab of indent; a missing child prints "null" in
			// its place.
			n = (org.netbeans.modules.schema2beans.BaseBean) this.getElementProperty(i);
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
			this.dumpAttributes(PROPERTY, i, str, indent);
		}
		str.append(indent);
		str.append("Ls["+this.sizeLs()+"]");	// NOI18N
		for(int i=0; i<this.sizeLs(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");	// NOI18N
			n = (org.netbeans.modules.schema2beans.BaseBean) this.getLs(i);
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
			this.dumpAttributes(LS, i, str, indent);
		}
		str.append(indent);
		str.append("Mime["+this.sizeMime()+"]");	// NOI18N
		for(int i=0; i<this.sizeMime(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");	// NOI18N
			n = (org.netbeans.modules.schema2beans.BaseBean) this.getMime(i);
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
			this.dumpAttributes(MIME, i, str, indent);
		}
		str.append(indent);
		str.append("Aclfile["+this.sizeAclfile()+"]");	// NOI18N
		for(int i=0; i<this.sizeAclfile(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");	// NOI18N
			n = (org.netbeans.modules.schema2beans.BaseBean) this.getAclfile(i);
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
			this.dumpAttributes(ACLFILE, i, str, indent);
		}
		str.append(indent);
		str.append("Vsclass["+this.sizeVsclass()+"]");	// NOI18N
		for(int i=0; i<this.sizeVsclass(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");	// NOI18N
			n = (org.netbeans.modules.schema2beans.BaseBean) this.getVsclass(i);
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
			this.dumpAttributes(VSCLASS, i, str, indent);
		}
		str.append(indent);
		str.append("Qosparams");	// NOI18N
		str.append(indent+"\t");
		o = this.isQosparams();
		str.append((o==null?"null":(o==Boolean.TRUE?"true":"false")));
		// Single-valued properties dump their attributes at index 0.
		this.dumpAttributes(QOSPARAMS, 0, str, indent);
	
		str.append(indent);
		str.append("Java");	// NOI18N
		n = (org.netbeans.modules.schema2beans.BaseBean) this.getJava();
		if (n != null)
			n.dump(str, indent + "\t");	// NOI18N
		else
			str.append(indent+"\tnull");	// NOI18N
		this.dumpAttributes(JAVA, 0, str, indent);
	
		str.append(indent);
		str.append("Log");	// NOI18N
		n = (org.netbeans.modules.schema2beans.BaseBean) this.getLog();
		if (n != null)
			n.dump(str, indent + "\t");	// NOI18N
		else
			str.append(indent+"\tnull");	// NOI18N
		this.dumpAttributes(LOG, 0, str, indent);
	
	}
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Server\n");	// NOI18N
		// Every indent starts with a newline, so each appended label begins its own line; nested
		// beans add one tab per level, e.g. the first Ls entry starts with "\n  \t#0:".
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}
}
