/*
 * Builds the Java configuration element as a schema2beans bean. The constructor registers the
 * child elements and their attributes with BaseBean, and every accessor then reads or writes
 * through BaseBean using the name constants. Scalar settings are kept as String attributes.
 * ElementProperty and Jvmoptions are indexed lists, and Profiler, Security and Resources are
 * single children. The static comparators list belongs to the class and is handed to each new
 * instance. dump and dumpBeanNode render the child tree as indented text.
 */
package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

public class Java extends BaseBean
{
   /**
    * One list for the whole class, passed to the BaseBean constructor of each new instance;
    * addComparator and removeComparator change this same list.
    */
   static Vector comparators = new Vector();

   /**
    * Accessors and dump pass these strings to BaseBean, so each must match the name under which
    * its value is stored.
    */
   static public final String JAVAHOME = "Javahome";	// NOI18N
   static public final String DEBUG = "Debug";	// NOI18N
   static public final String DEBUGOPTIONS = "Debugoptions";	// NOI18N
   static public final String CLASSPATHPREFIX = "Classpathprefix";	// NOI18N
   static public final String SERVERCLASSPATH = "Serverclasspath";	// NOI18N
   static public final String CLASSPATHSUFFIX = "Classpathsuffix";	// NOI18N
   static public final String NATIVELIBRARYPATHPREFIX = "Nativelibrarypathprefix";	// NOI18N
   static public final String NATIVELIBRARYPATHSUFFIX = "Nativelibrarypathsuffix";	// NOI18N
   static public final String ENVCLASSPATHIGNORED = "Envclasspathignored";	// NOI18N
   static public final String JAVACOPTIONS = "Javacoptions";	// NOI18N
   static public final String BYTECODEPROCESSORS = "Bytecodeprocessors";	// NOI18N
   static public final String DYNAMICRELOADINTERVAL = "Dynamicreloadinterval";	// NOI18N
   static public final String LOGLEVEL = "Loglevel";	// NOI18N
   /**
    * The constant is named PROPERTY but holds "ElementProperty", and every PROPERTY lookup in this
    * class uses that stored string.
    */
   static public final String PROPERTY = "ElementProperty";	// NOI18N
   static public final String JVMOPTIONS = "Jvmoptions";	// NOI18N
   static public final String PROFILER = "Profiler";	// NOI18N
   static public final String SECURITY = "Security";	// NOI18N
   static public final String RESOURCES = "Resources";	// NOI18N

   /**
    * Delegates with options 1, which reaches initialize unchanged.
    */
   public Java() {
      this(1);
   }

   public Java(int options)
   {
      // The superclass call must come first; it receives the shared comparators list and version
      // 1.2.0.
      super(comparators, new Version(1, 2, 0));
      // properties and their attributes
      this.createProperty("PROPERTY", // NOI18N
         PROPERTY, 
         66096, 
         ElementProperty.class);
      // Each ElementProperty gets a name and a value attribute with identical arguments and no
      // choices or default.
      this.createAttribute(PROPERTY, "name", "Name",
                        257, 
                        null, null);
      this.createAttribute(PROPERTY, "value", "Value",
                        257, 
                        null, null);
      this.createProperty("JVMOPTIONS", // NOI18N
         JVMOPTIONS, 
         65840, 
         String.class);
      this.createProperty("PROFILER", // NOI18N
         PROFILER, 
         66064, 
         Profiler.class);
      // The two path attributes of Profiler share the same arguments and have no default.
      this.createAttribute(PROFILER, "classpath", "Classpath",
                        513, 
                        null, null);
      this.createAttribute(PROFILER, "nativelibrarypath", "Nativelibrarypath",
                        513, 
                        null, null);
      // Gets the eight listed spellings as its choices and "true" as its default.
      this.createAttribute(PROFILER, "enabled", "Enabled",
                        2, 
                        new String[]{"yes","no","on","off","1","0","true","false"}, "true");
      this.createProperty("SECURITY", // NOI18N
         SECURITY, 
         66064, 
         Security.class);
      // Security defaults: defaultrealm is "file", anonymousrole is "ANYONE" and audit is "false".
      // audit uses the same eight-word choice list as Profiler's enabled, while loglevel below has
      // nine choices and no default.
      this.createAttribute(SECURITY, "defaultrealm", "Defaultrealm",
                        1, 
                        null, "file");
      this.createAttribute(SECURITY, "anonymousrole", "Anonymousrole",
                        1, 
                        null, "ANYONE");
      this.createAttribute(SECURITY, "audit", "Audit",
                        2, 
                        new String[]{"yes","no","on","off","1","0","true","false"}, "false");
      this.createAttribute(SECURITY, "loglevel", "Loglevel",
                        514, 
                        new String[]{"finest","finer","fine","info","warning","failure","config","security","catastrophe"}, null);
      // Resources is registered with no attributes.
      this.createProperty("RESOURCES", // NOI18N
         RESOURCES, 
         66064, 
         Resources.class);
      // Runs only after every property and attribute above has been registered.
      this.initialize(options);
   }

