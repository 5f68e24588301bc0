package fr.lantabex.pulsar.contact.ui.agency

import unnamed.Message
import unnamed.AgencyAdvisor
import unnamed.AgencyContact
import unnamed.AgencyPresenter
import unnamed.PresenterHolder
import unnamed.ReportBugStrings

interface AgencyView : PresenterHolder<AgencyPresenter> {
    fun showLoader()
    fun showAgencyList()
    fun showNoAgency()
    fun showNoAdvisor()
    fun showDefaultError()
    fun showEmptyList()
    fun showAgencyWithAdvisor(holder: Message, holderAdvisor: Message?)
    /**
     * Kotlin overrides cannot redeclare default values, so every caller gets this default text.
     */
    fun displayAgencyWithoutAdvisor(
        holder: Message,
        textResId: Int = ReportBugStrings.agency_without_advisor
    )
    fun displayAgencyTitle(title: String, holder: Message)
    fun displayAgencyAddress(address: String, holder: Message)
    fun showAgencyName(name: String)
    /**
     * The holder may be null, so implementations must handle a missing holder.
     */
    fun showAgencyDetails(holder: Message?, fallbackAgencyateText: String)
    fun showAddress(address: String)
    fun showMapLocation(latitude: Double, longitude: Double)
    fun showOpenDays(openDays: List<AgencyOpenDaysUi>)
    fun showPhoneNumber(phoneNumber: String)
    fun showTitleRes(titleResId: Int)
    fun showMessageRes(titleResId: Int)
    fun showAdvisors(advisors: List<AgencyAdvisor>)
    fun showContacts(contacts: List<AgencyContact>)
    fun hideContent()
    /**
     * Called without an argument, the default passes true.
     */
    fun hideLoader(loaderVisible: Boolean = true)
    fun setFavorite(isFavorite: Boolean)
}
