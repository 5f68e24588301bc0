/*
 * Sealed set of five summary screen states. A when over SummaryState must cover every case. Some
 * states also implement StateSource3, ActionItem3 or IllustratedMessage, which is why their
 * properties are marked override.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

sealed interface SummaryState {
    /**
     * The header defaults to null; it is the only field in these states that has a default.
     */
    data class PeriodDetailsState(
        override val header: Message? = null,
        override val amount: Message,
        override val footer: Message,
        override val canStepBackward: Boolean,
        override val canStepForward: Boolean,
    ): SummaryState, StateSource3

    data class PieChartState(
        val data: List<PieSliceData>,
    ): SummaryState

    data class CategoryItem(
        val label: String,
        val amount: Amount,
        val rate: Message,
        val icon: Int,
        val source: ReportFilter.CategoryFilter,
    ): SummaryState

    data class OptionsState(
        override val selectedAccount: Message,
        override val selectedPeriod: String,
        override val isAccountSelectionEnabled: Boolean,
    ): SummaryState, ActionItem3

    data class NotAvailableState(
        override val message: Message,
        override val illustration: Int,
    ): SummaryState, IllustratedMessage
}
