package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for the profiler settings of the Java element. It has no child elements; Classpath,
 * Nativelibrarypath and Enabled are attributes of this element, registered by Java on its
 * PROFILER property.
 */
public class Profiler extends BaseBean {
	
	static Vector comparators = new Vector();
	public static final String CLASSPATH = "Classpath";	// NOI18N
	public static final String NATIVELIBRARYPATH = "Nativelibrarypath";	// NOI18N
	public static final String ENABLED = "Enabled";	// NOI18N
	
	public Profiler() {
		this(1);
	}
	
	public Profiler(int options)
	{
		super(comparators, new Version(1, 2, 0));
		this.initialize(options);
	}
	
	void initialize(int options) {
	}
	
	public void setClasspath(String value) {
		this.setAttributeValue(CLASSPATH, value);
	}
	
	public String getClasspath() {
		return this.getAttributeValue(CLASSPATH);
	}
	
	public void setNativelibrarypath(String value) {
		this.setAttributeValue(NATIVELIBRARYPATH, value);
	}
	
	public String getNativelibrarypath() {
		return this.getAttributeValue(NATIVELIBRARYPATH);
	}
	
	public void setEnabled(String value) {
		this.setAttributeValue(ENABLED, value);
	}
	
	public String getEnabled() {
		return this.getAttributeValue(ENABLED);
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
		str.append("Profiler\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
