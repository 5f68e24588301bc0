/*
 * Upload data with an optional chosen document type, null by default.
 */
package unnamed

data class SelectDocumentTypeState(
        val data: DocUploadData,
        val select: DocumentType? = null
) : UiResult {
    val isSelectPresent
        get() = select != null
}
