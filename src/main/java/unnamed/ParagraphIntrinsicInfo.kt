/*
 * Pairs a paragraph's intrinsics with its start and end index.
 */
package unnamed

data class ParagraphIntrinsicInfo(
    val intrinsics: FloatRangeSpec,
    val startIndex: Int,
    val endIndex: Int
)
