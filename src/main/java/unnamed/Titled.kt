package unnamed

interface Titled {
    /**
     * The title may be null, so callers must handle its absence.
     */
    val title: String?
}
