package unnamed

/**
 * The global card payment screen: its header, its tabs, and the error of the header request.
 */
interface GlobalCardPaymentView : PresenterHolder<GlobalCardPaymentPresenterContract> {
    fun showHeader(information: GlobalCardPaymentInformation)

    fun showDetails(details: List<CardSection>)

    fun showError(throwable: Throwable)
}
