package unnamed

import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationPresenter

/**
 * Screen contract for the PtoP configuration. showContentLoading and showLoader are separate
 * loading indicators, and showCards receives the account items matching the search.
 */
interface PtopConfigurationView : PresenterHolder<PtoPConfigurationPresenter>, GenericMessageDisplay {
    /**
     * Asks for confirmation before the user's Paylib data are deleted
     */
    fun goToDeleteUserData()

    /**
     * Shows the content loading animation
     */
    fun showContentLoading()

    /**
     * Shows the loader of an edition in progress
     */
    fun reset()

    /**
     * Asks for confirmation before Paylib is deactivated
     */
    fun showCancel()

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
     * Opens the Paylib activation
     */
    fun goToPaylibActivation()

    /**
     * Shows the error state
     */
    override fun showError()

    /**
     * Opens the Paylib conditions
     */
    fun goToPaylibCondition()

    /**
     * Opens the Paylib account settings
     */
    fun goToPaylibAccountSettings()

    /**
     * Display the account list that match the search
     */
    fun showCards(cards: List<BaseItem<TitledContent>>)
}
