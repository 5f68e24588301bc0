/*
 * Carries a maximum date and the currently picked date as a DownloadEvent, with equality over both
 * dates.
 */
package unnamed

import java.time.LocalDate

class OpenDateCalendarModel(
    val maximumDate: LocalDate,
    val currentPickedDate: LocalDate,
) : DownloadEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenDateCalendarModel) return false
        if (maximumDate != other.maximumDate) return false
        return currentPickedDate == other.currentPickedDate
    }

    override fun hashCode(): Int {
        // Hash is 31 times the maximum date's hash plus the picked date's hash, matching equals.
        return 31 * maximumDate.hashCode() + currentPickedDate.hashCode()
    }

    override fun toString(): String {
        // The text uses the name OpenDateCalendar, not the class name.
        return "OpenDateCalendar(maximumDate=$maximumDate, currentPickedDate=$currentPickedDate)"
    }
}
