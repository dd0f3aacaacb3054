package org.netbeans.modules.j2ee.sun.ws61.config.plan;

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
Bean for the deployment-plan root element: any number of file entries, each a file name and its
content.
*/

public class DeploymentPlan extends BaseBean
{
	static Vector comparators = new Vector();
	private static final org.netbeans.modules.schema2beans.Version runtimeVersion = new org.netbeans.modules.schema2beans.Version(4, 0, 0);
	public final static String FILE_ENTRY = "FileEntry";

	public DeploymentPlan()
	{
		this(null, 1);
	}

	public DeploymentPlan(org.w3c.dom.Node doc, int options)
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
		// A null node means a new, empty deployment-plan document is built instead of reading one.
		if (doc == null) {
			doc = GraphManager.createRootElementNode("deployment-plan");	// NOI18N
			if (doc == null)
				throw new Schema2BeansException(
							Common.getMessage(
								"CantCreateDOMRoot_msg", "deployment-plan"));	// NOI18N
		}
		Node n = GraphManager.getElementNode("deployment-plan", doc);	// NOI18N
		if (n == null)
			throw new Schema2BeansException(
						Common.getMessage(
							"DocRootNotInDOMGraph_msg",	// NOI18N
							"deployment-plan", doc.getFirstChild().getNodeName()));	// NOI18N
		graphManager.setXmlDocument(doc);

		// Entry point of the createBean method calls
		this.createBean(n, this.graphManager());
		this.initialize(options);
	}

	public DeploymentPlan(int options)
	{
		super(comparators, runtimeVersion);
		initOptions(options);
	}

	protected void initOptions(int options)
	{
		// Register the root element, its property and the property's type
		this.graphManager = new GraphManager(this);
		this.createRoot("deployment-plan", "DeploymentPlan",	// NOI18N
						544,
						DeploymentPlan.class);
		this.initPropertyTables(1);
		this.createProperty("file-entry", FILE_ENTRY, 66096, FileEntry.class);	// NOI18N
		this.initialize(options);
	}

	public void setFileEntry(int index, FileEntry value) {
		this.setValue(FILE_ENTRY, index, value);
	}

	public FileEntry getFileEntry(int index) {
		return (FileEntry)this.getValue(FILE_ENTRY, index);
	}

	public void setFileEntry(FileEntry[] value) {
		this.setValue(FILE_ENTRY, value);
	}

	/**
	 * All file entries in document order; an empty array when the plan has none.
	 */
	public FileEntry[] getFileEntry() {
		return (FileEntry[])this.getValues(FILE_ENTRY);
	}

	// Return the number of properties
	public int sizeFileEntry() {
		return this.size(FILE_ENTRY);
	}

	// Add a new element returning its index in the list
	public int addFileEntry(FileEntry value) {
		int positionOfNewItem = this.addValue(FILE_ENTRY, value);
		return positionOfNewItem;
	}

	public int removeFileEntry(FileEntry value) {
		return this.removeValue(FILE_ENTRY, value);
	}


	public static void addComparator(BeanComparator c)
	{
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}

	public static DeploymentPlan createGraph(org.w3c.dom.Node doc)
	{
		return new DeploymentPlan(doc, 2);
	}

	/**
	 * Reads without validation.
	 */
	public static DeploymentPlan createGraph(java.io.InputStream in)
	{
		return createGraph(in, false);
	}

	/**
	 * Any failure, including a parse error, becomes a RuntimeException holding only the message,
	 * after the stack trace is printed.
	 */
	public static DeploymentPlan createGraph(java.io.InputStream in, boolean validate)
	{
		try {
			Document doc = GraphManager.createXmlDocument(in, validate);
			return createGraph(doc);
		} catch (Exception t) {
			t.printStackTrace();
			throw new RuntimeException(Common.getMessage("DOMGraphCreateFailed_msg", t.getMessage()));	// NOI18N
		}
	}

	public static DeploymentPlan createGraph()
	{
		return new DeploymentPlan();
	}

	void initialize(int options)
	{
	}

	/**
	 * Each present file entry validates itself; null entries are skipped.
	 */
	public void validate() throws ValidateException
	{
		boolean restrictionFailure = false;
		boolean restrictionPassed = false;
		// Validating property FileEntry
		for (int _index = 0; _index < sizeFileEntry(); ++_index)
		{
			FileEntry element = getFileEntry(_index);
			if (element != null)
			{
				element.validate();
			}
		}
	}

	public void dump(StringBuffer str, String indent){
		BaseBean n;
		str.append(indent);
		str.append("FileEntry["+this.sizeFileEntry()+"]");	// NOI18N
		for(int i=0; i<this.sizeFileEntry(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			n = (BaseBean) this.getFileEntry(i);
			if (n != null)
				n.dump(str, indent + "\t");	// NOI18N
			else
				str.append(indent+"\tnull");	// NOI18N
			this.dumpAttributes(FILE_ENTRY, i, str, indent);
		}

	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("DeploymentPlan\n");
		this.dump(str, "\n  ");
		return str.toString();
	}

}
