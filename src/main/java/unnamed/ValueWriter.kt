/*
 * Sink for values tagged by field number, with one method per value kind plus an explicit null;
 * being Closeable, it should be closed after writing, for example with use.
 */
package unnamed

import java.io.Closeable

interface ValueWriter : Closeable {
    fun writeString(fieldNumber: Int, value: String)
    fun writeLong(fieldNumber: Int, value: Long)
    fun writeBytes(fieldNumber: Int, value: ByteArray)
    fun writeDouble(fieldNumber: Int, value: Double)
    fun writeNull(fieldNumber: Int)
}
