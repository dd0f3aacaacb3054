package org.netbeans.modules.j2ee.sun.ws61.config.web;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Bean for the cache element: the required attributes maxEntries,
 * timeoutInSeconds and enabled, plus cache helpers, a default helper,
 * properties and cache mappings.
 */
public class Cache extends org.netbeans.modules.schema2beans.BaseBean {

    /**
     * Shared by every Cache instance and handed to each one's BaseBean, so addComparator and
     * removeComparator change it for all instances at once.
     */
    static Vector comparators = new Vector();
    private static final Version runtimeVersion = new Version(4, 0, 0);
    /**
     * Keys for this bean's own attributes; validate() rejects a null value for any of these three.
     */
    public static final String MAXENTRIES = "MaxEntries";	// NOI18N
    public static final String TIMEOUTINSECONDS = "TimeoutInSeconds";	// NOI18N
    public static final String ENABLED = "Enabled";	// NOI18N
    public static final String CACHE_HELPER = "CacheHelper";	// NOI18N
    public static final String DEFAULT_HELPER = "DefaultHelper";	// NOI18N
    /**
     * PROPERTY2 is the bean-side name of the XML "property" element; CacheHelper uses the same
     * string.
     */
    public static final String PROPERTY2 = "Property2";	// NOI18N
    public static final String CACHE_MAPPING = "CacheMapping";	// NOI18N
    
    /**
     * Passes option 1, so a Cache made this way starts with the default attribute values set in
     * initialize.
     */
    public Cache() {
        this(1);
    }
    
    public Cache(int options) {
        super(comparators, runtimeVersion);
        // The table size matches the four createProperty calls below; keep the two in step when a
        // child element is added or removed.
        this.initPropertyTables(4);
        this.createProperty("cache-helper", 	// NOI18N
                CACHE_HELPER, 
                66096, 
                CacheHelper.class);
        // Attributes attach to the property registered just above under the same name, so each
        // createAttribute must come after its createProperty.
        this.createAttribute(CACHE_HELPER, "name", "Name", 
                257, 
                null, null);
        this.createAttribute(CACHE_HELPER, "class-name", "ClassName", 
                257, 
                null, null);
        this.createProperty("default-helper", 	// NOI18N
                DEFAULT_HELPER, 
                66064, 
                DefaultHelper.class);
        this.createProperty("property", 	// NOI18N
                PROPERTY2, 
                66096, 
                Property.class);
        this.createAttribute(PROPERTY2, "name", "Name", 
                257, 
                null, null);
        this.createAttribute(PROPERTY2, "value", "Value", 
                257, 
                null, null);
        this.createProperty("cache-mapping", 	// NOI18N
                        CACHE_MAPPING, 
                        66096, 
                        CacheMapping.class);
        // Runs last so the property and attribute tables exist before any default value is
        // written.
        this.initialize(options);
    }

    // Setting the default values of the properties
    void initialize(int options) {
        
        // Default attribute values, only if this is a default bean
        if ((options & 1) == 1) {
            // Only bit 1 of options is tested. new Cache() gives maxEntries "4096",
            // timeoutInSeconds "30" and enabled "true"; new Cache(0) leaves all three null, and
            // validate() then fails until they are set.
            setMaxEntries("4096");	// NOI18N
            setTimeoutInSeconds("30");	// NOI18N
            setEnabled("true");	// NOI18N
        }
    }

    /**
     * Sets the value of the attribute maxEntries[REQUIRED].
     * @param value maxEntries[REQUIRED] to set.
     */
    public void setMaxEntries(String value) {
        // The string is stored as given; neither this setter nor validate() checks that it is
        // numeric.
        this.setAttributeValue(MAXENTRIES, value);
    }

    /**
     * Gets the value of the attribute maxEntries[REQUIRED].
     * @return the value of the attribute maxEntries[REQUIRED].
     */
    public String getMaxEntries() {
        return this.getAttributeValue(MAXENTRIES);
    }

    /**
     * Sets the value of the attribute timeoutInSeconds[REQUIRED].
     * @param value timeoutInSeconds[REQUIRED] to set.
     */
    public void setTimeoutInSeconds(String value) {
        this.setAttributeValue(TIMEOUTINSECONDS, value);
    }

    /**
     * Gets the value of the attribute timeoutInSeconds[REQUIRED].
     * @return the value of the attribute timeoutInSeconds[REQUIRED].
     */
    public String getTimeoutInSeconds() {
        return this.getAttributeValue(TIMEOUTINSECONDS);
    }

