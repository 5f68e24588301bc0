/*
 * Masks identifiers for display. maskId keeps one or two edge characters around three bullets, and
 * splitMaskedId returns the edge characters as a pair.
 */
package unnamed

@Suppress("MagicNumber")
fun maskId(id: String?): String {
    // For example, "12345" becomes "1•••5", "ABCDEF" becomes "AB•••EF", and null becomes "".
    return when (id?.length) {
        in 0..2 -> id
        in 3..5 -> id?.maskWithEllipsis(1)
        else -> id?.maskWithEllipsis(2)
    }.orEmpty()
}

@Suppress("MagicNumber")
fun splitMaskedId(id: String?): Array<String> {
    if (id == null) return arrayOf("", "")
    return when (id.length) {
        in 0..1 -> arrayOf("", "")
        in 2..3 -> arrayOf(id.take(1), id.takeLast(1))
        else -> arrayOf(id.take(2), id.takeLast(2))
    }
}

private fun String.maskWithEllipsis(visibleEdges: Int): String =
        "${take(visibleEdges)}${"•".repeat(3)}${takeLast(visibleEdges)}"
