/*
 * Reads a table from a byte buffer through FlatTableBase's offset helpers. fromBuffer follows the
 * root offset stored at the buffer's position. getId reads the int in field slot 4, and getElement
 * and getLength read the offset vector in slot 6. Each gives 0 or null when its field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable extends FlatTableBase {

    public static FlatTable fromBuffer(ByteBuffer buf) {
        return initWith(buf, new FlatTable());
    }

    public static FlatTable initWith(ByteBuffer buf, FlatTable obj) {
        // Sets the byte order on the caller's buffer as a side effect.
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // Example: position 8 holding the int 12 places the table at byte 20.
        return obj.initAt(buf.getInt(buf.position()) + buf.position(), buf);
    }

    public FlatTable initAt(int offset, ByteBuffer buf) {
        initTable(offset, buf);
        return this;
    }

    public void initTable(int offset, ByteBuffer buf) {
        reset(offset, buf);
    }

    // Elements are stored as a vector of 4-byte offsets.
    public FlatElement getElement(FlatElement obj, int j) {
        int o = fieldOffset(6);
        return o != 0 ? obj.initAt(indirect(vector(o) + j * 4), buffer) : null;
    }

    public int getLength() {
        int o = fieldOffset(6);
        return o != 0 ? vectorLength(o) : 0;
    }

    public int getId() {
        int o = fieldOffset(4);
        return o != 0 ? buffer.getInt(o + tablePosition) : 0;
    }

}
