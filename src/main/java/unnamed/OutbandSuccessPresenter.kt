package unnamed

/**
 * Presenter contract of [OutbandSuccessView], for the state (confirmed, denied, expired) the
 * operation ended in.
 */
interface OutbandSuccessPresenter : BaseView<OutbandSuccessView> {
    fun loadDetails(operationState: ConfirmationStatus)
    fun onSecondaryButtonClicked(operationState: ConfirmationStatus)
    fun secondaryButtonLabel(): Message
}
