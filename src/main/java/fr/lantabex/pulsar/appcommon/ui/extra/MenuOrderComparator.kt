package fr.lantabex.pulsar.appcommon.ui.extra

import unnamed.ExtraMenuFeature

/**
 * Compare deux entrées de menu supplémentaire pour définir leur classement.
 */
class MenuOrderComparator : Comparator<ExtraMenuFeature> {

    /**
     * Sorts by ascending sortOrder; sortedWith is stable, so equal values keep provider order.
     */
    override fun compare(o1: ExtraMenuFeature, o2: ExtraMenuFeature) = compareValues(o1.sortOrder, o2.sortOrder)
}
