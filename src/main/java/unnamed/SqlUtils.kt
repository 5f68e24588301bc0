/*
 * Helpers for building SQL text with bound-parameter placeholders.
 */
package unnamed

object SqlUtils {
    val EMPTY_STRINGS: Array<String?> = arrayOfNulls(0)

    fun appendPlaceholders(builder: java.lang.StringBuilder, nPlaceholders: Int) {
        // A count of 3 appends ?,?,?. A count of zero or less appends nothing.
        for (i in 0 until nPlaceholders) {
            builder.append("?")
            if (i < nPlaceholders - 1) {
                builder.append(",")
            }
        }
    }

    fun newStringBuilder(): StringBuilder {
        return StringBuilder()
    }
}
