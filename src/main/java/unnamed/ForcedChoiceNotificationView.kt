/*
 * View contract for a forced-choice notification: set a nullable checked value, show text,
 * dismiss.
 */
package unnamed

import fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice.NonEuroInEeeChoiceView

interface ForcedChoiceNotificationView : BaseView<NonEuroInEeeChoiceView> {

    fun setCheckedForcedValue(checkedForcedValue: Boolean?)

    fun showText(message: String)

    fun dismiss()
}
