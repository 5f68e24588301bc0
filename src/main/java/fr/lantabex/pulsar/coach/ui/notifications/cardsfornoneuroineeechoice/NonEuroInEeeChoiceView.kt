/*
 * Declares what a ForcedChoiceNotificationView presenter can call on the card-choice screen:
 * warning, save button, cards, messages, errors and loader.
 */
package fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice

import unnamed.ForcedChoiceNotificationView
import unnamed.NonEuroCardItem
import unnamed.PresenterHolder

interface NonEuroInEeeChoiceView : PresenterHolder<ForcedChoiceNotificationView> {

  fun setWarningVisible(visible: Boolean)

  fun setSaveEnabled(enabled: Boolean)

  fun showCards(cards: List<NonEuroCardItem>)

  fun showEmptyMessage()

  fun showServiceUnavailable()

  fun showLoader()

  /**
   * simple defaults to false, which selects updateError over simpleUpdateError in the activity.
   */
  fun displayUpdateError(simple: Boolean = false)

  fun showDismissError()

  fun hideCardsAndLoader()
}