    /**
     * Sets the value of the attribute enabled[REQUIRED].
     * @param value enabled[REQUIRED] to set.
     */
    public void setEnabled(String value) {
        // Any string is accepted, not only "true" or "false".
        this.setAttributeValue(ENABLED, value);
    }

    /**
     * Gets the value of the attribute enabled[REQUIRED].
     * @return the value of the attribute enabled[REQUIRED].
     */
    public String getEnabled() {
        return this.getAttributeValue(ENABLED);
    }

    /**
     * Sets the value of the CacheHelper property
     * @param index index of the property whose value is to be set
     * @param value property value to set.
     */
    public void setCacheHelper(int index, CacheHelper value) {
        this.setValue(CACHE_HELPER, index, value);
    }

    /**
     * Gets the value of the CacheHelper property
     * @param index index of the property whose value is to be return
     * @return value of the property with the specified index.
     */
    public CacheHelper getCacheHelper(int index) {
        return (CacheHelper)this.getValue(CACHE_HELPER, index);
    }

    /**
     * Returns the number of CacheHelper property
     * @return number of CacheHelper Objects
     */
    public int sizeCacheHelper() {
        return this.size(CACHE_HELPER);
    }

    /**
     * Sets the value of the CacheHelper property
     * @param value property value to set.
     */
    public void setCacheHelper(CacheHelper[] value) {
        this.setValue(CACHE_HELPER, value);
    }

    /**
     * Gets the value of CacheHelper property
     * @return a CacheHelper array Object.
     */
    public CacheHelper[] getCacheHelper() {
        // The array cast holds because the property was created with CacheHelper.class as its
        // element type.
        return (CacheHelper[])this.getValues(CACHE_HELPER);
    }

    /**
     * Add a CacheHelper object to the array
     * @param value CacheHelper object to add.
     * @return the index of the element created.
     */
    public int addCacheHelper(CacheHelper value) {
        int positionOfNewItem = this.addValue(CACHE_HELPER, value);
        return positionOfNewItem;
    }

    /**
     * Remove value from the array
     * @param value CacheHelper object to remove.
     */
    public int removeCacheHelper(CacheHelper value) {
        return this.removeValue(CACHE_HELPER, value);
    }

    /**
     * Sets the value of the DefaultHelper property
     * @param value property value to set.
     */
    public void setDefaultHelper(DefaultHelper value) {
        this.setValue(DEFAULT_HELPER, value);
    }

