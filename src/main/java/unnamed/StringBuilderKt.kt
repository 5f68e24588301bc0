/*
 * Kotlin resolves the inner call to `StringBuilder`'s own member, because members win over
 * extensions.
 */
package unnamed

fun StringBuilder.appendCodePoint(codePoint: Int): StringBuilder {
    return appendCodePoint(codePoint)
}
