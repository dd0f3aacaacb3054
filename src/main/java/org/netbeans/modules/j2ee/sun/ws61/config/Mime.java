package org.netbeans.modules.j2ee.sun.ws61.config;

import java.util.Vector;

import org.netbeans.modules.schema2beans.BaseBean;
import org.netbeans.modules.schema2beans.BeanComparator;
import org.netbeans.modules.schema2beans.Common;
import org.netbeans.modules.schema2beans.ValidateException;
import org.netbeans.modules.schema2beans.Version;

/**
 * Holds a mime file reference and a repeated Type list. Each entry is a Boolean, and its type,
 * language, encoding and extensions live in attributes at the same index.
 */
public class Mime extends BaseBean {

  /**
   * Static, so one list is shared by every Mime instance.
   */
  static Vector comparators = new Vector();

	public static final String ID = "Id";
	public static final String FILE = "File";

	public static final String TYPE = "Type";
	public static final String TYPETYPE = "TypeType";
	public static final String TYPELANGUAGE = "TypeLanguage";
	public static final String TYPEENCODING = "TypeEncoding";
	public static final String TYPEEXTENSIONS = "TypeExtensions";

	public Mime() {
		this(1);
	}

	public Mime(int options)
	{
		super(comparators, new Version(1, 2, 0));
		// The four attributes below attach to each TYPE entry, so the property is declared before
		// them.
		this.createProperty("TYPE", TYPE,
			66352, Boolean.class);
// Attribute 'type' for property TYPE
		this.createAttribute(TYPE, "type", "Type",
						513,
						null, null);
// Attribute 'language' for property TYPE
		this.createAttribute(TYPE, "language", "Language",
						513,
						null, null);
// Attribute 'encoding' for property TYPE
		this.createAttribute(TYPE, "encoding", "Encoding",
						513,
						null, null);
// Attribute 'extensions' for property TYPE
		this.createAttribute(TYPE, "extensions", "Extensions",
						257,
						null, null);
		this.initialize(options);
	}

	public void setId(String value) {
		this.setAttributeValue(ID, value);
	}

	public String getId()
	{
		return this.getAttributeValue(ID);
	}

	public void setFile(String value) {
		this.setAttributeValue(FILE, value);
	}

	public String getFile()
	{
		return this.getAttributeValue(FILE);
	}

	// Setting property TYPE.isType
		// This attribute is an array
	public void setType(int index, boolean value) {
		this.setValue(TYPE, index, value ? Boolean.TRUE : Boolean.FALSE);
	}

	// Getting property TYPE.isType
		// This attribute is an array
	public boolean isType(int index) {
		Boolean ret = (Boolean) this.getValue(TYPE, index);
		// An entry holding no value falls back to Common's default for this scalar type instead of
		// being unboxed as null.
		if (ret == null) ret =
		(Boolean) Common.defaultScalarValue(768);
		return ret.booleanValue();
	}

	// Setting property TYPE.isType
		// This attribute is an array
	public void setType(boolean[] value) {
		Boolean[] values = null;
		// A null array is passed on as null, not as an empty array.
		if (value != null) {
			values = new Boolean[value.length];
			for (int i = 0; i < value.length; ++i)
				values[i] = new Boolean(value[i]);
		}
		this.setValue(TYPE, values);
	}

	// Getting property TYPE.isType
		// This attribute is an array
	public boolean[] getType() {
		boolean[] ret = null;
		Boolean[] values =
			(Boolean[]) this.getValues(TYPE);
		// Returns null, not an empty array, when there are no values; otherwise it returns a fresh
		// primitive copy, so changing that copy leaves the bean unchanged.
		if (values != null) {
			ret = new boolean[values.length];
			for (int i = 0; i < values.length; ++i)
				ret[i] = values[i].booleanValue();
		}
		return ret;
	}

	// Return the number of properties
	public int sizeType() {
		return this.size(TYPE);
	}

	// Add a new element returning its index in the list
	public int addType(boolean value) {
		return this.addValue(TYPE, value ? Boolean.TRUE : Boolean.FALSE);
	}

	//
	// Remove an element using its reference
	// Returns the index the element had in the list
	//
	public int removeType(boolean value) {
		// This overload takes a boolean; a call with an int picks removeType(int) and removes by
		// position instead.
		return this.removeValue(TYPE, value ? Boolean.TRUE : Boolean.FALSE);
	}

	// Remove an element using its index (position in this property)
	public void removeType(int index) {
		this.removeValue(TYPE , index);
	}

	public void setTypeType(int index, String value) {
		// With no Type entries, an empty one is added first so the attribute has an entry to
		// attach to. The other Type attribute setters do the same.
		if (this.size(TYPE) == 0) this.addValue(TYPE, Boolean.TRUE);
		this.setAttributeValue(TYPE, index, "Type", value);
	}

	public String getTypeType(int index) {
		// With no entries this returns null without using the index. The other Type attribute
		// getters do the same.
		if (this.size(TYPE) == 0) return null;
		return this.getAttributeValue(TYPE, index, "Type");
	}

	public void setTypeLanguage(int index, String value) {
		if (this.size(TYPE) == 0) this.addValue(TYPE, Boolean.TRUE);
		this.setAttributeValue(TYPE, index, "Language", value);
	}

	public String getTypeLanguage(int index) {
		if (this.size(TYPE) == 0) return null;
		return this.getAttributeValue(TYPE, index, "Language");
	}

	public void setTypeEncoding(int index, String value) {
		if (this.size(TYPE) == 0) this.addValue(TYPE, Boolean.TRUE);
		this.setAttributeValue(TYPE, index, "Encoding", value);
	}

	public String getTypeEncoding(int index) {
		if (this.size(TYPE) == 0) return null;
		return this.getAttributeValue(TYPE, index, "Encoding");
	}

	public void setTypeExtensions(int index, String value) {
		if (this.size(TYPE) == 0) this.addValue(TYPE, Boolean.TRUE);
		this.setAttributeValue(TYPE, index, "Extensions", value);
	}

	public String getTypeExtensions(int index) {
		if (this.size(TYPE) == 0) return null;
		return this.getAttributeValue(TYPE, index, "Extensions");
	}


	//
	// Registers a comparator used for bean specific properties
	//
	public static void addComparator(BeanComparator c)
	{
		// Vector keeps duplicates; removeComparator drops only the first match.
		comparators.add(c);
	}

	public static void removeComparator(BeanComparator c)
	{
		comparators.remove(c);
	}


	/**
	 * Empty body: this method never throws ValidateException.
	 */
	public void validate() throws ValidateException {
	}


	//
	// Append a readable dump of this bean's content to str
	//
	@Override
	public void dump(StringBuffer str, String indent){
		str.append(indent).append("Type["+this.sizeType()+"]");	// NOI18N
		// The size is read again on every pass. Each entry prints through isType, so an entry with
		// no value shows the default.
		for(int i=0; i<this.sizeType(); i++)
		{
			str.append(indent+"\t");
			str.append("#"+i+":");
			str.append(indent+"\t");
			str.append(this.isType(i) ? "true" : "false");
		this.dumpAttributes(TYPE, i, str, indent);
		}
	}

	public String dumpBeanNode(){
		StringBuffer str = new StringBuffer();
		str.append("Mime\n");
		this.dump(str, "\n  ");	// NOI18N
		return str.toString();
	}

	void initialize(int options)
	{
	}

}
