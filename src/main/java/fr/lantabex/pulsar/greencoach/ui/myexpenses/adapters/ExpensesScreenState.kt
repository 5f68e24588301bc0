/*
 * Holds the row models of the expenses screen as one sealed interface. Since it is sealed, a when
 * over its subtypes can be exhaustive. Each adapter in this package takes one subtype, and two of
 * them also implement outside interfaces through their overridden properties.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters

import androidx.annotation.StringRes
import unnamed.Message
import unnamed.ActionItem3
import unnamed.AllExpensesSource
import unnamed.AllOperationSource
import unnamed.PositionSample
import unnamed.StateSource3

sealed interface ExpensesScreenState {

    /**
     * All three properties override members of ActionItem3, so this state can be used wherever
     * that interface is expected.
     */
    data class OptionsState(
        override val selectedAccount: Message,
        override val selectedPeriod: String,
        override val isAccountSelectionEnabled: Boolean
    ) : ExpensesScreenState, ActionItem3

    /**
     * The header, amount, footer and both step flags override members of StateSource3.
     */
    data class PeriodDetails(
        override val header: Message,
        override val amount: Message,
        override val footer: Message,
        override val canStepBackward: Boolean,
        override val canStepForward: Boolean
    ) : ExpensesScreenState, StateSource3

    /**
     * index selects one entry of data, and BarChartAdapter passes it to selectBar.
     */
    data class BarChartState(
        val data: List<PositionSample>,
        val index: Int
    ) : ExpensesScreenState

    data class AllExpenses(
        val dateFrom: String,
        val dateTo: String,
        val amount: Message,
        val allExpensesSource: AllExpensesSource
    ) : ExpensesScreenState

    data class AllOperations(
        val amount: Message,
        val date: String,
        val numberOfTransactions: Message,
        val allOperationSource: AllOperationSource
    ) : ExpensesScreenState

    /**
     * title is a format string resource, and the string of text is its only argument.
     * TextTitleItem has the same shape but is bound by a different adapter.
     */
    data class TextItem(
        @StringRes val title: Int,
        @StringRes val text: Int
    ) : ExpensesScreenState

    data class TextTitleItem(
        @StringRes val title: Int,
        @StringRes val text: Int
    ) : ExpensesScreenState
}
