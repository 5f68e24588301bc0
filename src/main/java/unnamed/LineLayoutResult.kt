/*
 * Holds two axis sizes, a start and end index, an alignment-line value and main-axis positions.
 */
package unnamed

class LineLayoutResult(
    val crossAxisSize: Int,
    val mainAxisSize: Int,
    val startIndex: Int,
    val endIndex: Int,
    val beforeCrossAxisAlignmentLine: Int,
    val mainAxisPositions: IntArray,
) {
}
