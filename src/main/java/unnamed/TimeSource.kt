package unnamed

/**
 * Repère en temps.
 */
abstract class TimeSource {
    /**
     * Récupère le temps présent.
     */
    abstract fun now(): Long
}
