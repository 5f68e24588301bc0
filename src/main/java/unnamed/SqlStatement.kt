/*
 * Holds a SQL string with optional positional arguments, and when setCallback is given a
 * ValueWriter, writes each argument to it by matching the argument's runtime type. The query is
 * exposed unchanged as text. Binding goes through bindAll, which returns at once for a null
 * argument array and otherwise binds from index 1 upward.
 */
package unnamed

import android.annotation.SuppressLint

/**
 * An aggregate object for a SQL statement.
 *
 * @param query
 * the SQL statement to prepare.
 * @param bindArgs
 * The only supported types are null, byte[], float, double, long, int, short, byte,
 * boolean and String.
 */
internal class SqlStatement(
    private val query: String, private val bindArgs: Array<out Any?>?
) : TextCallback {
    constructor(query: String) : this(query, null)

    override val text: String
        get() = query

    override fun setCallback(statement: ValueWriter) = bindAll(statement, bindArgs)

    companion object {
        // Float and Double go to writeDouble; Long, Int, Short and Byte widen to writeLong;
        // Boolean becomes 1 or 0; any other type throws IllegalArgumentException.
        private fun bindArgument(s: ValueWriter, i: Int, o: Any?) =
           when (o) {
                null -> s.writeNull(i)
                is ByteArray -> s.writeBytes(i, o)
                is Float -> s.writeDouble(i, o.toDouble())
                is Double -> s.writeDouble(i, o)
                is Long -> s.writeLong(i, o)
                is Int -> s.writeLong(i, o.toLong())
                is Short -> s.writeLong(i, o.toLong())
                is Byte -> s.writeLong(i, o.toLong())
                is String -> s.writeString(i, o)
                is Boolean -> s.writeLong(i, if (o) 1L else 0L)
                else ->
                    throw IllegalArgumentException(
                        "Cannot bind " + o +
                                " at index " + i + " " +
                                "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
            }

        @StaticMember
        @SuppressLint("SyntheticAccessor")
        fun bindAll(statement: ValueWriter, bindArgs: Array<out Any?>?) {
            if (bindArgs == null) {
                return
            }
            // Arguments ["a", 7] bind as writeString(1, "a") and then writeLong(2, 7); an empty
            // array binds nothing.
            var count = bindArgs.size
            for (i in 0 until count) {
                val arg = bindArgs[i]
                // binding indexes are 1-based
                bindArgument(statement, i + 1, arg)
            }
        }
    }
}
