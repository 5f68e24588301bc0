/*
 * Holds two paragraph indents, one for the first line and one for the rest, both 0.sp by default.
 * Equality compares both values.
 */
package unnamed

class TextIndent(
    val firstLine: TextUnit = 0.sp,
    val restLine: TextUnit = 0.sp
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (!firstLine.equals(other.firstLine)) return false
        if (!restLine.equals(other.restLine)) return false

        return true
    }

    /**
     * Mixes both hashes with the multiplier 31, so indents that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=${firstLine.toString()}, restLine=${restLine.toString()})"
    }

    companion object {
        /**
         * Equal to any other TextIndent whose two indents are zero, not only to itself.
         */
        val NONE = TextIndent()
    }
}
