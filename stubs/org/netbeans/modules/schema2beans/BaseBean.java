/*
 * Stand-in for the IDE's schema2beans runtime, written for this project. It holds only the
 * members the project's beans call: registering the properties and attributes of an XML element,
 * reading and writing their values by bean name, filling a bean tree from a DOM element and writing
 * it back as XML.
 */
package org.netbeans.modules.schema2beans;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * One bean per XML element. A bean registers its child elements as properties (createProperty),
 * the attributes of those children (createAttribute with a property name) and the attributes of
 * its own element (createAttribute without one); everything is then read and written by bean name.
 * <p>
 * Attribute values live with the element they belong to: a bean's own attributes in the bean
 * itself, so for a bean-typed child the child bean's map is that element's attributes; a text or
 * boolean child keeps one map per element. The registrations only give the XML names and the
 * defaults: a bean's attribute is declared either by the property of the parent that holds it, or
 * by the bean itself.
 * <p>
 * The state is transient: a serializable subclass must call init and re-register, as
 * Server.readObject does.
 */
public abstract class BaseBean implements Serializable {

	// The kind of value of a property is (type & KIND), how many it holds (type & COUNT).
	private static final int KIND = 0xF00;
	private static final int BEAN = 0x200;
	private static final int BOOLEAN = 0x300;	// an empty element: there (TRUE) or not
	private static final int COUNT = 0xF0;
	private static final int ANY = 0x30;
	private static final int ONE_OR_MORE = 0x40;

	private static final String STEP = "  ";	// NOI18N

	/** A registered attribute: its XML name, bean name and declared default. */
	private static final class Attr {
		final String dtdName;
		final String beanName;
		final String defaultValue;

		Attr(String dtdName, String beanName, String defaultValue) {
			this.dtdName = dtdName;
			this.beanName = beanName;
			this.defaultValue = defaultValue;
		}
	}

	/** A registered child element, with its values in document order. */
	private static final class Prop {
		final String dtdName;
		final int type;
		final Class<?> cls;
		final Map<String, Attr> attrs = new LinkedHashMap<>();
		final List<Object> values = new ArrayList<>();
		// The attributes of each element, parallel to values; unused for bean elements, whose
		// attributes are the bean's own.
		final List<Map<String, String>> slots = new ArrayList<>();

		Prop(String dtdName, int type, Class<?> cls) {
			this.dtdName = dtdName;
			this.type = type;
			this.cls = cls;
		}

		boolean isBean() {
			return (type & KIND) == BEAN;
		}

		boolean isBoolean() {
			return (type & KIND) == BOOLEAN;
		}

		boolean isIndexed() {
			return (type & COUNT) == ANY || (type & COUNT) == ONE_OR_MORE;
		}
	}

	private transient Map<String, Prop> props;	// by bean name, in registration order
	private transient Map<String, Attr> ownAttrs;	// this element's attributes that it registered itself
	private transient Map<String, String> attrs;	// this element's attribute values, by bean name
	private transient Prop owner;	// the parent's property holding this bean, null if none
	private transient String rootName;
	private transient Vector<?> comparators;
	private transient Version version;
	protected transient GraphManager graphManager;

	public BaseBean(Vector<?> comparators, Version version) {
		init(comparators, version);
	}

	/** Sets up empty tables, as a new bean has them; the registrations must be made again after. */
	protected void init(Vector<?> comparators, Version version) {
		this.comparators = comparators;
		this.version = version;
		props = new LinkedHashMap<>();
		ownAttrs = new LinkedHashMap<>();
		attrs = new LinkedHashMap<>();
		owner = null;
		rootName = null;
		graphManager = null;
	}

	protected GraphManager graphManager() {
		return graphManager;
	}

	public abstract void dump(StringBuffer str, String indent);

	public abstract void validate() throws ValidateException;

	// ----- Registration

	/** A size hint; the tables here grow as needed. */
	protected void initPropertyTables(int size) {
	}

	protected void createRoot(String dtdName, String beanName, int type, Class<?> cls) {
		rootName = dtdName;
	}