   void initialize(int options)
   {
   }

   /**
    * Each scalar setter and getter pair goes straight to the attribute named by its constant. The
    * getter casts the stored value to String, so a value of any other type would raise
    * ClassCastException.
    */
   public void setJavahome(String value) {
      this.setAttributeValue(JAVAHOME, value);
   }

   public String getJavahome() {
      return (String)this.getAttributeValue(JAVAHOME);
   }

   public void setDebug(String value) {
      this.setAttributeValue(DEBUG, value);
   }

   public String getDebug() {
      return (String)this.getAttributeValue(DEBUG);
   }

   public void setDebugoptions(String value) {
      this.setAttributeValue(DEBUGOPTIONS, value);
   }

   public String getDebugoptions() {
      return (String)this.getAttributeValue(DEBUGOPTIONS);
   }

   public void setClasspathprefix(String value) {
      this.setAttributeValue(CLASSPATHPREFIX, value);
   }

   public String getClasspathprefix() {
      return (String)this.getAttributeValue(CLASSPATHPREFIX);
   }

   public void setServerclasspath(String value) {
      this.setAttributeValue(SERVERCLASSPATH, value);
   }

   public String getServerclasspath() {
      return (String)this.getAttributeValue(SERVERCLASSPATH);
   }

   public void setClasspathsuffix(String value) {
      this.setAttributeValue(CLASSPATHSUFFIX, value);
   }

   public String getClasspathsuffix() {
      return (String)this.getAttributeValue(CLASSPATHSUFFIX);
   }

   public void setNativelibrarypathprefix(String value) {
      this.setAttributeValue(NATIVELIBRARYPATHPREFIX, value);
   }

   public String getNativelibrarypathprefix() {
      return (String)this.getAttributeValue(NATIVELIBRARYPATHPREFIX);
   }

   public void setNativelibrarypathsuffix(String value) {
      this.setAttributeValue(NATIVELIBRARYPATHSUFFIX, value);
   }

   public String getNativelibrarypathsuffix() {
      return (String)this.getAttributeValue(NATIVELIBRARYPATHSUFFIX);
   }

   public void setEnvclasspathignored(String value) {
      this.setAttributeValue(ENVCLASSPATHIGNORED, value);
   }

   public String getEnvclasspathignored() {
      return (String)this.getAttributeValue(ENVCLASSPATHIGNORED);
   }

   public void setJavacoptions(String value) {
      this.setAttributeValue(JAVACOPTIONS, value);
   }

   public String getJavacoptions() {
      return (String)this.getAttributeValue(JAVACOPTIONS);
   }

   public void setBytecodeprocessors(String value) {
      this.setAttributeValue(BYTECODEPROCESSORS, value);
   }

   public String getBytecodeprocessors() {
      return (String)this.getAttributeValue(BYTECODEPROCESSORS);
   }

   public void setDynamicreloadinterval(String value) {
      this.setAttributeValue(DYNAMICRELOADINTERVAL, value);
   }

   public String getDynamicreloadinterval() {
      return (String)this.getAttributeValue(DYNAMICRELOADINTERVAL);
   }

   /**
    * LOGLEVEL names an attribute of this bean; it is separate from the loglevel attribute
    * registered on Security.
    */
   public void setLoglevel(String value) {
      this.setAttributeValue(LOGLEVEL, value);
   }

   public String getLoglevel() {
      return (String)this.getAttributeValue(LOGLEVEL);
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
      // The array form replaces the whole list at once, while the indexed form changes one entry.
      this.setValue(PROPERTY, value);
   }