    /**
     * Gets the value of the DefaultHelper property
     * @return value of the property.
     */
    public DefaultHelper getDefaultHelper() {
        // May return null, since default-helper is optional; validate() allows its absence.
        return (DefaultHelper)this.getValue(DEFAULT_HELPER);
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
     * Sets the value of the CacheMapping property
     * @param index index of the property whose value is to be set
     * @param value property value to set.
     */
    public void setCacheMapping(int index, CacheMapping value) {
        this.setValue(CACHE_MAPPING, index, value);
    }

    /**
     * Gets the value of the CacheMapping property
     * @param index index of the property whose value is to be return
     * @return value of the property with the specified index.
     */
    public CacheMapping getCacheMapping(int index) {
        return (CacheMapping)this.getValue(CACHE_MAPPING, index);
    }

    /**
     * Returns the number of CacheMapping property
     * @return number of CacheMapping Objects
     */
    public int sizeCacheMapping() {
        return this.size(CACHE_MAPPING);
    }

    /**
     * Sets the value of the CacheMapping property
     * @param value property value to set.
     */
    public void setCacheMapping(CacheMapping[] value) {
        this.setValue(CACHE_MAPPING, value);
    }

    /**
     * Gets the value of CacheMapping property
     * @return a CacheMapping array Object.
     */
    public CacheMapping[] getCacheMapping() {
        return (CacheMapping[])this.getValues(CACHE_MAPPING);
    }

    /**
     * Add a CacheMapping object to the array
     * @param value CacheMapping object to add.
     * @return the index of the element created.
     */
    public int addCacheMapping(CacheMapping value) {
        int positionOfNewItem = this.addValue(CACHE_MAPPING, value);
        return positionOfNewItem;
    }

    /**
     * Remove value from the array
     * @param value CacheMapping object to remove.
     */
    public int removeCacheMapping(CacheMapping value) {
        return this.removeValue(CACHE_MAPPING, value);
    }

    /**
     * Create a new instance of CacheHelper
     * @return a new CacheHelper Object.
     */
    public CacheHelper newCacheHelper() {
        // The new bean is detached and joins this Cache only through addCacheHelper or
        // setCacheHelper. Its name and className start null, so it fails validation until both are
        // set.
        return new CacheHelper();
    }
    /**
     * Create a new instance of DefaultHelper
     * @return a new DefaultHelper Object.
     */
    public DefaultHelper newDefaultHelper() {
        return new DefaultHelper();
    }
    /**
     * Create a new instance of Property
     * @return a new Property Object.
     */
    public Property newProperty() {
        return new Property();
    }
    /**
     * Create a new instance of CacheMapping
     * @return a new CacheMapping Object.
     */
    public CacheMapping newCacheMapping() {
        return new CacheMapping();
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
        // Required attributes are checked first and in this order; the first null one throws, so
        // no later attribute or child is examined.
        if (this.getMaxEntries() == null)
            throw new ValidateException("getMaxEntries() == null", ValidateException.FailureType.NULL_VALUE, "maxEntries", this);	// NOI18N
        if (this.getTimeoutInSeconds() == null)
            throw new ValidateException("getTimeoutInSeconds() == null", ValidateException.FailureType.NULL_VALUE, "timeoutInSeconds", this);	// NOI18N
        if (this.getEnabled() == null)
            throw new ValidateException("getEnabled() == null", ValidateException.FailureType.NULL_VALUE, "enabled", this);	// NOI18N
        // Null entries in a list are skipped rather than reported; each present child checks its
        // own required attributes and children.
        for (int _index = 0; _index < this.sizeCacheHelper(); ++_index) {
            CacheHelper element = this.getCacheHelper(_index);
            if (element != null) {
                element.validate();
            }
        }
        if (this.getDefaultHelper() != null) {
            this.getDefaultHelper().validate();
        }
        for (int _index = 0; _index < this.sizeProperty2(); ++_index) {
            Property element = this.getProperty2(_index);
            if (element != null) {
                element.validate();
            }
        }
        for (int _index = 0; _index < this.sizeCacheMapping(); ++_index) {
            CacheMapping element = this.getCacheMapping(_index);
            if (element != null) {
                element.validate();
            }
        }
    }

    /**
     * Writes each child list as its size followed by numbered entries, nesting each child's dump
     * one tab deeper; a null entry is written as "null".
     */
    public void dump(StringBuffer str, String indent){
        str.append(indent);
        str.append("CacheHelper["+this.sizeCacheHelper()+"]");	// NOI18N
        for(int i=0; i<this.sizeCacheHelper(); i++)
        {
            str.append(indent+"\t");	// NOI18N
            str.append("#"+i+":");	// NOI18N
            BaseBean n = (BaseBean) this.getCacheHelper(i);
            if(n != null)
                n.dump(str, indent+"\t");	// NOI18N
            else
                str.append(indent+"\tnull");	// NOI18N
            this.dumpAttributes(CACHE_HELPER, i, str, indent);
        }
        str.append(indent);
        str.append("DefaultHelper");	// NOI18N
        BaseBean n = (BaseBean) this.getDefaultHelper();
        if(n != null)
            n.dump(str, indent+"\t");	// NOI18N
        else
            str.append(indent+"\tnull");	// NOI18N
        // The single default-helper has its attributes read at index 0.
        this.dumpAttributes(DEFAULT_HELPER, 0, str, indent);
        str.append(indent);
        str.append("Property2["+this.sizeProperty2()+"]");	// NOI18N
        for(int i=0; i<this.sizeProperty2(); i++)
        {
            str.append(indent+"\t");	// NOI18N
            str.append("#"+i+":");	// NOI18N
            // Reuses n from the default-helper step above.
            n = (BaseBean) this.getProperty2(i);
            if(n != null)
                n.dump(str, indent+"\t");	// NOI18N
            else
                str.append(indent+"\tnull");	// NOI18N
            this.dumpAttributes(PROPERTY2, i, str, indent);
        }
        str.append(indent);
        str.append("CacheMapping["+this.sizeCacheMapping()+"]");	// NOI18N
        for(int i=0; i<this.sizeCacheMapping(); i++)
        {
            str.append(indent+"\t");	// NOI18N
            str.append("#"+i+":");	// NOI18N
            n = (BaseBean) this.getCacheMapping(i);
            if(n != null)
                n.dump(str, indent+"\t");	// NOI18N
            else
                str.append(indent+"\tnull");	// NOI18N
            this.dumpAttributes(CACHE_MAPPING, i, str, indent);
        }
    }
    public String dumpBeanNode(){
        StringBuffer str = new StringBuffer();
        str.append("Cache\n");	// NOI18N
        // The leading newline in the indent puts each entry of the dump on its own line, two
        // spaces in from the bean name.
        this.dump(str, "\n  ");	// NOI18N
        return str.toString();
    }
}