	protected void createProperty(String dtdName, String beanName, int type, Class<?> cls) {
		props.put(beanName, new Prop(dtdName, type, cls));
	}

	/** An attribute of the child elements of a property. */
	protected void createAttribute(String property, String dtdName, String beanName, int type, String[] values, String defaultValue) {
		prop(property).attrs.put(beanName, new Attr(dtdName, beanName, defaultValue));
	}

	/** An attribute of this bean's own element. */
	protected void createAttribute(String dtdName, String beanName, int type, String[] values, String defaultValue) {
		ownAttrs.put(beanName, new Attr(dtdName, beanName, defaultValue));
	}

	private Prop prop(String name) {
		Prop p = props.get(name);
		if (p == null)
			throw new IllegalArgumentException(Common.getMessage("UnknownProperty_msg", name, getClass().getName()));	// NOI18N
		return p;
	}

	private Prop propByDtdName(String dtdName) {
		for (Prop p : props.values())
			if (p.dtdName.equals(dtdName))
				return p;
		return null;
	}

	// ----- Values

	public Object getValue(String name) {
		Prop p = prop(name);
		return p.values.isEmpty() ? null : p.values.get(0);
	}

	public Object getValue(String name, int index) {
		return prop(name).values.get(index);
	}

	/** All values, in an array of the property's registered class. */
	public Object[] getValues(String name) {
		Prop p = prop(name);
		return p.values.toArray((Object[]) Array.newInstance(p.cls, 0));
	}

	public int size(String name) {
		return prop(name).values.size();
	}

	/** Sets the only value of a property; null removes it. */
	public void setValue(String name, Object value) {
		Prop p = prop(name);
		if (value == null)
			clear(p);
		else if (p.values.isEmpty())
			add(p, value);
		else
			put(p, 0, value);
	}

	/** Replaces the value at index, or appends one when index is the size. */
	public void setValue(String name, int index, Object value) {
		Prop p = prop(name);
		if (index == p.values.size())
			add(p, value);
		else
			put(p, index, value);
	}

	/** Replaces all values; null leaves none. */
	public void setValue(String name, Object[] values) {
		Prop p = prop(name);
		clear(p);
		if (values != null)
			for (Object v : values)
				add(p, v);
	}

	/** Appends a value and returns its index. */
	public int addValue(String name, Object value) {
		Prop p = prop(name);
		add(p, value);
		return p.values.size() - 1;
	}

	/** Removes the first value equal to the given one and returns its former index, or -1. */
	public int removeValue(String name, Object value) {
		Prop p = prop(name);
		int index = p.values.indexOf(value);
		if (index >= 0)
			remove(p, index);
		return index;
	}

	public void removeValue(String name, int index) {
		remove(prop(name), index);
	}

	private static Object convert(Prop p, Object value) {
		if (value != null && !p.cls.isInstance(value))
			throw new IllegalArgumentException(Common.getMessage("WrongValueClass_msg", p.dtdName, value.getClass().getName()));	// NOI18N
		return value;
	}

	private static void add(Prop p, Object value) {
		value = convert(p, value);
		p.values.add(value);
		p.slots.add(new LinkedHashMap<>());
		adopt(p, value);
	}

	private static void put(Prop p, int index, Object value) {
		value = convert(p, value);
		release(p, p.values.set(index, value));
		adopt(p, value);
	}

	private static void remove(Prop p, int index) {
		release(p, p.values.remove(index));
		p.slots.remove(index);
	}

	private static void clear(Prop p) {
		while (!p.values.isEmpty())
			remove(p, p.values.size() - 1);
	}

	private static void adopt(Prop p, Object value) {
		if (value instanceof BaseBean)
			((BaseBean) value).owner = p;
	}

	private static void release(Prop p, Object value) {
		if (value instanceof BaseBean && ((BaseBean) value).owner == p)
			((BaseBean) value).owner = null;
	}

	// ----- Attributes

	/** An attribute of this bean's own element; unset, it reads as its declared default. */
	public String getAttributeValue(String name) {
		return read(attrs, ownAttr(name), name);
	}

