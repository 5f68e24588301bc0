/*
 * A closeable database interface covering raw and structured queries, SQL execution with or
 * without bound arguments, compiled statements, transactions, state checks and updates. A
 * transaction is meant to run as beginTransaction, then setTransactionSuccessful, then
 * endTransaction.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import android.util.Pair
import java.io.Closeable

interface SqliteDatabase : Closeable {

    fun rawQuery(sql: String): Cursor

    /**
     * Pair each call with endTransaction; setTransactionSuccessful goes between the two.
     */
    fun beginTransaction()

    fun getPath(): String?

    fun query(query: TextCallback): Cursor

    fun isOpen(): Boolean

    fun getAttachedDbs(): List<Pair<String, String>>?

    @Throws(SQLException::class)
    fun execSQL(sql: String)

    fun inTransaction(): Boolean

    fun isReadOnly(): Boolean

    fun setTransactionSuccessful()

    /**
     * Runs SQL with positional bind arguments and may throw SQLException.
     */
    @Throws(SQLException::class)
    fun execSQLWithArgs(sql: String, bindArgs: Array<Any>)

    fun endTransaction()

    fun compileStatement(sql: String): TimedItem

    /**
     * The cancellation signal may be null, which means the query cannot be cancelled.
     */
    fun queryWithSignal(query: TextCallback, cancelationSignal: CancellationSignal?): Cursor

    fun yieldIfContended()

    /**
     * conflictAlgorithm is an int code that says what happens on a constraint conflict;
     * whereClause and whereArgs may both be null.
     */
    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<Any>?): Int
}
