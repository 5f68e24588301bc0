package unnamed

class UseCaseRunner(
    scheduler: SchedulerProvider,
    private val useCase: ProcedureUseCase
) : BasePresenter<Any>(scheduler), CancelPresenter {

    /**
     * Cancelling this presenter cancels the use case it was given.
     */
    override fun onCancel() {
        useCase.cancel()
    }
}
