package unnamed

/**
 * A section title of the smart withdrawal terms.
 */
data class EulaSectionEntry(val text: String) : EulaEntry()
