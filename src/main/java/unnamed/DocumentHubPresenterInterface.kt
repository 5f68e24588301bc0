package unnamed

import fr.lantabex.pulsar.documentsblue.ui.hub.DocumentHubView

/**
 * Contract (presenter part) for the document hub screen.
 */
interface DocumentHubPresenterInterface : BaseView<DocumentHubView> {

    /**
     * Opens the screen of the chosen feature.
     */
    fun onMenuItemSelected(item: BlueFeature)
}
