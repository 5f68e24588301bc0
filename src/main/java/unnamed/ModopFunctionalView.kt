package unnamed

import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.functional.FunctionalOperatoryModeView

/**
 * View contract for the functional operatory mode screen: ends loading and refreshes.
 */
interface ModopFunctionalView :
    ViewPresenter<FunctionalOperatoryModeView> {

    fun hideLoading()
    fun refresh()
}
