/*
 * Turns an agency's opening-hours entries into one display row per weekday and derives a
 * current-day opening status from those rows. buildOpenDays walks the weekdays in the order
 * Weekday.getDaysStartingFrom gives for dateNow's weekday. For each day it looks up the morning,
 * afternoon and whole-day entries and fills a mutable row. The morning or whole-day hours become
 * the opening schedule, the afternoon hours become the closing schedule, and the "CLOSED" marker
 * is used when no entry exists. getAgencyOpenStatus reads only the first two rows, and
 * displaySchedule supplies the end time shown in "open until".
 */
package fr.lantabex.pulsar.contact.ui.agency

import android.content.Context
import java.time.LocalDate
import unnamed.Agency
import unnamed.AgencyOpenCurrentDayUi
import unnamed.AgencyOpenDaysItem
import unnamed.DayPeriod
import unnamed.OpeningStatus
import unnamed.ReportBugStrings
import unnamed.Weekday
import unnamed.stringResourceOf
import unnamed.toCurrentDayDetail

/**
 * Holds one weekday row; the typeface fields hold integer style codes, where index 0 gets 1 for
 * its label and resolveDayStatus gives 0 to 3 for hours.
 */
data class AgencyOpenDaysUi(
    var dayLabel: Int = ReportBugStrings.default_day_label,
    var openingDaySchedule: String? = null,
    var openingDayScheduleTypeFace: Int = 0,
    var closingDaySchedule: String? = null,
    var closingDayScheduleTypeFace: Int = 0,
    var typeFaceDayLabel: Int = 0,
    var isOpen: Boolean = false
) {
    // Partie de l'horaire d'ouverture située avant le tiret
    val openingScheduleStart: String
        get() = openingDaySchedule?.substringBefore(" - ").orEmpty()

    /**
     * The "CLOSED" marker written by applyClosedSchedule is replaced by the localized label; any
     * other value passes through, and null becomes an empty string.
     */
    fun getOpeningDayText(context: Context): String {
        return if (openingDaySchedule == "CLOSED") context.getString(ReportBugStrings.indicator_closed)
        else openingDaySchedule.orEmpty()
    }

    // Partie après le tiret de l'horaire de fermeture (à défaut de celui d'ouverture), sans l'astérisque final
    val displaySchedule: String
        get() {
            // The closing schedule wins whenever it is set; otherwise the opening schedule is
            // used. For example, "14:00 - 18:00*" gives "18:00*" and then "18:00". A value without
            // " - " is kept whole by substringAfter, and only one trailing asterisk is dropped.
            var formatted: String? =
                closingDaySchedule?.substringAfter(" - ") ?: openingDaySchedule?.substringAfter(" - ")
            if (formatted == null) {
                formatted = ""
            }
            return if (formatted.endsWith("*")) formatted.dropLast(1) else formatted
        }

    companion object {
        private fun findDaySchedule(
            weekdayCode: String,
            agencyDayOpeningCode: String,
            agency: Agency
        ): AgencyOpenDaysItem? {
            // Returns the first entry matching both the weekday code and the period code, so later
            // duplicates are ignored; null means the agency has no entry for that period.
            return agency.agencyOpenDays.firstOrNull {
                it.day.code == weekdayCode && it.dayOpeningCode.code == agencyDayOpeningCode
            }
        }

        private fun isFirstDay(indexDay: Int): Boolean{
            return indexDay == 0
        }

        private fun isFirstDayFlagged(indexDay: Int, daySchedule: AgencyOpenDaysItem): Boolean{
            return isFirstDay(indexDay) && daySchedule.open
        }

        private fun isFirstDayFullyFlagged(indexDay: Int, daySchedule: AgencyOpenDaysItem): Boolean{
            return isFirstDayFlagged(indexDay, daySchedule) && daySchedule.appointmentOnlyIndicator
        }

        // Code de style appliqué à l'horaire du jour
        private fun resolveDayStatus(indexDay: Int, daySchedule: AgencyOpenDaysItem): Int{
            // Example: the first row, open and appointment-only, gives 3; the first row, open
            // only, gives 1; the first row, not open, gives 0; another row without
            // appointment-only gives 0; another row with appointment-only gives 2.
            return when{
                isFirstDayFullyFlagged(indexDay, daySchedule) -> {
                    3
                }
                isFirstDayFlagged(indexDay, daySchedule) -> {
                    1
                }
                isFirstDay(indexDay) || !daySchedule.appointmentOnlyIndicator-> {
                    0
                }
                else -> {
                    2
                }
            }
        }

        private fun applyClosedSchedule(openDay: AgencyOpenDaysUi, indexDay: Int){
            openDay.openingDaySchedule = "CLOSED"
            // Only the first row's closed label gets the emphasised code 1.
            openDay.openingDayScheduleTypeFace = if (isFirstDay(indexDay)) {
                1
            } else {
                0
            }
        }

        private fun applyClosingSchedule(openDay: AgencyOpenDaysUi,
                                         daySchedule: AgencyOpenDaysItem,
                                         indexDay: Int){
            // The afternoon entry's formatted hours are stored as the closing schedule, which
            // displaySchedule prefers.
            openDay.closingDaySchedule = daySchedule.formatOpeningHours
            openDay.closingDayScheduleTypeFace = resolveDayStatus(indexDay, daySchedule)
        }

        private fun applyOpeningSchedule(openDay: AgencyOpenDaysUi,
                                         daySchedule: AgencyOpenDaysItem,
                                         indexDay: Int){
            openDay.openingDaySchedule = daySchedule.formatOpeningHours
            openDay.openingDayScheduleTypeFace = resolveDayStatus(indexDay, daySchedule)
        }

        fun buildOpenDays(agency: Agency, dateNow: LocalDate): List<AgencyOpenDaysUi> {
            val daysOfWeek = Weekday.getDaysStartingFrom(
                Weekday.fromDate(dateNow)
            )
            val openDaysList = mutableListOf<AgencyOpenDaysUi>()
            for ((indexDay, day) in daysOfWeek.withIndex()) {
                val openDay = AgencyOpenDaysUi(
                    dayLabel = day.label,
                    typeFaceDayLabel = if (isFirstDay(indexDay)){
                        1
                    } else {
                        0
                    }
                )
                val morningDaySchedule =
                    findDaySchedule(day.code, DayPeriod.MORNING.code, agency)
                val afternoonDaySchedule =
                    findDaySchedule(day.code, DayPeriod.AFTERNON.code, agency)
                val daySchedule = findDaySchedule(day.code, DayPeriod.DAY.code, agency)
                // The elvis operator binds tighter than ||, so each missing entry counts as false;
                // the row is open if any one of the three entries is open.
                openDay.isOpen =
                    morningDaySchedule?.open ?: false || afternoonDaySchedule?.open ?: false ||
                            daySchedule?.open ?: false
                // The marker is set only when all three entries are absent. Entries that exist but
                // are not open still show their hours.
                if (morningDaySchedule == null && afternoonDaySchedule == null && daySchedule == null) {
                    applyClosedSchedule(openDay, indexDay)
                }
                if (morningDaySchedule != null) {
                    applyOpeningSchedule(openDay, morningDaySchedule, indexDay)
                }
                if (afternoonDaySchedule != null) {
                    applyClosingSchedule(openDay, afternoonDaySchedule, indexDay)
                }
                // This runs after the morning step, so a whole-day entry overwrites any morning
                // opening schedule and its typeface.
                if (daySchedule != null) {
                    applyOpeningSchedule(openDay, daySchedule, indexDay)
                }
                openDaysList.add(openDay)
            }
            return openDaysList
        }

        fun getAgencyOpenStatus(agency: Agency?, dateNow: LocalDate): AgencyOpenCurrentDayUi {
            return if (agency == null) {
                AgencyOpenCurrentDayUi(OpeningStatus.ClosedStatus)
            } else {
                val openDaysUi = buildOpenDays(agency, dateNow)
                // Requires buildOpenDays to return at least two rows; otherwise indexing throws.
                val firstOpenDayItem = openDaysUi[0]
                val secondOpenDayItem = openDaysUi[1]
                // When the first row is open, the status shows "open until" with the end part of
                // its schedule, plus the row's current-day detail.
                if (firstOpenDayItem.isOpen) {
                    AgencyOpenCurrentDayUi(
                        OpeningStatus.OpenedStatus(
                            stringResourceOf(
                                ReportBugStrings.open_until,
                                firstOpenDayItem.displaySchedule
                            )
                        ),
                        firstOpenDayItem.toCurrentDayDetail()
                    )
                } else {
                    // When the first row has no entries at all, the status is Pending if the
                    // second row also has none, and Unavailable otherwise.
                    if (!firstOpenDayItem.isOpen && firstOpenDayItem.openingDaySchedule == "CLOSED") {
                        if (firstOpenDayItem.openingDaySchedule == "CLOSED"
                            && secondOpenDayItem.openingDaySchedule == "CLOSED"
                        ) {
                            AgencyOpenCurrentDayUi(OpeningStatus.PendingStatus)
                        } else if (firstOpenDayItem.openingDaySchedule == "CLOSED") {
                            AgencyOpenCurrentDayUi(OpeningStatus.UnavailableStatus)
                        } else {
                            AgencyOpenCurrentDayUi(OpeningStatus.ClosedStatus)
                        }
                    } else {
                        // The first row has entries but none of them is open, so the status is
                        // plain Closed with no detail.
                        AgencyOpenCurrentDayUi(OpeningStatus.ClosedStatus)
                    }
                }
            }
        }

        fun containsStarredDay(openDaysList: List<AgencyOpenDaysUi>): Boolean {
            // True if any row's opening or closing schedule contains an asterisk, for example
            // "09:00 - 12:00*".
            return openDaysList.firstOrNull {
                it.openingDaySchedule?.contains("*") == true || it.closingDaySchedule?.contains("*") == true
            } != null
        }
    }
}
