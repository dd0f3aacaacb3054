package org.netbeans.modules.j2ee.sun.ws61.mgmt;

/**
 * A JDBC resource of a server instance, known by its JNDI name.
 */
public class JDBCResource extends JDBCObject {
    
    public JDBCResource(VServer vserver, String jndiName) {
        super(vserver, jndiName);
    }
    
    public String getJndiName() {
        return getName();
    }
    
    /** The pool named by the poolName attribute, or null before the attributes are read. */
    public String getPoolName() {
        Attribute attr = getAttribute("poolName");
        return (attr == null) ? null : (String) attr.getValue();
    }
    
    public String toString() {
        return getJndiName();
    }
}
