package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for one connection property of a JDBC connection pool. It has no child elements; Name,
 * Value and Invocationfrequency are attributes of this element, registered by Jdbcconnectionpool
 * on its CONNECTIONPROPERTY property.
 */
public class Connectionproperty extends BaseBean {
	
	static Vector comparators = new Vector();
	public static final String NAME = "Name";	// NOI18N
	public static final String VALUE = "Value";	// NOI18N
	public static final String INVOCATIONFREQUENCY = "Invocationfrequency";	// NOI18N
	
	public Connectionproperty() {
		this(1);
	}
	
	public Connectionproperty(int options)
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
	
	public void setValue(String value) {
		this.setAttributeValue(VALUE, value);
	}
	
	public String getValue() {
		return this.getAttributeValue(VALUE);
	}
	
	public void setInvocationfrequency(String value) {
		this.setAttributeValue(INVOCATIONFREQUENCY, value);
	}
	
	public String getInvocationfrequency() {
		return this.getAttributeValue(INVOCATIONFREQUENCY);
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
		str.append("Connectionproperty\n");
		this.dump(str, "\n  ");
		return str.toString();
	}
	
}
