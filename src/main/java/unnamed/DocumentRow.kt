package unnamed

/**
 * One picked document in the list of the documents to send.
 */
data class DocumentRow(val doc: ImageDocument)
