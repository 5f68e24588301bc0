/*
 * Contract for a modify action and for a limits load that can also refresh the card list.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.parentchild

import unnamed.BaseView
import unnamed.ThresholdsView

interface ThresholdsParentChildOfferPresenter: BaseView<ThresholdsView> {

    fun onModifyClicked()

    fun loadThresholds(reloadCards: Boolean = false)
}
