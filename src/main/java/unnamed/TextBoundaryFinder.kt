package unnamed

import java.util.Locale

internal class TextBoundaryFinder(locale: Locale, text: CharSequence) {
    /**
     * The iterator covers the whole text, from 0 to its length, using the given locale.
     */
    private val breakIterator = fna(text, 0, text.length, locale)

    /**
     * Returns the following boundary or offset if following boundary is not found.
     */
    fun followingBoundary(offset: Int): Int {
        val startBoundary = breakIterator.n(offset)
        // The lookup used depends on whether the boundary found from offset satisfies i.
        val followingBoundary = if (breakIterator.i(startBoundary)) {
            breakIterator.g(offset)
        } else {
            breakIterator.d(offset)
        }
        return if (followingBoundary != -1) followingBoundary else offset
    }

    /**
     * Returns the preceding boundary or offset if preceding boundary is not found.
     */
    fun precedingBoundary(offset: Int): Int {
        val endBoundary = breakIterator.o(offset)
        val precedingBoundary = if (breakIterator.k(endBoundary)) {
            breakIterator.f(offset)
        } else {
            breakIterator.e(offset)
        }
        return if (precedingBoundary != -1) precedingBoundary else offset

    }
}
