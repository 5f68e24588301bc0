package unnamed

/**
 * Presenter of the update-app screen (UpdateAppActivity): the update button opens the store page
 * of this application, whose package the update_app_package string names.
 */
class ContactStateImpl(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration
) : BasePresenter<UpdateAppView>(scheduler), UpdateAppPresenterContract {

    override fun refresh() {
        view.onIndexSelected(ReportBugConstants.updateAppPackage)
    }
}
