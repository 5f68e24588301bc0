/*
 * Wraps an Int. The private constructor limits instances to the companion constants Polite (0) and
 * Assertive (1), which toString names.
 */
package unnamed

@JvmInline
value class LiveRegionMode private constructor(private val value: Int) {
    
    override fun toString(): String = when (value) {
        Polite.value -> "Polite"
        Assertive.value -> "Assertive"
        else -> "Unknown"
    }

    companion object {
        val Polite = LiveRegionMode(0)
        val Assertive = LiveRegionMode(1)
    }
}
