package unnamed

/**
 * Model to show content
 */
data class ShowContent(val insurances: List<ListItemUiModel> = emptyList()) : UiResult