	/** Sets an attribute of this bean's own element; null removes it. */
	public void setAttributeValue(String name, String value) {
		store(attrs, ownAttr(name), name, value);
	}

	public String getAttributeValue(String property, String name) {
		return getAttributeValue(property, 0, name);
	}

	/** An attribute of the child element at index; null when there is no such element. */
	public String getAttributeValue(String property, int index, String name) {
		Prop p = prop(property);
		if (p.isBean()) {
			BaseBean bean = index < p.values.size() ? (BaseBean) p.values.get(index) : null;
			return bean == null ? null : bean.getAttributeValue(name);
		}
		return index < p.values.size() ? read(p.slots.get(index), find(p.attrs, name), name) : null;
	}

	public void setAttributeValue(String property, String name, String value) {
		setAttributeValue(property, 0, name, value);
	}

	/** Sets an attribute of the child element at index, which must exist. */
	public void setAttributeValue(String property, int index, String name, String value) {
		Prop p = prop(property);
		Object element = p.values.get(index);
		if (p.isBean())
			((BaseBean) element).setAttributeValue(name, value);
		else
			store(p.slots.get(index), find(p.attrs, name), name, value);
	}

	/** Appends the attributes set on the child element at index, one per line. */
	public void dumpAttributes(String property, int index, StringBuffer str, String indent) {
		Prop p = prop(property);
		if (index < 0 || index >= p.values.size() || p.values.get(index) == null)
			return;
		Map<String, String> values = p.isBean() ? ((BaseBean) p.values.get(index)).attrs : p.slots.get(index);
		for (Map.Entry<String, String> e : values.entrySet())
			str.append(indent).append("\t  attr: ").append(e.getKey()).append('=').append(e.getValue());	// NOI18N
	}

	/** The registration of one of this element's attributes: the holding property's, else its own. */
	private Attr ownAttr(String name) {
		Attr a = owner == null ? null : find(owner.attrs, name);
		return a != null ? a : find(ownAttrs, name);
	}

	/** A registration by bean name, else by XML name. */
	private static Attr find(Map<String, Attr> registered, String name) {
		Attr a = registered.get(name);
		return a != null ? a : byDtdName(registered, name);
	}

	private static Attr byDtdName(Map<String, Attr> registered, String dtdName) {
		if (registered != null)
			for (Attr a : registered.values())
				if (a.dtdName.equals(dtdName))
					return a;
		return null;
	}

	private static String read(Map<String, String> values, Attr attr, String name) {
		String value = values.get(attr == null ? name : attr.beanName);
		return value != null || attr == null ? value : attr.defaultValue;
	}

	private static void store(Map<String, String> values, Attr attr, String name, String value) {
		String key = attr == null ? name : attr.beanName;
		if (value == null)
			values.remove(key);
		else
			values.put(key, value);
	}

	// ----- Reading XML

