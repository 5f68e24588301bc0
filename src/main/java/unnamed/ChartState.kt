/*
 * Each item a chart screen can show is one case of this sealed type, so a when over it can be
 * exhaustive; several cases also implement shared display interfaces.
 */
package unnamed

sealed interface ChartState {
    data class Section(
        val name: Message,
    ) : ChartState

    data class NotAvailable(
        override val message: Message,
        override val illustration: Int,
    ) : ChartState, IllustratedMessage

    data class Balance(
        override val label: Message,
        override val amount: ColoredAmount,
    ) : ChartState, OperationTraysHeader

    /**
     * Only header may be omitted, defaulting to null; the two flags say whether the period can
     * step back or forward.
     */
    data class PeriodDetails(
        override val header: Message? = null,
        override val amount: Message,
        override val footer: Message,
        override val canStepBackward: Boolean,
        override val canStepForward: Boolean
    ) : ChartState, StateSource3

    data class Options(
        override val selectedAccount: Message?,
        override val selectedPeriod: String,
        override val isAccountSelectionEnabled: Boolean
    ) : ChartState, ActionItem3

    data class LineChart(val linePoints: List<LinePoint>) : ChartState
}
