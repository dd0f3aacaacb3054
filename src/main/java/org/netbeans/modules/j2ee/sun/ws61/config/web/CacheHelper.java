package org.netbeans.modules.j2ee.sun.ws61.config.web;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for a cache helper: the required attributes name and className,
 * plus a list of properties.
 */
public class CacheHelper extends org.netbeans.modules.schema2beans.BaseBean {

    /**
     * Shared by all CacheHelper instances and kept apart from Cache's comparator list.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(4, 0, 0);
    public static final String NAME = "Name";	// NOI18N
    public static final String CLASSNAME = "ClassName";	// NOI18N
    public static final String PROPERTY2 = "Property2";	// NOI18N
    
    /**
     * Option 1 is passed, but initialize sets nothing, so name and className stay null until set
     * and validate() fails on them.
     */
    public CacheHelper() {
        this(1);
    }
    
    public CacheHelper(int options) {
        super(comparators, runtimeVersion);
        // One table slot for the single property created below.
        this.initPropertyTables(1);
        this.createProperty("property", 	// NOI18N
                PROPERTY2, 
                66096, 
                Property.class);
        // These attributes attach to the property registered just above, so they must follow its
        // createProperty call.
        this.createAttribute(PROPERTY2, "name", "Name", 
                257, 
                null, null);
        this.createAttribute(PROPERTY2, "value", "Value", 
                257, 
                null, null);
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
     * Sets the value of the attribute className[REQUIRED].
     * @param value className[REQUIRED] to set.
     */
    public void setClassName(String value) {
        this.setAttributeValue(CLASSNAME, value);
    }

    /**
     * Gets the value of the attribute className[REQUIRED].
     * @return the value of the attribute className[REQUIRED].
     */
    public String getClassName() {
        return this.getAttributeValue(CLASSNAME);
    }

    /**
     * Sets the value of the Property2 property
     * @param index index of the property whose value is to be set
     * @param value property value to set.
     */
    public void setProperty2(int index, Property value) {
        this.setValue(PROPERTY2, index, value);
    }

    /**
     * Gets the value of the Property2 property
     * @param index index of the property whose value is to be return
     * @return value of the property with the specified index.
     */
    public Property getProperty2(int index) {
        return (Property)this.getValue(PROPERTY2, index);
    }

    /**
     * Returns the number of Property2 property
     * @return number of Property2 Objects
     */
    public int sizeProperty2() {
        return this.size(PROPERTY2);
    }

    /**
     * Sets the value of the Property2 property
     * @param value property value to set.
     */
    public void setProperty2(Property[] value) {
        this.setValue(PROPERTY2, value);
    }

    /**
     * Gets the value of Property2 property
     * @return a Property array Object.
     */
    public Property[] getProperty2() {
        return (Property[])this.getValues(PROPERTY2);
    }

    /**
     * Add a Property2 object to the array
     * @param value Property object to add.
     * @return the index of the element created.
     */
    public int addProperty2(Property value) {
        int positionOfNewItem = this.addValue(PROPERTY2, value);
        return positionOfNewItem;
    }

    /**
     * Remove value from the array
     * @param value Property object to remove.
     */
    public int removeProperty2(Property value) {
        return this.removeValue(PROPERTY2, value);
    }

    /**
     * Create a new instance of Property
     * @return a new Property Object.
     */
    public Property newProperty() {
        // The new Property is detached; it becomes part of this helper only through addProperty2
        // or setProperty2.
        return new Property();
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
        // name is checked before className; the first null throws, so the property list is
        // validated only when both are present.
        if (this.getName() == null)
            throw new ValidateException("getName() == null", ValidateException.FailureType.NULL_VALUE, "name", this);	// NOI18N
        if (this.getClassName() == null)
            throw new ValidateException("getClassName() == null", ValidateException.FailureType.NULL_VALUE, "className", this);	// NOI18N
        // Null list entries are skipped; each present Property validates itself.
        for (int _index = 0; _index < this.sizeProperty2(); ++_index) {
            Property element = this.getProperty2(_index);
            if (element != null) {
                element.validate();
            }
        }
    }

    /**
     * Only the property list is written; this bean's own name and className do not appear in the
     * dump.
     */
    public void dump(StringBuffer str, String indent){
        str.append(indent);
        str.append("Property2["+this.sizeProperty2()+"]");	// NOI18N
        for(int i=0; i<this.sizeProperty2(); i++)
        {
            str.append(indent+"\t");	// NOI18N
            str.append("#"+i+":");	// NOI18N
            BaseBean n = (BaseBean) this.getProperty2(i);
            if(n != null)
                n.dump(str, indent+"\t");	// NOI18N
            else
                str.append(indent+"\tnull");	// NOI18N
            this.dumpAttributes(PROPERTY2, i, str, indent);
        }
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("CacheHelper\n");	// NOI18N
        // Same layout as Cache: each entry starts on a new line, indented two spaces.
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }
}
