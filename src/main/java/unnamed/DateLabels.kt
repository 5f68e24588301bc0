package unnamed

import java.time.LocalDate

/**
 * Labels look backward: today, yesterday, and the day before. Older dates show the month name
 * without a year.
 */
fun resolveDateLabel(dateManager: DateManager, date: LocalDate): Message = when {
    dateManager.isToday(date) -> TextFactory.fromResource(StringResources.dateToday)
    dateManager.isYesterday(date) -> TextFactory.fromResource(StringResources.dateYesterday)
    dateManager.isDayBeforeYesterday(date) -> TextFactory.fromResource(StringResources.dateDayBeforeYesterday)
    else -> date.formatDateLabel(false)
}

/**
 * Labels look forward: today, tomorrow, and the day after. Later dates show a year only when
 * shouldDisplayYear allows it.
 */
fun resolveStatusLabel(dateManager: DateManager, date: LocalDate): Message = when {
    dateManager.isToday(date) -> TextFactory.fromResource(StringResources.dateToday)
    dateManager.isTomorrow(date) -> TextFactory.fromResource(StringResources.dateTomorrow)
    dateManager.isDayAfterTomorrow(date) -> TextFactory.fromResource(StringResources.dateDayAfterTomorrow)
    else -> date.formatDateLabel(dateManager.shouldDisplayYear(date))
}

/**
 * monthName is used when the year is not wanted, otherwise monthNameYear. The first letter is then
 * upper-cased.
 */
fun LocalDate.formatDateLabel(withYear: Boolean): Message =
    TextFactory.fromString(
        this.format(DateFormats.monthName.takeIf { !withYear } ?: DateFormats.monthNameYear)
            .capitalizeFirst()
    )
