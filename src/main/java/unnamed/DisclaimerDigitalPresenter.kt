package unnamed

/**
 * What the digital card disclaimer asks of its presenter.
 */
interface DisclaimerDigitalPresenter : BaseView<DisclaimerDigitalView> {

    fun onValidateClicked()
}
