package org.netbeans.modules.j2ee.sun.ws61.mgmt;

import java.util.HashMap;
import java.util.Properties;

/**
 * What a JDBC resource and a JDBC connection pool have alike: a name, the attributes and
 * properties read from their edit page, and that page's last-modified value, which an update
 * posts back.
 */
abstract class JDBCObject {
    
    private String name;
    private HashMap attributeMap = new HashMap();
    private Properties properties = new Properties();
    private String lastModified;
    
    /** The virtual server is not kept: every call about this names its target again. */
    JDBCObject(VServer vserver, String name) {
        this.name = name;
    }
    
    String getName() {
        return name;
    }
    
    /** Attribute name to Attribute. */
    public HashMap getAttributeMap() {
        return attributeMap;
    }
    
    public void setAttributeMap(HashMap attributeMap) {
        this.attributeMap = attributeMap;
    }
    
    public Attribute getAttribute(String name) {
        return (Attribute) attributeMap.get(name);
    }
    
    public void setAttribute(String name, Object value) {
        attributeMap.put(name, new Attribute(name, value));
    }
    
    public Properties getProperties() {
        return properties;
    }
    
    public void setProperties(Properties properties) {
        this.properties = properties;
    }
    
    public String getProperty(String name) {
        return properties.getProperty(name);
    }
    
    public void setProperty(String name, String value) {
        properties.setProperty(name, value);
    }
    
    public String getLastModified() {
        return lastModified;
    }
    
    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
