/*
 * Records whether any key passed to register satisfied the filter; the flag stays true until reset
 * clears it.
 */
package unnamed

data class CacheCallBackHelper(
    private val filter: (key: SessionState) -> Boolean
) : KeyedRegistry {

    var triggered: Boolean = false
        private set

    override fun <T : SessionState> register(key: T) {
        if (filter(key)) {
            triggered = true
        }
    }

    fun reset() {
        triggered = false
    }
}
