package unnamed

/**
 * Cancel text and action default to null, so only the validate button is required.
 */
data class TutorialButtonModel(
    val validateButtonText: Int,
    val validateButtonAction: ClickCallback<f6a>,
    val cancelButtonText: Int? = null,
    val cancelButtonAction: ClickCallback<f6a>? = null
)
