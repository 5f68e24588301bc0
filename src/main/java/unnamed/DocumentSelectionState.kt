/*
 * UI result holding upload data and the chosen image documents.
 */
package unnamed

data class DocumentSelectionState(
    val data: DocUploadData,
    val documents: List<ImageDocument> = emptyList(),
) : UiResult {
    /**
     * Computed once at construction from the immutable list.
     */
    val hasDocuments = documents.isNotEmpty()
}
