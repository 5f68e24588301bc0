/*
 * Pager position and an internal-scroll flag; the hash is position*31, plus 1 when the scroll is
 * internal.
 */
package unnamed

internal data class PagerScrollEvent(
    val position: Int,
    val isInternalScroll: Boolean
) {
    override fun hashCode(): Int {
        return position.hashCode() * 31 + if (isInternalScroll) 1 else 0
    }
}
