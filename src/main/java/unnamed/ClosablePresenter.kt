/*
 * Presenter whose content refresh just asks its view to close.
 */
package unnamed

class ClosablePresenter constructor(schedulerProvider: SchedulerProvider) : BasePresenter<ClosableDataSource>(schedulerProvider), CheckAndConfirmView {

    override fun refreshContent() {
        view.close()
    }

}
