package unnamed

/**
 * Route key of the document collection check of a savings account (see DocumentCollectionUrls).
 */
enum class Endpoint : TextSource {
    DOCUMENT_COLLECTION_CHECK
}
