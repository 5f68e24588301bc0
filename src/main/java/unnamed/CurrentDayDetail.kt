package unnamed

import fr.lantabex.pulsar.contact.ui.agency.AgencyOpenDaysUi

/**
 * Today's opening hours for the agency status line: the opening and closing schedules one after
 * the other, e.g. "09:00 - 12:00 / 14:00 - 18:00".
 */
fun AgencyOpenDaysUi.toCurrentDayDetail(): Message =
    messageOf(listOfNotNull(openingDaySchedule, closingDaySchedule).joinToString(" / "))
