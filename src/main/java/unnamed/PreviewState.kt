package unnamed

/**
 * The pictures of a document being previewed and the one shown.
 */
data class PreviewState(val images: List<ImageDocument>, val index: Int) : UiResult {
    val previousEnabled: Boolean get() = index > 0

    val nextEnabled: Boolean get() = index < images.size - 1
}
