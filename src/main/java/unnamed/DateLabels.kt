/*
 * Turns a date into a display label: the days nearest to the date manager's today get fixed string
 * resources, and other dates get a capitalized month-name format.
 */
package unnamed

import java.time.LocalDate

/**
 * For past dates, today, yesterday and the day before get their own words, and older dates never
 * show the year.
 */
fun resolveDateLabel(dateManager: DateManager, date: LocalDate): Message = when {
    dateManager.isToday(date) -> StringResources.fromResource(StringResources.dateToday)
    dateManager.isYesterday(date) -> StringResources.fromResource(StringResources.dateYesterday)
    dateManager.isDayBeforeYesterday(date) -> StringResources.fromResource(StringResources.dateDayBeforeYesterday)
    else -> date.formatDateLabel(false)
}

/**
 * For upcoming dates, today, tomorrow and the day after get their own words, and other dates show
 * the year only when it differs from today's.
 */
fun resolveStatusLabel(dateManager: DateManager, date: LocalDate): Message = when {
    dateManager.isToday(date) -> StringResources.fromResource(StringResources.dateToday)
    dateManager.isTomorrow(date) -> StringResources.fromResource(StringResources.dateTomorrow)
    dateManager.isDayAfterTomorrow(date) -> StringResources.fromResource(StringResources.dateDayAfterTomorrow)
    else -> date.formatDateLabel(dateManager.shouldDisplayYear(date))
}

fun LocalDate.formatDateLabel(withYear: Boolean): Message =
    StringResources.fromString(
        this.format(DateFormats.monthName.takeIf { !withYear } ?: DateFormats.monthNameYear)
            .capitalizeFirst()
    )

private fun DateManager.isYesterday(date: LocalDate) = date == today().minusDays(1)

private fun DateManager.isDayBeforeYesterday(date: LocalDate) = date == today().minusDays(2)

private fun DateManager.isTomorrow(date: LocalDate) = date == today().plusDays(1)

private fun DateManager.isDayAfterTomorrow(date: LocalDate) = date == today().plusDays(2)

/** A date of another year than the current one shows its year. */
private fun DateManager.shouldDisplayYear(date: LocalDate) = date.year != today().year
