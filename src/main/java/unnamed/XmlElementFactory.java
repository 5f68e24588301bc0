package unnamed;

import javax.xml.stream.XMLStreamException;

/**
 * Turns one element, given by namespace, local name, prefix and value, into an object.
 */
public interface XmlElementFactory {
  Object parseElement(String namespace, String localName, String prefix, String value)
      throws XMLStreamException;
}
