package fr.lantabex.pulsar.documentsblue.ui.hub

import unnamed.BlueFeature
import unnamed.DocumentHubPresenterInterface
import unnamed.PresenterHolder

/**
 * Contract (View part) for document hub screen
 */
interface DocumentHubView : PresenterHolder<DocumentHubPresenterInterface> {

    /**
     * Lead to the available documents page
     */
    fun openDigitalDocuments()

    /**
     * Lead to the available documents upload page
     */
    fun openUploadDocuments()

    /**
     * Lead to the E-doc enrollment page
     */

    fun openEdocEnrollment()

    /**
     * Lead to the digital safe page
     */

    fun openDigitalSafe()

    /**
     * Lead to the coming soon page
     */
    fun openComingSoon()

    /**
     * Show the menu items
     * @param menuItems the menu items to display
     */
    fun showMenuItems(menuItems: List<BlueFeature>)

    /**
     * goto ribiban with accountid if present or select account if no accountid (0 or more than 1 account)
     * @param accountId the account id to select the items to display, can be null
     */
    fun goToRibIban(accountId: String? = null)

    /**
     * Show the loading progress on the toaster
     */
    fun showLoader()
}
