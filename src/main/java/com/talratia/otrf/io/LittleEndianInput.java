package com.talratia.otrf.io;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * DataInput that reads multi-byte numbers low byte first. Single bytes, booleans, readUTF and
 * readLine go straight to DataInputStream and keep its format.
 */
public final class LittleEndianInput implements DataInput {

    private DataInputStream input;
    private byte[] buffer;

    public LittleEndianInput(InputStream in) {
        input = new DataInputStream(in);
        // The scratch buffer holds the largest value, eight bytes. It is shared by every read, so
        // one instance must not be read from two threads at once.
        buffer = new byte[8];
    }

    public final char readChar() throws IOException {
        // readFully throws EOFException if the stream ends before all bytes arrive.
        input.readFully(buffer, 0, 2);
        // Bytes 0x34 0x12 give the char 0x1234.
        return (char) ((buffer[1] & 255) << 8 | buffer[0] & 255);
    }

    public final void readFully(byte bytes[]) throws IOException {
        input.readFully(bytes, 0, bytes.length);
    }

    public final int readInt() throws IOException {
        input.readFully(buffer, 0, 4);
        // The top byte is left unmasked so its sign reaches the int, while the lower bytes are
        // masked against sign extension. Bytes ff ff ff ff give -1.
        return (buffer[3] << 24 | (buffer[2] & 255) << 16 | (buffer[1] & 255) << 8 | buffer[0] & 255);
    }

    public final long readLong() throws IOException {
        input.readFully(buffer, 0, 8);
        // Each byte is widened to long before shifting, because int shifts of 32 or more would
        // wrap.
        return (long) buffer[7] << 56 | (long) (buffer[6] & 255) << 48 | (long) (buffer[5] & 255) << 40
                | (long) (buffer[4] & 255) << 32 | (long) (buffer[3] & 255) << 24 | (long) (buffer[2] & 255) << 16
                | (long) (buffer[1] & 255) << 8 | (long) (buffer[0] & 255);
    }

    public final short readShort() throws IOException {
        input.readFully(buffer, 0, 2);
        // The cast keeps the sign, so ff ff gives -1, while readUnsignedShort gives 65535 for the
        // same bytes.
        return (short) ((buffer[1] & 255) << 8 | buffer[0] & 255);
    }

    public final int readUnsignedShort() throws IOException {
        input.readFully(buffer, 0, 2);
        return (buffer[1] & 255) << 8 | buffer[0] & 255;
    }

    public final void readFully(byte bytes[], int i, int j) throws IOException {
        input.readFully(bytes, i, j);
    }

    public final boolean readBoolean() throws IOException {
        return input.readBoolean();
    }

    public final byte readByte() throws IOException {
        return input.readByte();
    }

    public final double readDouble() throws IOException {
        // This reinterprets the little-endian bits as a double; readFloat does the same as a
        // float.
        return Double.longBitsToDouble(readLong());
    }

    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Deprecated
    public final String readLine() throws IOException {
        return input.readLine();
    }

    public final String readUTF() throws IOException {
        return input.readUTF();
    }

    public final int readUnsignedByte() throws IOException {
        return input.readUnsignedByte();
    }

    public final int skipBytes(int i) throws IOException {
        return input.skipBytes(i);
    }
}
