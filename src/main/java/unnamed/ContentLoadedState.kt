package unnamed

/**
 * The history download form: its rows and whether the chosen period allows the download.
 */
data class ContentLoadedState(
    val isValidate: Boolean,
    val listItems: List<SelectionItems>
) : ContentState
