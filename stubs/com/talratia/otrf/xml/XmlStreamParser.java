package com.talratia.otrf.xml;

import com.talratia.otrf.io.StreamReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for the vendor device-risk SDK's XML stream parser (not served by any registry): an
 * XmlPullParser over a compiled (binary) XML file read straight from an APK.
 */
public final class XmlStreamParser implements XmlPullParser {

    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_START_NAMESPACE = 0x0100;
    private static final int CHUNK_END_NAMESPACE = 0x0101;
    private static final int CHUNK_START_ELEMENT = 0x0102;
    private static final int CHUNK_END_ELEMENT = 0x0103;
    private static final int CHUNK_CDATA = 0x0104;
    private static final int UTF8_FLAG = 0x100;

    private InputStream input;
    private ByteBuffer data;
    private String[] strings = new String[0];
    private int position;
    private int eventType = START_DOCUMENT;
    private int depth;
    private int lineNumber = -1;
    private String namespace;
    private String name;
    private String text;
    private final List<String[]> attributes = new ArrayList<>();
    private final List<String[]> namespaces = new ArrayList<>();
    private int[] namespaceCounts = new int[8];
    private int pendingNamespaces;
    private boolean endPending;

    /** Takes the stream, which stays open and is read whole at the first event. */
    public void setInput(InputStream inputStream) {
        input = inputStream;
        data = null;
        strings = new String[0];
        attributes.clear();
        namespaces.clear();
        namespaceCounts = new int[8];
        pendingNamespaces = 0;
        depth = 0;
        eventType = START_DOCUMENT;
        endPending = false;
    }

    private void load() throws XmlPullParserException, IOException {
        if (input == null) {
            throw new XmlPullParserException("No input set", this, null);
        }
        byte[] bytes = StreamReader.readAll(input);
        data = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Skips the file header; the chunks follow it.
        position = bytes.length >= 8 ? (data.getShort(2) & 0xffff) : bytes.length;
    }

    @Override
    public void setInput(InputStream inputStream, String inputEncoding) throws XmlPullParserException {
        setInput(inputStream);
    }

    @Override
    public void setInput(Reader in) throws XmlPullParserException {
        throw new XmlPullParserException("Compiled XML is read from a byte stream only");
    }

    @Override
    public int next() throws XmlPullParserException, IOException {
        if (data == null) {
            load();
        }
        if (endPending) {
            endPending = false;
            depth--;
        }
        if (eventType == END_DOCUMENT) {
            return eventType;
        }
        text = null;
        attributes.clear();
        while (position + 8 <= data.limit()) {
            int start = position;
            int type = data.getShort(start) & 0xffff;
            int headerSize = data.getShort(start + 2) & 0xffff;
            int size = data.getInt(start + 4);
            if (size < 8 || start + size > data.limit()) {
                throw new XmlPullParserException("Bad chunk at " + start, this, null);
            }
            position = start + size;
            switch (type) {
                case CHUNK_STRING_POOL:
                    readStringPool(start, headerSize);
                    break;
                case CHUNK_START_NAMESPACE:
                    if (pendingNamespaces == 0) {
                        // Declarations of closed elements are dropped before the next ones.
                        while (namespaces.size() > namespaceCounts[depth]) {
                            namespaces.remove(namespaces.size() - 1);
                        }
                    }
                    namespaces.add(new String[]{string(data.getInt(start + headerSize)),
                            string(data.getInt(start + headerSize + 4))});
                    pendingNamespaces++;
                    break;
                case CHUNK_END_NAMESPACE:
                    break;
                case CHUNK_START_ELEMENT:
                    readStartElement(start, headerSize);
                    return eventType = START_TAG;
                case CHUNK_END_ELEMENT:
                    lineNumber = data.getInt(start + 8);
                    namespace = string(data.getInt(start + headerSize));
                    name = string(data.getInt(start + headerSize + 4));
                    endPending = true;
                    return eventType = END_TAG;
                case CHUNK_CDATA:
                    lineNumber = data.getInt(start + 8);
                    text = string(data.getInt(start + headerSize));
                    return eventType = TEXT;
                default:
                    // The resource id map and unknown chunks carry nothing this parser reports.
                    break;
            }
        }
        name = null;
        namespace = null;
        return eventType = END_DOCUMENT;
    }

