/*
 * Declares a streaming XML writer whose calls emit elements, attributes, namespaces, text,
 * comments, CDATA, processing instructions and a DTD; every write, flush and close may throw
 * XMLStreamException.
 */
package unnamed;

import javax.xml.stream.XMLStreamException;

public interface XmlWriter {
  
  public void writeFullAttribute(final String namespacePrefix, final String namespaceURI, final String name, final String value) throws XMLStreamException;
  
  public void writeNamespace(final String namespacePrefix, final String namespaceURI) throws XMLStreamException;
  
  public void writeAttribute(final String name, final String value) throws XMLStreamException;
  public void close() throws XMLStreamException;
  public void flush() throws XMLStreamException;
  
  public void writeProcessingInstruction(final String target, final String data) throws XMLStreamException;
  /**
   * Declares IllegalArgumentException instead of XMLStreamException.
   */
  public Object getProperty(final String name) throws IllegalArgumentException;
  /**
   * Arguments run local name, namespace URI, prefix.
   */
  public void writeStartElement(final String localname, final String namespaceURI, final String prefix) throws XMLStreamException;
  public void writeComment(final String data) throws XMLStreamException;
  public void writeDTD(final String dtd) throws XMLStreamException ;
  public void writeEndElement() throws XMLStreamException;
  public void writeCData(final String data) throws XMLStreamException;
  /**
   * Writes len characters of text starting at index start.
   */
  public void writeCharacters(final char[] text, final int start, final int len) throws XMLStreamException;
}
