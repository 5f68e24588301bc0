package unnamed

/**
 * The global card payment presenter, as its screen sees it.
 */
interface GlobalCardPaymentPresenterContract : ViewPresenter<GlobalCardPaymentView>
