/*
 * Describes what the period picker shows: a month grid with year-navigation flags and the shown
 * year, or a year list; both share periods.
 */
package fr.lantabex.pulsar.accountssdk.ui.periodselection

import unnamed.PeriodOption
import unnamed.UiResult

internal sealed class PeriodSelectionState(
    open val periods: List<PeriodOption>
) : UiResult {
    data class Month(
        val previousEnabled: Boolean,
        val nextEnabled: Boolean,
        val selectedYear: String,
        override val periods: List<PeriodOption>
    ) : PeriodSelectionState(periods)

    data class Year(
        override val periods: List<PeriodOption>
    ) : PeriodSelectionState(periods)
}
