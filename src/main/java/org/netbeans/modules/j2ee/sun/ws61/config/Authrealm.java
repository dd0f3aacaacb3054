package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for one authentication realm. It has no child elements; Name and Classname are attributes
 * of this element, registered by Security on its AUTHREALM property.
 */
public class Authrealm extends BaseBean {
	
	static Vector comparators = new Vector();
	public static final String NAME = "Name";	// NOI18N
	public static final String CLASSNAME = "Classname";	// NOI18N
	
	public Authrealm() {
		this(1);
	}
	
	public Authrealm(int options)
	{
		super(comparators, new Version(1, 2, 0));
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	public void setName(String value) {
		this.setAttributeValue(NAME, value);
	}
	
	public String getName() {
		return this.getAttributeValue(NAME);
	}
	
	public void setClassname(String value) {
		this.setAttributeValue(CLASSNAME, value);
	}
	
	public String getClassname() {
		return this.getAttributeValue(CLASSNAME);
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
		str.append("Authrealm\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
