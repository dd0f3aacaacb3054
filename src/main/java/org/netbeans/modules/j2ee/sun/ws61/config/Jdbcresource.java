/*
 * Builds a JDBC resource element as a schema2beans bean. Its scalar settings are kept as String
 * attributes, alongside a single Description string and a list of ElementProperty children. The
 * constructor registers Description and ElementProperty with BaseBean, along with
 * ElementProperty's name and value attributes. The accessors then go through BaseBean by name
 * constant. dump writes Description and then the list as indented text.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Jdbcresource extends BaseBean
{
   /**
    * A single list for the class, passed to each instance's BaseBean constructor and changed by
    * addComparator and removeComparator.
    */
   static Vector comparators = new Vector();

   static public final String JNDINAME = "Jndiname";	// NOI18N
   static public final String POOLNAME = "Poolname";	// NOI18N
   static public final String ENABLED = "Enabled";	// NOI18N
   static public final String DESCRIPTION = "Description";	// NOI18N
   /**
    * The constant is named PROPERTY but holds "ElementProperty", which is the name every PROPERTY
    * lookup uses.
    */
   static public final String PROPERTY = "ElementProperty";	// NOI18N

   public Jdbcresource() {
      this(1);
   }

   public Jdbcresource(int options)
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
      // These attributes belong to ElementProperty, so they are created after that property is
      // registered.
      this.createAttribute(PROPERTY, "name", "Name",
                        257, 
                        null, null);
      this.createAttribute(PROPERTY, "value", "Value",
                        257, 
                        null, null);
      // Runs only after the properties and attributes have been registered.
      this.initialize(options);
   }

   void initialize(int options)
   {
   }

   /**
    * Jndiname, Poolname and Enabled are String attributes, so Enabled is stored as text rather
    * than as a boolean.
    */
   public void setJndiname(String value) {
      this.setAttributeValue(JNDINAME, value);
   }

   public String getJndiname() {
      return (String)this.getAttributeValue(JNDINAME);
   }

   public void setPoolname(String value) {
      this.setAttributeValue(POOLNAME, value);
   }

   public String getPoolname() {
      return (String)this.getAttributeValue(POOLNAME);
   }

   public void setEnabled(String value) {
      this.setAttributeValue(ENABLED, value);
   }

   public String getEnabled() {
      return (String)this.getAttributeValue(ENABLED);
   }

   // Setting the value of the description (changing an existing value)
   public void setDescription(String value) {
      // Description is a single registered child element, so it uses setValue and getValue with no
      // index.
      this.setValue(DESCRIPTION, value);
   }

   // get DESCRIPTION element value
   public String getDescription() {
      return (String)this.getValue(DESCRIPTION);
   }

   // Setting the value of a element property (changing an existing element)
   public void setElementProperty(int index, ElementProperty value) {
         this.setValue(PROPERTY, index, value);
   }

   public ElementProperty getElementProperty(int index) {
      return (ElementProperty)this.getValue(PROPERTY, index);
   }

   // Setting the value of a element property (changing all existing elements)
   public void setElementProperty(ElementProperty[] value) {
      // Replaces the whole ElementProperty list, while the indexed setter changes only one entry.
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

   static public void addComparator(BeanComparator c)
   {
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
      s = getDescription();
      str.append((s==null?"null":s.trim()));	// NOI18N
      str.append(">\n");
      this.dumpAttributes(DESCRIPTION, 0, str, indent);
      str.append(indent);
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
         // Called once per index, so each entry's attributes follow that entry.
         this.dumpAttributes(PROPERTY, i, str, indent);
      }
   }
   public String dumpBeanNode(){
      StringBuffer str = new StringBuffer();
      str.append("Jdbcresource\n");	// NOI18N
      // The "\n  " indent starts each section on a new line under the "Jdbcresource" header.
      this.dump(str, "\n  ");	// NOI18N
      return str.toString();
   }
}
