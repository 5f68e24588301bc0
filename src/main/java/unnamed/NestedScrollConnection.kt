/*
 * Hooks run before and after a nested scroll and before and after a fling. Each default returns
 * Zero, so implementers override only the phases they need.
 */
package unnamed

interface NestedScrollConnection {

    fun onPreScroll(available: ScrollOffset, source: Int): ScrollOffset = ScrollOffset.Zero

    fun onPostScroll(consumed: ScrollOffset, available: ScrollOffset, source: Int): ScrollOffset = ScrollOffset.Zero

    suspend fun onPreFling(available: ScrollVelocity): ScrollVelocity = ScrollVelocity.Zero

    suspend fun onPostFling(consumed: ScrollVelocity, available: ScrollVelocity): ScrollVelocity = ScrollVelocity.Zero

}
