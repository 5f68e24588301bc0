package unnamed

class UseCaseObserver(
    scheduler: SchedulerProvider,
    private val useCase: ProfileUseCase
) : BasePresenter<PresenterHolder<ResultListener>>(scheduler), ResultListener {

    override fun onResult(result: EditedTab?) {
        // A null result means no edited tab, so the filter is reset.
        if (result == null) {
            useCase.reset()
        } else {
            useCase.beginEditing(result)
        }
    }
}