   public ElementProperty[] getElementProperty() {
      // The result from BaseBean is cast to ElementProperty[].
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

   // Setting the value of a JVM option (changing an existing element)
   public void setJvmoptions(int index, String value) {
      // Jvmoptions entries are plain Strings, so their accessors cast to String and String[]
      // instead of to a bean type.
      this.setValue(JVMOPTIONS, index, value);
   }

   public String getJvmoptions(int index) {
      return (String)this.getValue(JVMOPTIONS, index);
   }

   // Setting the value of a JVM option (changing all existing elements)
   public void setJvmoptions(String[] value) {
      this.setValue(JVMOPTIONS, value);
   }

   public String[] getJvmoptions() {
      return (String[])this.getValues(JVMOPTIONS);
   }

   // Return the number of JVM options
   public int sizeJvmoptions()
   {
      return this.size(JVMOPTIONS);
   }

   // Adding a value
   public int addJvmoptions(String value) {
      return this.addValue(JVMOPTIONS, value);
   }

   // Removing a value
   public int removeJvmoptions(String value) {
      return this.removeValue(JVMOPTIONS, value);
   }

   // Setting the value of a JVM profiler (changing value)
   public void setProfiler(Profiler value) {
      // Profiler, Security and Resources are single children: setValue and getValue take no index
      // here, and dump reads their attributes at index 0.
      this.setValue(PROFILER, value);
   }

   public Profiler getProfiler() {
      return (Profiler)this.getValue(PROFILER);
   }

   // Setting the value of a JVM security (changing value)
   public void setSecurity(Security value) {
      this.setValue(SECURITY, value);
   }

   public Security getSecurity() {
      return (Security)this.getValue(SECURITY);
   }

   // Setting the value of a JVM resources (changing value)
   public void setResources(Resources value) {
      this.setValue(RESOURCES, value);
   }

   public Resources getResources() {
      return (Resources)this.getValue(RESOURCES);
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
      // With two entries this writes "ElementProperty[2]". Each "#0:" and "#1:" is then followed
      // by that entry's own dump one tab deeper, or by "null" when the slot is empty.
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
         // Called once per index, so each entry's attributes are written right after that entry.
         this.dumpAttributes(PROPERTY, i, str, indent);
      }
      str.append(indent);
      str.append("Jvmoptions["+this.sizeJvmoptions()+"]");	// NOI18N
      for(int i=0; i<this.sizeJvmoptions(); i++)
      {
         str.append(indent+"\t");
         str.append("#"+i+":");
         str.append(indent+"\t");
         str.append("<");	// NOI18N
         // Each string is trimmed and wrapped in angle brackets, so " -server " becomes
         // "<-server>" followed by a newline; a null entry prints "null".
         s = getJvmoptions(i);
         str.append((s==null?"null":s.trim()));	// NOI18N
         str.append(">\n");
         this.dumpAttributes(JVMOPTIONS, i, str, indent);
      }
      str.append(indent);
      str.append("Profiler");	// NOI18N
      n = (BaseBean) getProfiler();
      if (n != null) {
         n.dump(str, indent + "\t");	// NOI18N
      }
      else {
         str.append(indent+"\tnull");	// NOI18N
      }
      // A single child's attributes are read at index 0.
      this.dumpAttributes(PROFILER, 0, str, indent);
      str.append(indent);
      str.append("Security");	// NOI18N
      n = (BaseBean) getSecurity();
      if (n != null) {
         n.dump(str, indent + "\t");	// NOI18N
      }
      else {
         str.append(indent+"\tnull");	// NOI18N
      }
      this.dumpAttributes(SECURITY, 0, str, indent);
      str.append(indent);
      str.append("Resources");	// NOI18N
      n = (BaseBean) getResources();
      if (n != null) {
         n.dump(str, indent + "\t");	// NOI18N
      }
      else {
         str.append(indent+"\tnull");	// NOI18N
      }
      this.dumpAttributes(RESOURCES, 0, str, indent);
   }
   public String dumpBeanNode(){
      StringBuffer str = new StringBuffer();
      str.append("Java\n");	// NOI18N
      // Because the indent begins with "\n", each section starts on a new line under the "Java"
      // header, and nested dumps add one tab per level.
      this.dump(str, "\n  ");	// NOI18N
      return str.toString();
   }
}
