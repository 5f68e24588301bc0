package fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.functional

import unnamed.Message
import unnamed.ModopFunctionalView
import unnamed.PresenterHolder

/**
 * The presenter reaches this screen only through these calls. displayContent defaults phoneNumber
 * to empty, which leaves the subtitle without a dial action.
 */
interface FunctionalOperatoryModeView: PresenterHolder<ModopFunctionalView> {

    /**
     * Used to close the activity and return to the previous activity.
     */
    fun close()

    /**
     * Used to open the default activity.
     */
    fun openDefaultActivity()

    /**
     * Displays the content of the screen
     * @param subtitle - the subtitle to display in the screen
     * @param phoneNumber - a telephone number to display as a link. If it is empty, the label isn't clickable.
     */
    fun displayContent(subtitle: Message, phoneNumber: String = "")

}
