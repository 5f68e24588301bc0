package unnamed

class ConfirmationPageloadTracker(
    scheduler: AppSchedulers,
    private val tagManager: TagTracker,
) : BasePresenter<Any>(scheduler),
    ObjectSource {
    override fun start() {
        // Sends the page-load tag each time start runs.
        tagManager.tag("smartretrait_application_Pageload_confirmationactivation")
    }
}
