package unnamed

import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.functional.FunctionalOperatoryModeView

/**
 * Presenter contract of the functional operatory mode screen: loads its content and quits.
 */
interface ModopFunctionalView :
    ViewPresenter<FunctionalOperatoryModeView> {

    fun hideLoading()
    fun loadContent()
}
