/*
 * Card summary; findOutstandingAmount throws NoSuchElementException when no amount matches the
 * period.
 */
package unnamed

data class CardLight(val id: String?, val label: String, val type: CardDesign, val ownerName: String?, val pan: String?, val outstandingAmounts: List<OutstandingAmount>) {

    fun findOutstandingAmount(period: MonthPeriod): OutstandingAmount = outstandingAmounts.first { it.getPeriod() == period }
}
