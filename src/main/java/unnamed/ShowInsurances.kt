package unnamed

/**
 * Model to show content
 */
data class ShowInsurances(val insurances: List<ListItemUiModel> = emptyList()) : UiResult
