/*
 * Builds a JDBC connection pool element as a schema2beans bean. It holds a single Description
 * string, a list of ElementProperty children and a list of Connectionproperty children. The
 * constructor registers these with BaseBean, creating each child before the attributes named for
 * it. The pool's scalar settings are read and written as String attributes through the name
 * constants. The class-wide comparators list is passed to every new instance. dump walks
 * Description and then both lists to build indented text, and dumpBeanNode wraps that text under a
 * "Jdbcconnectionpool" header.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Jdbcconnectionpool extends BaseBean
{
   /**
    * A single list for the class, passed to the BaseBean constructor of each instance;
    * addComparator and removeComparator change this same list.
    */
   static Vector comparators = new Vector();

   /**
    * The accessors and dump use these strings as BaseBean names, so each must match the name under
    * which its value is stored.
    */
   static public final String NAME = "Name";	// NOI18N
   static public final String DATASOURCECLASSNAME = "Datasourceclassname";	// NOI18N
   static public final String RESTYPE = "Restype";	// NOI18N
   static public final String STEADYPOOLSIZE = "Steadypoolsize";	// NOI18N
   static public final String MAXPOOLSIZE = "Maxpoolsize";	// NOI18N
   static public final String MAXWAITTIME = "Maxwaittime";	// NOI18N
   static public final String POOLRESIZEQUANTITY = "Poolresizequantity";	// NOI18N
   static public final String IDLETIMEOUT = "Idletimeout";	// NOI18N
   static public final String TRANSACTIONISOLATIONLEVEL = "Transactionisolationlevel";	// NOI18N
   static public final String ISOLATIONLEVELGUARANTEED = "Isolationlevelguaranteed";	// NOI18N
   static public final String CONNECTIONVALIDATIONREQUIRED = "Connectionvalidationrequired";	// NOI18N
   static public final String CONNECTIONVALIDATIONMETHOD = "Connectionvalidationmethod";	// NOI18N
   static public final String VALIDATIONTABLENAME = "Validationtablename";	// NOI18N
   static public final String FAILALLCONNECTIONS = "Failallconnections";	// NOI18N
   static public final String DESCRIPTION = "Description";	// NOI18N
   /**
    * The constant is named PROPERTY but its stored name is "ElementProperty", and every PROPERTY
    * lookup uses that string.
    */
   static public final String PROPERTY = "ElementProperty";	// NOI18N
   static public final String CONNECTIONPROPERTY = "Connectionproperty";	// NOI18N

   /**
    * Delegates with options 1, which is passed on to initialize.
    */
   public Jdbcconnectionpool() {
      this(1);
   }

   public Jdbcconnectionpool(int options)
   {
      // The superclass call must come first and takes the shared comparators list and version
      // 1.2.0.
      super(comparators, new Version(1, 2, 0));
      // properties
      this.createProperty("DESCRIPTION", // NOI18N
         DESCRIPTION, 
         65808, 
         String.class);
      this.createProperty("PROPERTY", // NOI18N
         PROPERTY, 
         66096, 
         ElementProperty.class);
      // The name and value attributes belong to ElementProperty, so they are created after that
      // property is registered.
      this.createAttribute(PROPERTY, "name", "Name",
                        257, 
                        null, null);
      this.createAttribute(PROPERTY, "value", "Value",
                        257, 
                        null, null);
      // Connectionproperty is registered with the same numeric argument as ElementProperty and
      // gets its own name and value attributes.
      this.createProperty("CONNECTIONPROPERTY", // NOI18N
         CONNECTIONPROPERTY, 
         66096, 
         Connectionproperty.class);
      this.createAttribute(CONNECTIONPROPERTY, "name", "Name",
                        257, 
                        null, null);
      this.createAttribute(CONNECTIONPROPERTY, "value", "Value",
                        257, 
                        null, null);
      // The choices "at-creation" and "every-lease" are given, with "at-creation" as the default
      // when the attribute is absent.
      this.createAttribute(CONNECTIONPROPERTY, "invocationfrequency", "Invocationfrequency",
                        2, 
                        new String[]{"at-creation","every-lease"}, "at-creation");
      // Runs after every property and attribute has been registered.
      this.initialize(options);
   }

   void initialize(int options)
   {
   }

   /**
    * Each pool setting has a setter and getter on the attribute named by its constant. Values are
    * kept as Strings, so sizes and times such as Maxpoolsize pass through as text with no numeric
    * parsing here.
    */
   public void setName(String value) {
      this.setAttributeValue(NAME, value);
   }

   public String getName() {
      return (String)this.getAttributeValue(NAME);
   }

   public void setDatasourceclassname(String value) {
      this.setAttributeValue(DATASOURCECLASSNAME, value);
   }

   public String getDatasourceclassname() {
      return (String)this.getAttributeValue(DATASOURCECLASSNAME);
   }

   public void setRestype(String value) {
      this.setAttributeValue(RESTYPE, value);
   }

   public String getRestype() {
      return (String)this.getAttributeValue(RESTYPE);
   }

   public void setSteadypoolsize(String value) {
      this.setAttributeValue(STEADYPOOLSIZE, value);
   }

   public String getSteadypoolsize() {
      return (String)this.getAttributeValue(STEADYPOOLSIZE);
   }

   public void setMaxpoolsize(String value) {
      this.setAttributeValue(MAXPOOLSIZE, value);
   }

   public String getMaxpoolsize() {
      return (String)this.getAttributeValue(MAXPOOLSIZE);
   }

   public void setMaxwaittime(String value) {
      this.setAttributeValue(MAXWAITTIME, value);
   }

   public String getMaxwaittime() {
      return (String)this.getAttributeValue(MAXWAITTIME);
   }

   public void setPoolresizequantity(String value) {
      this.setAttributeValue(POOLRESIZEQUANTITY, value);
   }

   public String getPoolresizequantity() {
      return (String)this.getAttributeValue(POOLRESIZEQUANTITY);
   }

   public void setIdletimeout(String value) {
      this.setAttributeValue(IDLETIMEOUT, value);
   }

   public String getIdletimeout() {
      return (String)this.getAttributeValue(IDLETIMEOUT);
   }

   public void setTransactionisolationlevel(String value) {
      this.setAttributeValue(TRANSACTIONISOLATIONLEVEL, value);
   }

   public String getTransactionisolationlevel() {
      return (String)this.getAttributeValue(TRANSACTIONISOLATIONLEVEL);
   }

   public void setIsolationlevelguaranteed(String value) {
      this.setAttributeValue(ISOLATIONLEVELGUARANTEED, value);
   }

   public String getIsolationlevelguaranteed() {
      return (String)this.getAttributeValue(ISOLATIONLEVELGUARANTEED);
   }

   /**
    * Like every setting here, this flag is a String, so neither method here converts it to a
    * boolean.
    */
   public void setConnectionvalidationrequired(String value) {
      this.setAttributeValue(CONNECTIONVALIDATIONREQUIRED, value);
   }

   public String getConnectionvalidationrequired() {
      return (String)this.getAttributeValue(CONNECTIONVALIDATIONREQUIRED);
   }

   public void setConnectionvalidationmethod(String value) {
      this.setAttributeValue(CONNECTIONVALIDATIONMETHOD, value);
   }

   public String getConnectionvalidationmethod() {
      return (String)this.getAttributeValue(CONNECTIONVALIDATIONMETHOD);
   }

   public void setValidationtablename(String value) {
      this.setAttributeValue(VALIDATIONTABLENAME, value);
   }

   public String getValidationtablename() {
      return (String)this.getAttributeValue(VALIDATIONTABLENAME);
   }

   public void setFailallconnections(String value) {
      this.setAttributeValue(FAILALLCONNECTIONS, value);
   }

   public String getFailallconnections() {
      return (String)this.getAttributeValue(FAILALLCONNECTIONS);
   }

   // Setting the value of the description (changing an existing value)
   public void setDescription(String value) {
      // Description uses setValue and getValue with no index, unlike the attribute settings above,
      // because it is a registered single child element.
      this.setValue(DESCRIPTION, value);
   }

   // get DESCRIPTION element value
   public String getDescription() {
      return (String)this.getValue(DESCRIPTION);
   }

   // Setting the value of a element property (changing an existing element)
   public void setElementProperty(int index, ElementProperty value) {
         // Replaces the entry at index in the ElementProperty list.
         this.setValue(PROPERTY, index, value);
   }

   public ElementProperty getElementProperty(int index) {
      return (ElementProperty)this.getValue(PROPERTY, index);
   }

   // Setting the value of a element property (changing all existing elements)
   public void setElementProperty(ElementProperty[] value) {
      // The array form replaces the whole list, while the indexed form changes one entry.
      this.setValue(PROPERTY, value);
   }

   public ElementProperty[] getElementProperty() {
      return (ElementProperty[])this.getValues(PROPERTY);
   }

   // Return the number of properties
   public int sizeElementProperty()
   {
      return this.size(PROPERTY);
   }

   // Adding a value
   public int addElementProperty(ElementProperty value) {
      return this.addValue(PROPERTY, value);
   }

   // Removing a value
   public int removeElementProperty(ElementProperty value) {
      return this.removeValue(PROPERTY, value);
   }

   // Setting the value of a connection property (changing an existing element)
   public void setConnectionproperty(int index, Connectionproperty value) {
         // The Connectionproperty accessors mirror the ElementProperty ones but read and write a
         // separate list under CONNECTIONPROPERTY.
         this.setValue(CONNECTIONPROPERTY, index, value);
   }

   public Connectionproperty getConnectionproperty(int index) {
      return (Connectionproperty)this.getValue(CONNECTIONPROPERTY, index);
   }

   // Setting the value of a connection property (changing all existing elements)
   public void setConnectionproperty(Connectionproperty[] value) {
      this.setValue(CONNECTIONPROPERTY, value);
   }

   public Connectionproperty[] getConnectionproperty() {
      // The result from BaseBean is cast to Connectionproperty[].
      return (Connectionproperty[])this.getValues(CONNECTIONPROPERTY);
   }

   // Return the number of connection properties
   public int sizeConnectionproperty()
   {
      return this.size(CONNECTIONPROPERTY);
   }

   // Adding a value
   public int addConnectionproperty(Connectionproperty value) {
      return this.addValue(CONNECTIONPROPERTY, value);
   }

   // Removing a value
   public int removeConnectionproperty(Connectionproperty value) {
      return this.removeValue(CONNECTIONPROPERTY, value);
   }

   static public void addComparator(BeanComparator c)
   {
      // Changes the list shared by the class, so the change reaches every instance built with it.
      comparators.add(c);
   }

   static public void removeComparator(BeanComparator c)
   {
      comparators.remove(c);
   }

   public void validate() throws ValidateException
   {
   }

   @Override
   public void dump(StringBuffer str, String indent){
      String s;
      BaseBean n;
      str.append(indent);
      str.append("Description");	// NOI18N
      str.append(indent+"\t");
      str.append("<");	// NOI18N
      // Description is trimmed and wrapped in angle brackets, so "  main pool " is written as
      // "<main pool>" followed by a newline; an unset description prints "<null>".
      s = getDescription();
      str.append((s==null?"null":s.trim()));	// NOI18N
      str.append(">\n");
      // Description's attributes are read at index 0 because it is a single value.
      this.dumpAttributes(DESCRIPTION, 0, str, indent);
      str.append(indent);
      // With three entries this writes "ElementProperty[3]", then "#0:" to "#2:". Each is followed
      // by that entry's own dump one tab deeper, or by "null" for an empty slot.
      str.append("ElementProperty["+this.sizeElementProperty()+"]");	// NOI18N
      for(int i=0; i<this.sizeElementProperty(); i++)
      {
         str.append(indent+"\t");
         str.append("#"+i+":");
         n = (BaseBean) getElementProperty(i);
         if (n != null) {
            n.dump(str, indent + "\t");	// NOI18N
         }
         else {
            str.append(indent+"\tnull");	// NOI18N
         }
         this.dumpAttributes(PROPERTY, i, str, indent);
      }
      str.append(indent);
      // Follows the same layout as the ElementProperty list; after each entry, dumpAttributes
      // writes that index's attributes.
      str.append("Connectionproperty["+this.sizeConnectionproperty()+"]");	// NOI18N
      for(int i=0; i<this.sizeConnectionproperty(); i++)
      {
         str.append(indent+"\t");
         str.append("#"+i+":");
         n = (BaseBean) getConnectionproperty(i);
         if (n != null) {
            n.dump(str, indent + "\t");	// NOI18N
         }
         else {
            str.append(indent+"\tnull");	// NOI18N
         }
         this.dumpAttributes(CONNECTIONPROPERTY, i, str, indent);
      }
   }
   public String dumpBeanNode(){
      StringBuffer str = new StringBuffer();
      str.append("Jdbcconnectionpool\n");	// NOI18N
      // The "\n  " indent puts each section on a new line under the "Jdbcconnectionpool" header.
      this.dump(str, "\n  ");	// NOI18N
      return str.toString();
   }
}
