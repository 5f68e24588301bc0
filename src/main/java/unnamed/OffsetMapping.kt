/*
 * Converts cursor offsets between the original text and its transformed form, in both directions.
 */
package unnamed

interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
    fun transformedToOriginal(offset: Int): Int
    companion object {
        /**
         * Each offset maps to itself, for transforms that leave length and positions unchanged.
         */
        val IDENTITY: OffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = offset
            override fun transformedToOriginal(offset: Int): Int = offset
        }
    }
}
