package unnamed

/**
 * Closed set of chart screen items, so a `when` over a ChartState can cover every subtype without
 * an else branch.
 */
sealed interface ChartState {
    data class Section(
        val name: AbstractUtilityHolder,
    ) : ChartState

    data class NotAvailable(
        override val message: AbstractUtilityHolder,
        override val illustration: Int,
    ) : ChartState, Indexed2

    data class Balance(
        override val label: AbstractUtilityHolder,
        override val amount: ColoredAmount,
    ) : ChartState, OperationTraysHeader

    /**
     * The header may be absent, and defaults to null; the two flags say whether stepping to an
     * earlier or later period is allowed.
     */
    data class PeriodDetails(
        override val header: AbstractUtilityHolder? = null,
        override val amount: AbstractUtilityHolder,
        override val footer: AbstractUtilityHolder,
        override val canStepBackward: Boolean,
        override val canStepForward: Boolean
    ) : ChartState, StateSource3

    data class Options(
        override val selectedAccount: AbstractUtilityHolder?,
        override val selectedPeriod: String,
        override val isAccountSelectionEnabled: Boolean
    ) : ChartState, ActionItem3

    data class LineChart(val data: List<ChartPoint>) : ChartState
}
