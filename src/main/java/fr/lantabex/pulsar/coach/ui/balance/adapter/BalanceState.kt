/*
 * Lists the row states the balance screen can render, each data class holding one row's values.
 * Every state except Chart also implements a shared display interface, which lets generic adapters
 * bind it. Options matches BalanceHeaderAdapter, PeriodDetails matches BalancePeriodAdapter, and
 * Chart is bound directly by BalanceChartAdapter. Because the interface is sealed, a when over
 * BalanceState can be exhaustive.
 */
package fr.lantabex.pulsar.coach.ui.balance.adapter

import unnamed.ColoredAmount
import unnamed.HasTitle
import unnamed.IllustratedMessage
import unnamed.LabeledItem3
import unnamed.Message
import unnamed.OperationTraysHeader
import unnamed.PeriodSelectionHeader
import unnamed.PeriodStepDetails
import unnamed.PositionSample

sealed interface BalanceState {
    data class Options(override val selectedAccount: Message,
                       override val selectedPeriod: String,
                       override val isAccountSelectionEnabled: Boolean) : BalanceState, PeriodSelectionHeader

    /**
     * selectedIndex is handed to the chart's selectBar and refers to a position in bars.
     */
    data class Chart(val bars: List<PositionSample>,
                     val selectedIndex: Int) : BalanceState

    data class Info(override val label: Message,
                    override val amount: ColoredAmount) : BalanceState, OperationTraysHeader

    data class PeriodDetails(override val amount: Message,
                             override val info: Message,
                             override val canStepBackward: Boolean,
                             override val canStepForward: Boolean) : BalanceState, PeriodStepDetails

    /**
     * Beyond its LabeledItem3 members, Nav keeps an isIncome flag and a dateFrom/dateTo pair
     * stored as plain strings.
     */
    data class Nav(override val text: Message,
                   override val labelResId: Int,
                   val isIncome: Boolean,
                   val dateFrom: String,
                   val dateTo: String) : BalanceState, LabeledItem3

    data class NotAvailable(override val message: Message,
                            override val illustration: Int) : BalanceState, IllustratedMessage

    data class Section(override val title: Message) : BalanceState, HasTitle
}
