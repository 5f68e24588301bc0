/*
 * Drives the SecurPass confirmation screen. On start it tags a page-load event, calls
 * showSecurPassConfirmation with false, then checks the use case's state invariant. Choosing the
 * other phone tags a click event, calls the view's execute, then starts logout. Cancel clears the
 * biometry session before cancelling the view. Back calls the view's retry and reports the press
 * as handled.
 */
package unnamed

class SecurpassConfirmationPresenter(
    scheduler: SchedulerProvider,
    private val loginUseCase: LoginUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<RetryableTask>(scheduler), BackNavigable {

    override fun onCancel() {
        loginUseCase.clearSessionForBiometry()
        view.cancel()
    }

    override fun onOtherPhoneClicked() {
        tagManager.tagEvent(tagKey = "securpass_application_Clickevent_usage_operationaconfirmersurautretelephone",
            tagFunctionality = EnrolmentMode.USAGE,
            tagOrigin = OperationType2.UNKNOWN,
            tagType = ChannelType.OUTBAND
        )
        view.execute()
        loginUseCase.startLogoutFlow()
    }

    override fun start() {
        super.start()
        tagManager.tagEvent(tagKey = "securpass_application_Pageload_usage_operationaconfirmersurautretelephone",
            tagFunctionality = EnrolmentMode.USAGE,
            tagOrigin = OperationType2.UNKNOWN,
            tagType = ChannelType.OUTBAND
        )
        loginUseCase.showSecurPassConfirmation(false)
        loginUseCase.checkStateInvariant()
    }

    override fun onBackPressed(): Boolean {
        view.onRetry()
        // Returning true tells the caller that back was consumed here.
        return true
    }
}
