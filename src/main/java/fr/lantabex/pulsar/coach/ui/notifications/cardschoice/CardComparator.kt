/*
 * Orders card items by label in ascending order; compareValues sorts a null label before any
 * non-null one.
 */
package fr.lantabex.pulsar.coach.ui.notifications.cardschoice

import java.util.Comparator
import unnamed.CardItem

class CardComparator : Comparator<CardItem> {
    override fun compare(first: CardItem, second: CardItem): Int {
        return compareValues(first.label, second.label)
    }
}
