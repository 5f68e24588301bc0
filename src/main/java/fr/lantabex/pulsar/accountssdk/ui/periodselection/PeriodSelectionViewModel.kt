/*
 * Keeps a working date for the period picker and rebuilds a month-grid or year-list state from it,
 * chosen by the granularity given at construction. start loads the date and publishes a state;
 * each handler edits the date inside action, then publishes again; only saveSelection writes back
 * to PeriodManager.
 */
package fr.lantabex.pulsar.accountssdk.ui.periodselection

import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.PeriodManager
import unnamed.PeriodOption
import unnamed.PeriodUnit
import unnamed.capitalizeFirst

internal class PeriodSelectionViewModel(
    dispatcherProvider: ModelSource,
    private val periodManager: PeriodManager,
    private val granularity: PeriodUnit
) : BaseViewModel(dispatcherProvider, InitialState) {

    /**
     * Working selection; reread in start and changed afterwards only by the handlers below.
     */
    private var selectedDate: LocalDate = periodManager.selectedDate()

    private fun buildState(): PeriodSelectionState {
        return if (granularity == PeriodUnit.MONTH) {
            // The arrow flags compare years only, so previous is off anywhere in the start year.
            PeriodSelectionState.Month(
                previousEnabled = selectedDate.year > periodManager.startDate().year,
                nextEnabled = selectedDate.year < periodManager.endDate().year,
                selectedYear = selectedDate.year.toString(),
                periods = buildMonths()
            )
        } else {
            PeriodSelectionState.Year(periods = buildYears())
        }
    }

    private fun buildMonths(): List<PeriodOption> {
        // Twelve entries in calendar order, so list index plus one is the month number that
        // onPeriodSelected uses.
        return Month.values().map { month ->
            PeriodOption(
                name = month.getDisplayName(TextStyle.SHORT, Locale.FRANCE).capitalizeFirst(),
                isSelected = month == selectedDate.month,
                isEnabled = isMonthSelectable(month)
            )
        }
    }

    private fun buildYears(): List<PeriodOption> {
        // One option per year from start to end inclusive; index zero is the start year, matching
        // onPeriodSelected.
        return (periodManager.startDate().year..periodManager.endDate().year).map { year ->
            PeriodOption(
                name = year.toString(),
                isSelected = year == selectedDate.year,
                isEnabled = true
            )
        }
    }

    // A month is selectable when its second day lies within the allowed period
    private fun isMonthSelectable(month: Month): Boolean {
        // Example: start 2021-03-15 and end 2023-06-20 give 2021-03-01..2023-06-03; in 2021,
        // February (02-02) is off and March is on; in 2023, June is on and July is off.
        val allowedRange = periodManager.startDate().withDayOfMonth(1)..periodManager.endDate().withDayOfMonth(3)
        val selectedPeriodMonth = LocalDate.of(selectedDate.year, month.ordinal + 1, 2)
        return allowedRange.contains(selectedPeriodMonth)
    }

    fun granularities(withYearsSelection: Boolean): List<PeriodUnit> {
        return listOfNotNull(
            PeriodUnit.MONTH,
            PeriodUnit.YEAR.takeIf { withYearsSelection })
    }

    fun saveSelection() {
        periodManager.saveGranularity(granularity)
        periodManager.saveSelectedDate(selectedDate)
    }

    fun start() {
        // Reloading drops any local change not stored by saveSelection.
        selectedDate = periodManager.selectedDate()
        action {
            setState(buildState())
        }
    }

    fun onNextYear() {
        action {
            selectedDate = periodManager.coerceInRange(selectedDate.plusYears(1))
            setState(buildState())
        }
    }

    fun onPreviousYear() {
        action {
            selectedDate = periodManager.coerceInRange(selectedDate.minusYears(1))
            setState(buildState())
        }
    }

    fun onPeriodSelected(position: Int) {
        action {
            selectedDate = if (granularity == PeriodUnit.MONTH) {
                selectedDate.withMonth(position + 1).withDayOfMonth(1)
            } else {
                // Position is the offset from the start year, and the date resets to January 1st.
                selectedDate.withYear(periodManager.startDate().year + position)
                    .withMonth(1)
                    .withDayOfMonth(1)
            }
            setState(buildState())
        }
    }
}
