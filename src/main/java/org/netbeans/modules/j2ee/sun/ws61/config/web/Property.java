package org.netbeans.modules.j2ee.sun.ws61.config.web;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a property: the required attributes name and value, registered by Cache and
 * CacheHelper on their property elements.
 */
public class Property extends org.netbeans.modules.schema2beans.BaseBean {

    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(4, 0, 0);
    public static final String NAME = "Name";	// NOI18N
    public static final String VALUE = "Value";	// NOI18N
    
    public Property() {
        this(1);
    }
    
    public Property(int options) {
        super(comparators, runtimeVersion);
        this.initPropertyTables(0);
        this.initialize(options);
    }

    // No default values to set for this bean
    void initialize(int options) {
        
    }

    /**
     * Sets the value of the attribute name[REQUIRED].
     * @param value name[REQUIRED] to set.
     */
    public void setName(String value) {
        this.setAttributeValue(NAME, value);
    }

    /**
     * Gets the value of the attribute name[REQUIRED].
     * @return the value of the attribute name[REQUIRED].
     */
    public String getName() {
        return this.getAttributeValue(NAME);
    }

    /**
     * Sets the value of the attribute value[REQUIRED].
     * @param value value[REQUIRED] to set.
     */
    public void setValue(String value) {
        this.setAttributeValue(VALUE, value);
    }

    /**
     * Gets the value of the attribute value[REQUIRED].
     * @return the value of the attribute value[REQUIRED].
     */
    public String getValue() {
        return this.getAttributeValue(VALUE);
    }

    public static void addComparator(BeanComparator c) {
        comparators.add(c);
    }

    public static void removeComparator(BeanComparator c) {
        comparators.remove(c);
    }

    public void validate() throws ValidateException {
        boolean restrictionFailure = false;
        boolean restrictionPassed = false;
        if (this.getName() == null)
            throw new ValidateException("getName() == null", ValidateException.FailureType.NULL_VALUE, "name", this);	// NOI18N
        if (this.getValue() == null)
            throw new ValidateException("getValue() == null", ValidateException.FailureType.NULL_VALUE, "value", this);	// NOI18N
    }

    /**
     * Nothing to write: name and value are attributes, dumped by the parent with its own entry.
     */
    public void dump(StringBuffer str, String indent){
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Property\n");	// NOI18N
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }
}
