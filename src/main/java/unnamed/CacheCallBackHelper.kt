package unnamed

data class CacheCallBackHelper(
    private val filter: (key: CacheKey) -> Boolean
) : KeyedRegistry {

    /**
     * Stays true after any matching key until reset is called.
     */
    var triggered: Boolean = false
        private set

    override fun <T : CacheKey> accept(key: T) {
        if (filter(key)) {
            triggered = true
        }
    }

    fun reset() {
        triggered = false
    }
}
