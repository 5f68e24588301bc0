package unnamed

import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationPresenter

/**
 * Screen contract for the PtoP configuration. showProgress and showLoader are separate loading
 * indicators, and showCards receives the account items matching the search.
 */
interface PtopConfigurationView : PresenterHolder<PtoPConfigurationPresenter> {
    /**
     * Make parent blocks completely invisible in the screen
     * Then the client can navigate to another screen
     */
    fun hideParentBlocks()

    /**
     * Shows the content loading animation
     */
    fun showProgress()

    /**
     * Show empty content
     */
    fun showEmptyState()

    /**
     * This function is used to close PtoP configuration
     */
    fun showConfirmation()

    /**
     * This function is used to hide the keyboard
     */
    fun hideKeyboard()

    /**
     * This function is used to call the navigation to PtoP listAccount
     */
    fun onNextClicked()
    /**
     * Show the loading plus to load account information
     */
    fun showLoader()

    /**
     * Hides the loader
     */
    fun hideLoader()

    /**
     * Shows the error state
     */
    fun showError()

    /**
     * Shows the content
     */
    fun showContent()

    /**
     * Display the account list that match the search
     */
    fun showCards(cards: List<BaseItem<TitledContent>>)
}
