package unnamed

/**
 * Equality and hashing use entityCode and id together.
 */
internal data class DocumentOcrRequestIdentifier(val entityCode: String, val id: String)
