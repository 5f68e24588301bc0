/*
 * Declares what the presenter can ask of the screen: filling in the frequency and amount, toggling
 * save, switching loaders, and showing errors or closing.
 */
package fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings

import unnamed.OutstandingSettingsPresenterContract
import unnamed.PresenterHolder
import unnamed.OutstandingNotificationRecurrence

/**
 * View contract of the cards outstanding notification settings screen.
 */
interface OutstandingSettingsView : PresenterHolder<OutstandingSettingsPresenterContract> {

    fun showAmount(amount: String)
    fun showFrequencies(frequencyList: List<OutstandingNotificationRecurrence>, currentFrequency : OutstandingNotificationRecurrence)

    /**
     * Defaults to hiding the empty-amount notice, so enableSaveButton(false) also clears that
     * notice.
     */
    fun enableSaveButton(enabled: Boolean, emptyAmountVisible: Boolean = false)

    fun showSettingsLoader()
    fun showCardsLoader()
    fun hideCardsLoader()
    fun showSettingsSuccess()
    fun showGenericError()
    fun onSettingsUpdateDismissed()

}
