/*
 * Copies the full range of s, 0 to s.length, through StringCopier, with i passed unchanged.
 */
package unnamed

fun getChars(s: String, cs: CharArray, i: Int) {
    copyChars(s, cs, i)
}

private fun copyChars(s: String, cs: CharArray, i: Int) {
    StringCopier.getChars(s, cs, i, 0, s.length)
}
