package unnamed

/**
 * The card details screen of the accounts: its header, its tabs, and the error of the header
 * request.
 */
interface CardDetailsView3 : PresenterHolder<CardHeaderContract> {
    fun showHeader(headerInformation: CardInformation)

    fun showTabs(list: List<CardMenuTab>)

    fun showError(error: Throwable)
}
