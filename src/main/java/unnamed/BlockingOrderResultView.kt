package unnamed

/**
 * The outcome screen of a card order, after a blocking or on its own.
 */
interface BlockingOrderResultView : PresenterHolder<BlockingOrderResultPresenterApi> {

    fun showLoading()

    fun setStep(step: Int)

    fun setLabel(date: String?, shippingPinDescriptionLabel: Int)
}
