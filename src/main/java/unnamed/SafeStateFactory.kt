package unnamed

class SafeStateFactory {
    /**
     * Passes every argument to ThrottledCache unchanged, cacheTtl included.
     */
    fun <T> createSafeState(
        scheduler: Scheduler2,
        stateProvider: StateProvider<T>,
        errorValue: (Throwable) -> T,
        errorMessage: String,
        cacheTtl: Long
    ): ThrottledCache<T> = ThrottledCache(
        scheduler,
        stateProvider,
        errorValue,
        errorMessage,
        cacheTtl,
    )
}
