/*
 * Gives List a joinToString that writes the prefix, the separated elements, an optional truncation
 * marker and the postfix into a StringBuilder.
 */
package unnamed

/**
 * A given transform wins; otherwise a CharSequence or null is appended as is, and any other
 * element is appended through toString.
 */
private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

private fun <T, A : Appendable> List<T>.joinTo(buffer: A, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?): A {
    buffer.append(prefix)
    var count = 0
    // Indexed loop avoids allocating an iterator
    for (index in 0 until size) {
        val element = get(index)
        // The separator is appended before the limit check, so with limit 2 on [a, b, c] the
        // output is "a, b, ..." and not "a, b...".
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) buffer.appendElement(element, transform)
        else break
    }
    // An empty list or a negative limit never adds the marker.
    if (limit in 0..(count - 1)) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

fun <T> List<T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): String {
    val sb = joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform)
    return sb.toString()
}
