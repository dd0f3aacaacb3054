package org.netbeans.modules.j2ee.sun.ws61.config.webaux;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.GraphManager;
import org.netbeans.modules.schema2beans.Schema2BeansException;
import org.netbeans.modules.schema2beans.ValidateException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
Bean for the sun-web-aux root element, the document a deployment plan carries as the content of
its sun-web-aux.xml entry: the context root of the web application.
*/

public class SunWebAux extends BaseBean
{
	static Vector comparators = new Vector();
	private static final org.netbeans.modules.schema2beans.Version runtimeVersion = new org.netbeans.modules.schema2beans.Version(4, 0, 0);
	public final static String CONTEXT_ROOT = "ContextRoot";

	public SunWebAux()
	{
		this(null, 1);
	}

	public SunWebAux(org.w3c.dom.Node doc, int options)
	{
		// Property registration always runs with options 2; the given options go only to
		// initFromNode.
		this(2);
		try {
			initFromNode(doc, options);
		} catch (Schema2BeansException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}

	protected void initFromNode(org.w3c.dom.Node doc, int options)
		throws Schema2BeansException
	{
		// A null node means a new, empty sun-web-aux document is built instead of reading one.
		if (doc == null) {
			doc = GraphManager.createRootElementNode("sun-web-aux");	// NOI18N
			if (doc == null)
				throw new Schema2BeansException(
							Common.getMessage(
								"CantCreateDOMRoot_msg", "sun-web-aux"));	// NOI18N
		}
		Node n = GraphManager.getElementNode("sun-web-aux", doc);	// NOI18N
		if (n == null)
			throw new Schema2BeansException(
						Common.getMessage(
							"DocRootNotInDOMGraph_msg",	// NOI18N
							"sun-web-aux", doc.getFirstChild().getNodeName()));	// NOI18N
		graphManager.setXmlDocument(doc);

		// Entry point of the createBean method calls
		this.createBean(n, this.graphManager());
		this.initialize(options);
	}

	public SunWebAux(int options)
	{
		super(comparators, runtimeVersion);
		initOptions(options);
	}

	protected void initOptions(int options)
	{
		// Register the root element, its property and the property's type
		this.graphManager = new GraphManager(this);
		this.createRoot("sun-web-aux", "SunWebAux",	// NOI18N
						544,
						SunWebAux.class);
		this.initPropertyTables(1);
		this.createProperty("context-root", CONTEXT_ROOT, 65824, java.lang.String.class);	// NOI18N
		this.initialize(options);
	}

	public void setContextRoot(String value) {
		this.setValue(CONTEXT_ROOT, value);
	}

	/**
	 * The text of context-root as written, untrimmed; null when the document has none.
	 */
	public String getContextRoot() {
		return (String)this.getValue(CONTEXT_ROOT);
	}


	public static void addComparator(BeanComparator c)
	{
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}

	/**
	 * Reads without validation. Any failure, including a parse error, becomes a
	 * RuntimeException holding only the message, after the stack trace is printed.
	 */
	public static SunWebAux createGraph(java.io.InputStream in)
	{
		try {
			Document doc = GraphManager.createXmlDocument(in, false);
			return new SunWebAux(doc, 2);
		} catch (Exception t) {
			t.printStackTrace();
			throw new RuntimeException(Common.getMessage("DOMGraphCreateFailed_msg", t.getMessage()));	// NOI18N
		}
	}

	void initialize(int options)
	{
	}

	public void validate() throws ValidateException
	{
		boolean restrictionFailure = false;
		boolean restrictionPassed = false;
		// Validating property ContextRoot
		if (getContextRoot() == null)
		{
			throw new ValidateException("getContextRoot() == null", ValidateException.FailureType.NULL_VALUE, "contextRoot", this); // NOI18N
		}
	}

	public void dump(StringBuffer str, String indent){
		Object o;
		str.append(indent);
		str.append("ContextRoot");	// NOI18N
		str.append(indent+"\t");	// NOI18N
		str.append("<");	// NOI18N
		o = this.getContextRoot();
		str.append((o == null) ? "null":o.toString().trim());	// NOI18N

		str.append(">\n");
		this.dumpAttributes(CONTEXT_ROOT, 0, str, indent);

	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("SunWebAux\n");
		this.dump(str, "\n  ");
		return str.toString();
	}

}
