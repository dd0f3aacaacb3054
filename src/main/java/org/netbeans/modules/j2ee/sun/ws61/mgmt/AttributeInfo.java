package org.netbeans.modules.j2ee.sun.ws61.mgmt;

import javax.management.MBeanAttributeInfo;

/**
 * Describes an attribute: its name, type and whether it can be read and written.
 */
public class AttributeInfo extends MBeanAttributeInfo {
    
    public AttributeInfo(String name, String type, String description, boolean isReadable,
            boolean isWritable, boolean isIs) {
        super(name, type, description, isReadable, isWritable, isIs);
    }
}
