package fr.lantabex.pulsar.transfer.ui.history

import unnamed.Transfer

/**
 * Orders transfers by start date, most recent first.
 */
class DateOrderComparatorAlt : Comparator<Transfer> {

    /**
     * The arguments are swapped so the newest comes first. Null dates sort last.
     */
    override fun compare(a: Transfer, b: Transfer): Int = compareValues(b.dateStart, a.dateStart)
}
