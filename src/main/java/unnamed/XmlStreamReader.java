/*
 * Declares a pull-style XML reader built on the javax.xml.stream types. Callers step through
 * events with hasNext and next, read the current event's kind, name, text, attributes and
 * namespaces by index, and close the reader when done, and any read failure is raised as
 * XMLStreamException.
 */
package unnamed;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

public interface XmlStreamReader {

    int getEventType();

    boolean hasNext() throws XMLStreamException;

    int next() throws XMLStreamException;

    void close() throws XMLStreamException;

    String getNamespaceURI();

    boolean isStartElement();

    boolean isEndElement();

    String getAttributeValue(int nsindex);

    int getAttributeCount();

    boolean isAttributeSpecified(int index);

    QName getAttributeName(int index);

    String getAttributeNamespace(int index);

    String getAttributePrefix(int index);

    String getLocalName();

    QName getName();

    XmlLocation getLocation();

    String getText();

    int getNamespaceCount();

    String getPIData();

    String getNamespaceAt(int index);

    String getNamespacePrefix(int index);

    String getVersion();

    String getEncoding();

    String getEncodingScheme();
}
