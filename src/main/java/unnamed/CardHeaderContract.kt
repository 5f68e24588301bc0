package unnamed

/**
 * The card details presenter of the accounts (header and tabs), as its screen sees it.
 */
interface CardHeaderContract : ViewPresenter<CardDetailsView3>
