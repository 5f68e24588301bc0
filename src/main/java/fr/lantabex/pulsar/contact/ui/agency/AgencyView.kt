/*
 * Declares the operations the agency contact screen offers to its ContactAgencyDetailPresenter.
 * They cover the loading, empty and error states, agency and advisor details, contact actions, map
 * position, the opening-day rows built by AgencyOpenDaysUi, optimal offers and the favorite flag.
 */
package fr.lantabex.pulsar.contact.ui.agency

import unnamed.Message
import unnamed.AgencyMenuItem
import unnamed.ContactAgencyDetailPresenter
import unnamed.OptimalOfferItem
import unnamed.PresenterHolder
import unnamed.ReportBugStrings

interface AgencyView : PresenterHolder<ContactAgencyDetailPresenter> {
    fun showLoader()
    fun showAgencyList()
    fun showNoAgency()
    fun showNoAdvisor()
    fun showDefaultError()
    fun showEmptyList()
    fun showAgencyWithAdvisor(holder: Message, holderAdvisor: Message?)
    /**
     * When the caller gives no text, the no-advisor message resource is used.
     */
    fun displayAgencyWithoutAdvisor(
        holder: Message,
        textResId: Int = ReportBugStrings.agency_without_advisor
    )
    fun displayAgencyTitle(title: String, holder: Message)
    fun sendEmail(emailRecipient: String, body: Message)
    fun showAgencyName(name: String)
    fun showAgencyDetails(holder: Message?, fallbackAgencyateText: String)
    fun showAddress(address: String)
    fun showMapLocation(latitude: Double, longitude: Double)
    fun showOpenDays(openDays: List<AgencyOpenDaysUi>)
    fun showPhoneNumber(phoneNumber: String)
    fun showTitleRes(titleResId: Int)
    fun showStatusDrawable(drawableRes: Int)
    fun showAdvisors(advisors: List<AgencyMenuItem>)
    fun showOptimalOffer(scheduleItems: List<OptimalOfferItem>)
    fun hideContent()
    /**
     * Callers that pass nothing get true for loaderVisible.
     */
    fun hideLoading(loaderVisible: Boolean = true)
    fun setFavorite(isFavorite: Boolean)
}
