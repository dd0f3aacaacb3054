package org.netbeans.modules.j2ee.sun.ws61.config.web;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for the default-helper element of a cache. Cache registers no attributes for it and
 * this bean registers no children, so it carries no values.
 */
public class DefaultHelper extends org.netbeans.modules.schema2beans.BaseBean {

    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(4, 0, 0);
    
    public DefaultHelper() {
        this(1);
    }
    
    public DefaultHelper(int options) {
        super(comparators, runtimeVersion);
        this.initPropertyTables(0);
        this.initialize(options);
    }

    // No default values to set for this bean
    void initialize(int options) {
        
    }

    public static void addComparator(BeanComparator c) {
        comparators.add(c);
    }

    public static void removeComparator(BeanComparator c) {
        comparators.remove(c);
    }

    public void validate() throws ValidateException {
    }

    public void dump(StringBuffer str, String indent){
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("DefaultHelper\n");	// NOI18N
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }
}
