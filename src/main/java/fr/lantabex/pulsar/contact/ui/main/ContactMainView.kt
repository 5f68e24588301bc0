/*
 * Declares what the contact presenter may ask of its screen: navigation to each contact
 * destination, a new menu list and the states of the agency card. The presenter holds no views and
 * drives the screen only through these calls.
 */
package fr.lantabex.pulsar.contact.ui.main

import unnamed.BaseItem
import unnamed.ContactMainPresenterContract
import unnamed.Message
import unnamed.PresenterHolder

interface ContactMainView : PresenterHolder<ContactMainPresenterContract> {

    /**
     * Callers may omit the age, in which case the default is passed to the feedback intent.
     */
    fun goToMakeSuggestions(age: String = "")

    fun openReportBug()

    fun setMenuItems(adapterMenuList: List<BaseItem<Any>>)

    fun openHelpCenter()

    /**
     * Open mailbox page.
     */
    fun openMailbox()

    /**
     * Open FAQ page.
     */
    fun openFaq()

    fun openChatSupport()

    fun openContactCenter()

    fun openAgencyDetail()

    fun showUnavailableAgency()
    /**
     * Both values are Message objects that the view resolves to text itself.
     */
    fun showAgencyInfo(
        title: Message,
        accessibilityDescription: Message
    )
    fun showAgencyUnavailable()

    /**
     * Meant to pair with showAgencyInformation, one ending loading without content and the other
     * revealing it.
     */
    fun hideAgencyContent()

    /**
     * Open Booking appointment page.
     */
    fun openAppointmentBooking()

    /**
     * Open Support and pro blocking Page.
     */
    fun openSupportAndBlockingPro()

    fun showAgencyInformation()
}
