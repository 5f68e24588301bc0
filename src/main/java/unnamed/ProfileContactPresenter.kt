/*
 * A presenter whose progress callbacks drive the contact view and send analytics tags; start tags
 * the page load.
 */
package unnamed

class ProfileContactPresenter(
    scheduler: SchedulerProvider,
    private val config: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ViewContract3>(scheduler), MobileDefaultPresenterContract {

    override fun showProgress() {
        if (config.hasFeature(ProfileFeature.PROFILE_FEATURE_CONTACT)) {
            view.showErrorState()
        }
    }

    override fun hideProgress() {
        // The click tag is sent on every call, before the content is shown.
        tagManager.tag("profil_application_Clickevent_modeoperatoiremobile_contacterconseiller")
        view.showContent()
    }

    override fun start() {
        tagManager.tag("profil_application_Pageload_modeoperatoiremobile")
    }
}