    private void readStringPool(int start, int headerSize) {
        int count = data.getInt(start + 8);
        int flags = data.getInt(start + 16);
        int stringsStart = start + data.getInt(start + 20);
        boolean utf8 = (flags & UTF8_FLAG) != 0;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int offset = stringsStart + data.getInt(start + headerSize + i * 4);
            strings[i] = utf8 ? readUtf8(offset) : readUtf16(offset);
        }
    }

    private String readUtf8(int offset) {
        // The UTF-16 length comes first, then the byte length, each one or two bytes long.
        int p = offset;
        p += ((data.get(p) & 0x80) != 0) ? 2 : 1;
        int length = data.get(p) & 0xff;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7f) << 8) | (data.get(p + 1) & 0xff);
            p += 2;
        } else {
            p += 1;
        }
        return new String(data.array(), p, length, StandardCharsets.UTF_8);
    }

    private String readUtf16(int offset) {
        int p = offset;
        int length = data.getShort(p) & 0xffff;
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7fff) << 16) | (data.getShort(p + 2) & 0xffff);
            p += 4;
        } else {
            p += 2;
        }
        return new String(data.array(), p, length * 2, StandardCharsets.UTF_16LE);
    }

    private void readStartElement(int start, int headerSize) {
        lineNumber = data.getInt(start + 8);
        int ext = start + headerSize;
        namespace = string(data.getInt(ext));
        name = string(data.getInt(ext + 4));
        int attributeStart = data.getShort(ext + 8) & 0xffff;
        int attributeSize = data.getShort(ext + 10) & 0xffff;
        int attributeCount = data.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < attributeCount; i++) {
            int a = ext + attributeStart + i * attributeSize;
            String attributeNamespace = string(data.getInt(a));
            String attributeName = string(data.getInt(a + 4));
            int rawValue = data.getInt(a + 8);
            int dataType = data.get(a + 15) & 0xff;
            int value = data.getInt(a + 16);
            attributes.add(new String[]{attributeNamespace, attributeName,
                    rawValue != -1 ? string(rawValue) : typedValue(dataType, value)});
        }
        depth++;
        if (depth >= namespaceCounts.length) {
            int[] grown = new int[depth + 8];
            System.arraycopy(namespaceCounts, 0, grown, 0, namespaceCounts.length);
            namespaceCounts = grown;
        }
        namespaceCounts[depth] = namespaceCounts[depth - 1] + pendingNamespaces;
        pendingNamespaces = 0;
    }

    private String typedValue(int dataType, int value) {
        switch (dataType) {
            case 0x01:
                return "@" + Integer.toHexString(value);
            case 0x02:
                return "?" + Integer.toHexString(value);
            case 0x03:
                return string(value);
            case 0x04:
                return String.valueOf(Float.intBitsToFloat(value));
            case 0x10:
                return String.valueOf(value);
            case 0x12:
                return value != 0 ? "true" : "false";
            default:
                return String.format("0x%08x", value);
        }
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    @Override
    public int nextToken() throws XmlPullParserException, IOException {
        return next();
    }

    @Override
    public int getEventType() {
        return eventType;
    }

    @Override
    public void require(int type, String namespace, String name) throws XmlPullParserException {
        if (type != eventType
                || (namespace != null && !namespace.equals(getNamespace()))
                || (name != null && !name.equals(getName()))) {
            throw new XmlPullParserException("expected " + TYPES[type] + getPositionDescription(), this, null);
        }
    }

    @Override
    public String nextText() throws XmlPullParserException, IOException {
        if (eventType != START_TAG) {
            throw new XmlPullParserException("parser must be on START_TAG to read next text", this, null);
        }
        int event = next();
        if (event == TEXT) {
            String result = getText();
            event = next();
            if (event != END_TAG) {
                throw new XmlPullParserException("event TEXT must be immediately followed by END_TAG", this, null);
            }
            return result;
        } else if (event == END_TAG) {
            return "";
        }
        throw new XmlPullParserException("parser must be on START_TAG or TEXT to read text", this, null);
    }

    @Override
    public int nextTag() throws XmlPullParserException, IOException {
        int event = next();
        if (event == TEXT && isWhitespace()) {
            event = next();
        }
        if (event != START_TAG && event != END_TAG) {
            throw new XmlPullParserException("expected start or end tag", this, null);
        }
        return event;
    }

    @Override
    public void setFeature(String name, boolean state) throws XmlPullParserException {
        if (state && !FEATURE_PROCESS_NAMESPACES.equals(name)) {
            throw new XmlPullParserException("Unsupported feature: " + name);
        }
    }

    @Override
    public boolean getFeature(String name) {
        return FEATURE_PROCESS_NAMESPACES.equals(name);
    }

    @Override
    public void setProperty(String name, Object value) throws XmlPullParserException {
        throw new XmlPullParserException("Unsupported property: " + name);
    }

    @Override
    public Object getProperty(String name) {
        return null;
    }

    @Override
    public String getInputEncoding() {
        return null;
    }

    @Override
    public void defineEntityReplacementText(String entityName, String replacementText)
            throws XmlPullParserException {
        throw new XmlPullParserException("Entities are resolved when the XML is compiled");
    }

    @Override
    public int getNamespaceCount(int depth) throws XmlPullParserException {
        if (depth < 0 || depth > this.depth) {
            throw new XmlPullParserException("No depth " + depth);
        }
        return namespaceCounts[depth];
    }

    @Override
    public String getNamespacePrefix(int pos) throws XmlPullParserException {
        return namespaces.get(pos)[0];
    }

    @Override
    public String getNamespaceUri(int pos) throws XmlPullParserException {
        return namespaces.get(pos)[1];
    }

    @Override
    public String getNamespace(String prefix) {
        for (int i = namespaceCounts[depth] - 1; i >= 0; i--) {
            String[] declared = namespaces.get(i);
            if (prefix == null ? declared[0] == null : prefix.equals(declared[0])) {
                return declared[1];
            }
        }
        return null;
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public String getPositionDescription() {
        return " (line " + lineNumber + ", " + TYPES[eventType] + (name != null ? " " + name : "") + ")";
    }

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public int getColumnNumber() {
        return -1;
    }

    @Override
    public boolean isWhitespace() throws XmlPullParserException {
        if (eventType != TEXT) {
            throw new XmlPullParserException("Not on text", this, null);
        }
        return text == null || text.trim().isEmpty();
    }

    @Override
    public String getText() {
        return eventType == TEXT ? text : null;
    }

    @Override
    public char[] getTextCharacters(int[] holderForStartAndLength) {
        String value = getText();
        if (value == null) {
            holderForStartAndLength[0] = -1;
            holderForStartAndLength[1] = -1;
            return null;
        }
        holderForStartAndLength[0] = 0;
        holderForStartAndLength[1] = value.length();
        return value.toCharArray();
    }

    @Override
    public String getNamespace() {
        return eventType == START_TAG || eventType == END_TAG ? (namespace != null ? namespace : "") : null;
    }

    @Override
    public String getName() {
        return eventType == START_TAG || eventType == END_TAG ? name : null;
    }

    @Override
    public String getPrefix() {
        return null;
    }

    @Override
    public boolean isEmptyElementTag() throws XmlPullParserException {
        if (eventType != START_TAG) {
            throw new XmlPullParserException("Not on a start tag", this, null);
        }
        return false;
    }

    @Override
    public int getAttributeCount() {
        return eventType == START_TAG ? attributes.size() : -1;
    }

    @Override
    public String getAttributeNamespace(int index) {
        String value = attributes.get(index)[0];
        return value != null ? value : "";
    }

    @Override
    public String getAttributeName(int index) {
        return attributes.get(index)[1];
    }

    @Override
    public String getAttributePrefix(int index) {
        return null;
    }

    @Override
    public String getAttributeType(int index) {
        return "CDATA";
    }

    @Override
    public boolean isAttributeDefault(int index) {
        return false;
    }

    @Override
    public String getAttributeValue(int index) {
        return attributes.get(index)[2];
    }

    @Override
    public String getAttributeValue(String namespace, String name) {
        for (String[] attribute : attributes) {
            boolean sameNamespace = namespace == null
                    || namespace.equals(attribute[0] != null ? attribute[0] : "");
            if (sameNamespace && name.equals(attribute[1])) {
                return attribute[2];
            }
        }
        return null;
    }
}
