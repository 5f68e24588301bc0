package unnamed

import fr.lantabex.pulsar.contact.ui.main.ContactMainView

/**
 * Presenter of the contact home (ContactMainActivity): refreshed on every resume; a tap on the
 * agency block opens the agency.
 */
interface ContactMainPresenterContract : ViewPresenter<ContactMainView> {
    fun onResume()

    fun onAgencyClicked()
}
