package unnamed

/**
 * The global card payment presenter, as its screen sees it (the type Koin registers it under).
 */
interface GlobalCardPaymentPresenterContract : ViewPresenter<GlobalCardPaymentView>
