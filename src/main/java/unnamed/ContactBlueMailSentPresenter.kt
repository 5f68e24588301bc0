package unnamed

/**
 * Presenter of the mail-sent screen (ContactBlueMailSentActivity), which only shows the
 * confirmation and closes.
 */
class ContactBlueMailSentPresenter(scheduler: SchedulerProvider) : BasePresenter<Any>(scheduler)
