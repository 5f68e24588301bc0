/*
 * Holds a permanent limit code and a distributor temporary code with its date window, and decides
 * through a DateManager whether that temporary threshold is in force today.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import unnamed.DateManager
import unnamed.DateParsing

data class LimitProfile(
    var permanentCode: String = "",
    var distributorTemporaryCode: String = "",
    var startDate: String = "",
    var endDate: String = "",
    var validity: String = ""
) {
    // Checks whether the temporary code applies according to its start date and its optional end date.
    fun hasDerogatoryThreshold(dateManager: DateManager): Boolean {
        if (distributorTemporaryCode.isNotEmpty() && startDate.isNotEmpty()) {
            val startLocalDateTime = DateParsing.parse(startDate)
            val distributorTemporaryCodeHasValidDate =
                startLocalDateTime?.toLocalDate()?.let {
                    dateManager.isToday(it) || dateManager.isBeforeToday(it)
                } ?: false
            val endDateHasValidDate =
                DateParsing.parse(endDate)?.toLocalDate()?.let { !dateManager.isBeforeToday(it) } ?: true
            return distributorTemporaryCodeHasValidDate && endDateHasValidDate
        }
        return false
    }
}
