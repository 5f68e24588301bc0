/*
 * Adapts an Android SQLiteProgram to ValueWriter, forwarding each typed write to the matching bind
 * call. Indexes pass through unchanged, so they follow SQLite's 1-based parameter numbering. close
 * also closes the wrapped program.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteProgramWrapper(private val delegate: SQLiteProgram) : ValueWriter {
    override fun writeBytes(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun writeString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun writeDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun writeLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun writeNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun close() {
        delegate.close()
    }
}
