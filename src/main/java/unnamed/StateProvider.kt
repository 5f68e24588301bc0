package unnamed

interface StateProvider {
    /**
     * Emits Unit only, so subscribers learn that something changed, not what changed.
     */
    val state: DataFlow<Unit>
}