	/**
	 * Fills this bean from an element: its attributes, then each child element whose name a
	 * property was registered with; other elements and attributes are left out.
	 */
	protected void createBean(Node node, GraphManager manager) {
		if (manager != null)
			graphManager = manager;
		if (node instanceof Document)
			node = ((Document) node).getDocumentElement();
		readAttributes(node, attrs, owner == null ? null : owner.attrs, ownAttrs);
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			Prop p = child.getNodeType() == Node.ELEMENT_NODE ? propByDtdName(child.getNodeName()) : null;
			if (p == null)
				continue;
			Object value = p.isBean() ? newBean(p.cls) : p.isBoolean() ? Boolean.TRUE : child.getTextContent();
			if (!p.isIndexed())
				clear(p);
			add(p, value);
			if (p.isBean())	// after add, so that the attributes are matched with p's
				((BaseBean) value).createBean(child, null);
			else
				readAttributes(child, p.slots.get(p.slots.size() - 1), p.attrs, null);
		}
	}

	private static BaseBean newBean(Class<?> cls) {
		try {
			return (BaseBean) cls.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(Common.getMessage("CantInstantiateBean_msg", cls.getName()), e);	// NOI18N
		}
	}

	private static void readAttributes(Node element, Map<String, String> into, Map<String, Attr> registered, Map<String, Attr> alsoRegistered) {
		NamedNodeMap list = element.getAttributes();
		for (int i = 0; i < list.getLength(); i++) {
			Node a = list.item(i);
			Attr attr = byDtdName(registered, a.getNodeName());
			if (attr == null)
				attr = byDtdName(alsoRegistered, a.getNodeName());
			if (attr != null)
				into.put(attr.beanName, a.getNodeValue());
		}
	}

	// ----- Writing XML

	/**
	 * Writes this bean as an XML document in UTF-8: the attributes that were set (not unset
	 * defaults) and the child elements in registration order. A FALSE boolean element is left out.
	 * A root read from a document with a DOCTYPE repeats it.
	 */
	public void write(OutputStream out) throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");	// NOI18N
		DocumentType doctype = owner == null && graphManager != null ? graphManager.getDoctype() : null;
		if (doctype != null) {
			xml.append("<!DOCTYPE ").append(doctype.getName());	// NOI18N
			if (doctype.getPublicId() != null)
				xml.append(" PUBLIC \"").append(doctype.getPublicId()).append("\" \"").append(doctype.getSystemId()).append('"');	// NOI18N
			else if (doctype.getSystemId() != null)
				xml.append(" SYSTEM \"").append(doctype.getSystemId()).append('"');	// NOI18N
			xml.append(">\n");
		}
		toXml(xml, owner, "");
		out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
		out.flush();
	}

	/** This bean as the element of property via (null for the root), at that indent. */
	private void toXml(StringBuilder xml, Prop via, String indent) {
		String name = via != null ? via.dtdName : rootName != null ? rootName : getClass().getSimpleName();
		xml.append(indent).append('<').append(name);
		appendAttributes(xml, attrs, via == null ? null : via.attrs, ownAttrs);
		int open = xml.length();
		xml.append(">\n");
		int body = xml.length();
		for (Prop p : props.values()) {
			for (int i = 0; i < p.values.size(); i++) {
				Object value = p.values.get(i);
				if (value == null || Boolean.FALSE.equals(value))
					continue;
				if (value instanceof BaseBean) {
					((BaseBean) value).toXml(xml, p, indent + STEP);
					continue;
				}
				xml.append(indent).append(STEP).append('<').append(p.dtdName);
				appendAttributes(xml, p.slots.get(i), p.attrs, null);
				if (p.isBoolean())
					xml.append("/>\n");
				else
					xml.append('>').append(escape(value.toString(), false)).append("</").append(p.dtdName).append(">\n");
			}
		}
		if (xml.length() == body)
			xml.replace(open, body, "/>\n");
		else
			xml.append(indent).append("</").append(name).append(">\n");
	}

	/**
	 * The attributes that are set, registered ones first in registration order; one that no
	 * registration names is written under the name it was set with.
	 */
	private static void appendAttributes(StringBuilder xml, Map<String, String> values, Map<String, Attr> registered, Map<String, Attr> alsoRegistered) {
		Set<String> done = new HashSet<>();
		for (Map<String, Attr> regs : Arrays.asList(registered, alsoRegistered))
			if (regs != null)
				for (Attr a : regs.values())
					if (values.containsKey(a.beanName) && done.add(a.beanName))
						appendAttribute(xml, a.dtdName, values.get(a.beanName));
		for (Map.Entry<String, String> e : values.entrySet())
			if (done.add(e.getKey()))
				appendAttribute(xml, e.getKey(), e.getValue());
	}

	private static void appendAttribute(StringBuilder xml, String name, String value) {
		xml.append(' ').append(name).append("=\"").append(escape(value, true)).append('"');
	}

	private static String escape(String s, boolean attribute) {
		StringBuilder out = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '\r': out.append("&#13;"); break;
			case '"': out.append(attribute ? "&quot;" : "\""); break;
			case '\n': out.append(attribute ? "&#10;" : "\n"); break;
			case '\t': out.append(attribute ? "&#9;" : "\t"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
