/*
 * Presenter for an AgencyView: supplies the agency name and switches loading, result, empty and
 * error states.
 */
package unnamed

import fr.lantabex.pulsar.contact.ui.agency.AgencyView

interface ContactAgencyDetailPresenter : ViewPresenter<AgencyView> {
    fun getAgencyName(): String

    fun showLoading()
    fun showSearchResults()
    fun showNoAgency()
    fun showEmptyState()
    fun showError()
    fun navigateBack()
}
