package unnamed

/**
 * Presenter of the professional redirection step. The step only shows texts and opens the other
 * app, which the fragment does itself, so there is nothing to drive.
 */
class ProfessionalRedirectionPresenter2 : BaseView<Any> {

    override fun attachView(view: Any) = Unit

    override fun start() = Unit

    override fun stop() = Unit
}
