package unnamed

/** The rows of the insurances screen, ready to show. */
data class InsurancesContent(val insurances: List<ListItemUiModel>) : UiResult
