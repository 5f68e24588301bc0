package unnamed

class BlockingReasonPresenter(scheduler: SchedulerProvider,
                    private val useCase: CardBlockingReasonViewModel) : BasePresenter<Any>(scheduler), Refreshable {

    /**
     * Refreshing reloads nothing; it only emits the view model's cancel event.
     */
    override fun refresh() {
        useCase.emitCancelEvent()
    }
}
