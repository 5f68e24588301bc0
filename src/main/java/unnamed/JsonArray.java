/*
 * Turns Java collections and arrays into JSON text written to a Writer. JsonArray is a raw
 * ArrayList that serializes itself: writeJson, toJsonString and toString all end in
 * writeJsonArray, which writes the brackets and commas and hands each non-null element to
 * JsonValues.write. The static helpers for primitive arrays write each element with
 * String.valueOf. The char version instead quotes and escapes each char, and the Object version
 * sends every element, null included, to JsonValues.write. A null input writes the bare word null
 * in every writer, and an empty one writes [].
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Raw ArrayList, so any element type can be stored; how an element is rendered is decided only
 * when it is written.
 */
public class JsonArray extends ArrayList implements JsonEncodable, JsonWritable {
    /**
     * Fixed value, so Java serialization uses this number instead of deriving one from the class's
     * structure.
     */
    private static final long serialVersionUID = 3957988303675231981L;

    /**
     * Walks the collection's iterator once, so the output order is whatever that iterator yields;
     * a null collection writes null with no brackets around it.
     */
    public static void writeJsonArray(final Collection array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
            return;
        }
        final Iterator iterator = array.iterator();
        // 91 = '[', 44 = ',', 93 = ']'
        writer.write(91);
        // i is a first-element flag: it is 1 before the first element and 0 afterwards, so a comma
        // goes before every element but the first. For the elements 5, null, 7 the output is
        // [5,null,7]; an empty collection never enters the loop and gives [].
        int i = 1;
        while (iterator.hasNext()) {
            if (i != 0) {
                i = 0;
            }
            else {
                writer.write(44);
            }
            final Object value = iterator.next();
            // Null elements are written here as the literal null, so JsonValues.write is never
            // called with null from this method.
            if (value == null) {
                writer.write("null");
            }
            else {
                JsonValues.write(value, writer);
            }
        }
        writer.write(93);
    }
    
    /**
     * Collects the output of writeJsonArray in a StringWriter and returns it; a null collection
     * returns the string null. Any IOException is rethrown unchecked, so callers need no throws
     * clause.
     */
    public static String arrayToJsonString(final Collection array) {
        final StringWriter stringWriter = new StringWriter();
        try {
            writeJsonArray(array, stringWriter);
            return stringWriter.toString();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Bytes print as signed decimals, so (byte) 0xFF becomes -1 and {1, -2} gives [1,-2]. Writing
     * the first element before the loop lets every later element be preceded by a comma without a
     * flag.
     */
    public static void writeByteArray(final byte[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            writer.write(String.valueOf(array[0]));
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                writer.write(String.valueOf(array[i]));
            }
            writer.write("]");
        }
    }
    
    /**
     * Booleans print as the words true and false, so {true, false} gives [true,false].
     */
    public static void writeBooleanArray(final boolean[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            writer.write(String.valueOf(array[0]));
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                writer.write(String.valueOf(array[i]));
            }
            writer.write("]");
        }
    }
    
    /**
     * Each char becomes its own one-character JSON string after JsonValues.escape. The quotes live
     * in the bracket writes and in the separator, so {'a', 'b'} gives ["a","b"].
     */
    public static void writeCharArray(final char[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[\"");
            writer.write(JsonValues.escape(String.valueOf(array[0])));
            for (int i = 1; i < array.length; ++i) {
                writer.write("\",\"");
                writer.write(JsonValues.escape(String.valueOf(array[i])));
            }
            writer.write("\"]");
        }
    }
    
    /**
     * String.valueOf keeps a decimal point on doubles, so 2 is written 2.0, and very large or very
     * small values use E notation such as 1.0E10.
     */
    public static void writeDoubleArray(final double[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            writer.write(String.valueOf(array[0]));
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                writer.write(String.valueOf(array[i]));
            }
            writer.write("]");
        }
    }
    
    /**
     * Floats format through String.valueOf(float), so 0.1f is written 0.1 rather than its wider
     * double expansion.
     */
    public static void writeFloatArray(final float[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            writer.write(String.valueOf(array[0]));
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                writer.write(String.valueOf(array[i]));
            }
            writer.write("]");
        }
    }
    
    /**
     * Same shape as the other primitive writers: {3, -1} gives [3,-1].
     */
    public static void writeIntArray(final int[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            writer.write(String.valueOf(array[0]));
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                writer.write(String.valueOf(array[i]));
            }
            writer.write("]");
        }
    }
    
    public static void writeLongArray(final long[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            writer.write(String.valueOf(array[0]));
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                writer.write(String.valueOf(array[i]));
            }
            writer.write("]");
        }
    }
    
    /**
     * Unlike writeJsonArray, this method gives null elements no special case; every element goes
     * to JsonValues.write.
     */
    public static void writeObjectArray(final Object[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            JsonValues.write(array[0], writer);
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                JsonValues.write(array[i], writer);
            }
            writer.write("]");
        }
    }
    
    /**
     * Shorts print as signed decimals, with the same null, empty and comma handling as the other
     * primitive writers.
     */
    public static void writeShortArray(final short[] array, final Writer writer) throws IOException {
        if (array == null) {
            writer.write("null");
        }
        else if (array.length == 0) {
            writer.write("[]");
        }
        else {
            writer.write("[");
            writer.write(String.valueOf(array[0]));
            for (int i = 1; i < array.length; ++i) {
                writer.write(",");
                writer.write(String.valueOf(array[i]));
            }
            writer.write("]");
        }
    }
    
    @Override
    public void writeJson(final Writer writer) throws IOException {
        // Serializes this list's current contents under the same rules as any other collection
        // passed to writeJsonArray.
        writeJsonArray((Collection)this, writer);
    }
    
    @Override
    public String toJsonString() {
        return arrayToJsonString(this);
    }
    
    @Override
    public String toString() {
        // Returns the JSON text, so string concatenation and logging of a JsonArray show JSON
        // instead of ArrayList's default format.
        return this.toJsonString();
    }
}
