package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for an ACL file reference. It has no child elements; Id and File are attributes of this
 * element, registered by Server on its ACLFILE property.
 */
public class Aclfile extends BaseBean {
	
	static Vector comparators = new Vector();
	public static final String ID = "Id";	// NOI18N
	public static final String FILE = "File";	// NOI18N
	
	public Aclfile() {
		this(1);
	}
	
	public Aclfile(int options)
	{
		super(comparators, new Version(1, 2, 0));
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	public void setId(String value) {
		this.setAttributeValue(ID, value);
	}
	
	public String getId() {
		return this.getAttributeValue(ID);
	}
	
	public void setFile(String value) {
		this.setAttributeValue(FILE, value);
	}
	
	public String getFile() {
		return this.getAttributeValue(FILE);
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
	}
	
	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Aclfile\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
