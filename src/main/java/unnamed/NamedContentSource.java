/*
 * Pairs a name with content given either as a byte array or as an input stream; each constructor
 * sets the other to null.
 */
package unnamed;

import java.io.InputStream;

public final class NamedContentSource {
    final String name;
    final InputStream stream;
    final byte[] bytes;

    NamedContentSource(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
        this.stream = null;
    }

    NamedContentSource(String name, InputStream stream) {
        this.name = name;
        this.stream = stream;
        this.bytes = null;
    }
}
