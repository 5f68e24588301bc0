/*
 * Scrolling contract with a Float delta step, a suspending scroll block run at a priority, and
 * backward and fling checks that default to true.
 */
package unnamed

interface Scrollable {

    fun scrollBy(delta: Float): Float

    suspend fun scroll(
        scrollPriority: MutatePriority = MutatePriority.Default,
        block: suspend DensityConverter.() -> Unit
    )

    fun canScrollForward(): Boolean

    fun canScrollBackward(): Boolean = true

    fun canFling(): Boolean = true

}
