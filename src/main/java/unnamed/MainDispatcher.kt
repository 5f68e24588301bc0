/*
 * Sealed dispatcher type that also schedules delays and exposes immediate2.
 */
package unnamed

sealed class MainDispatcher : MainDispatcher2(), DelayScheduler {
    abstract val immediate2: MainDispatcher
}
