package org.netbeans.modules.j2ee.sun.ws61.mgmt;

/**
 * A named value of a web module or a JDBC resource, as the management API carries it.
 */
public class Attribute extends javax.management.Attribute {
    
    public Attribute(String name, Object value) {
        super(name, value);
    }
}
