package unnamed

/**
 * The pictures of a document being previewed and the one shown.
 */
data class PreviewState(val images: List<ImageDocument>, val index: Int) : UiResult
