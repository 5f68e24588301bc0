package unnamed

import fr.lantabex.pulsar.contact.ui.agency.AgencyPresenter

interface AgencyView : ViewPresenter<AgencyPresenter> {
    /**
     * The view supplies the agency name to the presenter rather than receiving it.
     */
    fun getAgencyName(): String

    fun showLoading()
    fun showSearchResults()
    fun showNoAgency()
    fun showEmptyState()
    fun showError()
    fun navigateBack()
}
