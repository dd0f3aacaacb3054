/*
 * Stand-in for the IDE's schema2beans runtime, written for this project. It holds only the
 * members the project calls: parsing a stream to a DOM document, making an empty one, finding its
 * root element, and keeping the document a root bean was read from.
 */
package org.netbeans.modules.schema2beans;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class GraphManager {

	private Node document;

	public GraphManager(BaseBean root) {
	}

	public void setXmlDocument(Node document) {
		this.document = document;
	}

	/** The DOCTYPE of the document set here, so that BaseBean.write can repeat it. */
	DocumentType getDoctype() {
		return document instanceof Document ? ((Document) document).getDoctype() : null;
	}

	/**
	 * Parses a namespace-unaware DOM document. No external DTD or entity is ever fetched: the
	 * external DTD is not loaded and every external entity resolves to empty text. So with validate
	 * set, only a DTD given inline in the document can be checked, and any error fails the parse.
	 */
	public static Document createXmlDocument(InputStream in, boolean validate) throws Schema2BeansException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.setValidating(validate);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);	// NOI18N
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			builder.setErrorHandler(new ErrorHandler() {
				public void warning(SAXParseException e) {
				}
				public void error(SAXParseException e) throws SAXException {
					throw e;
				}
				public void fatalError(SAXParseException e) throws SAXException {
					throw e;
				}
			});
			return builder.parse(in);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new Schema2BeansException(Common.getMessage("CantParseXml_msg", e.getMessage()), e);	// NOI18N
		}
	}

	/** A new document holding only an empty root element of that name, or null if none can be made. */
	public static Document createRootElementNode(String name) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.appendChild(doc.createElement(name));
			return doc;
		} catch (ParserConfigurationException e) {
			return null;
		}
	}

	/** The root element of doc (or doc itself if it is an element) when it has that name, else null. */
	public static Node getElementNode(String name, Node doc) {
		Node root = doc instanceof Document ? ((Document) doc).getDocumentElement() : doc;
		if (root != null && root.getNodeType() == Node.ELEMENT_NODE && root.getNodeName().equals(name))
			return root;
		return null;
	}
}
