package fr.lantabex.pulsar.directdebit

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import unnamed.R

/**
 * Direct debits: the debits and mandates of the user, the debits searched and filtered; a core mandate blocked, then
 * reactivated, a company mandate declared, another validated then revoked, each kept by the server and shown; the
 * company mandates filtered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DirectDebitJobTest : SignedInJobTest() {
    @Test
    fun mandatesAreListedAndACoreMandateIsBlocked() {
        val synthesis = StandIn.logIn()
        // the lists' loading shimmer shows them at the end of a cycle; Robolectric's choreographer runs an animation's
        // frames at once, moving its clock on, so the cycles could end before the server answered and the list never
        // showed: paused, it gives a frame only when the clock passes the next vsync, as a device does
        ShadowChoreographer.setPaused(true)
        StandIn.show(synthesis, "directdebit-0")
        val home = JobSession.fromPaymentMethods(synthesis, "Prélèvements")
        StandIn.show(home, "directdebit-1", "EDF")
        // the search narrows the debits to those whose text holds what is typed
        StandIn.click(home.window.decorView, "Rechercher")
        val search = StandIn.next(home)
        // typed once the debits show, as a customer does; the list narrows when the search's own answer comes
        StandIn.show(search, "directdebit-search-all", "EDF PRO")
        // an amount of 1 000 € or more is found as a customer types it, without its group separator
        search.findViewById<SearchView>(R.id.searchView).setQuery("1320", false)
        assertTrue(StandIn.waitDrawn(search.window.decorView) { "EDF PRO" !in StandIn.text(search.window.decorView) })
        StandIn.show(search, "directdebit-search-amount", "URSSAF ILE DE FRANCE")
        search.findViewById<SearchView>(R.id.searchView).setQuery("orange", false)
        assertTrue(StandIn.waitDrawn(search.window.decorView) { "EDF PRO" !in StandIn.text(search.window.decorView) })
        StandIn.show(search, "directdebit-search", "ORANGE BUSINESS")
        // the search's own filter, the other current account left out: the debit found stays listed under the filter's badge
        search.findViewById<View>(R.id.filterBtn).performClick()
        val debitFilter = StandIn.next(search)
        assertTrue(StandIn.waitDrawn(debitFilter.window.decorView) { "Compte courant libéral" in ComposeScreen.text(debitFilter.window.decorView) })
        ComposeScreen.click(debitFilter.window.decorView, "Compte courant libéral")
        Thread.sleep(300)
        ComposeScreen.click(debitFilter.window.decorView, "Valider")
        StandIn.back(debitFilter)
        val debits = search.findViewById<RecyclerView>(R.id.recyclerViewDirectDebit)
        assertTrue(StandIn.waitDrawn(search.window.decorView) { search.findViewById<View>(R.id.badge).isShown && "ORANGE BUSINESS" in StandIn.text(debits) && debits.height > 0 })
        StandIn.draw(search.window.decorView, "directdebit-search-filtered")
        @Suppress("DEPRECATION") search.onBackPressed()
        StandIn.back(search)
        // the filter keeps the debits of the accounts ticked
        StandIn.click(home.window.decorView, "Filtrer")
        val filter = StandIn.next(home)
        assertTrue(StandIn.waitDrawn(filter.window.decorView) { "Compte courant professionnel" in ComposeScreen.text(filter.window.decorView) })
        StandIn.draw(filter.window.decorView, "directdebit-filter-1")
        ComposeScreen.click(filter.window.decorView, "Compte courant professionnel")
        // the view model keeps the tap off the main thread, and a customer's next tap comes a moment later
        Thread.sleep(300)
        ComposeScreen.click(filter.window.decorView, "Valider")
        // the debits read again are those of the accounts left ticked (none here), the filter's badge on
        StandIn.back(filter)
        assertTrue(StandIn.waitDrawn(home.window.decorView) { StandIn.find(home.window.decorView) { it.id == R.id.badge && it.isShown } != null })
        val filtered = StandIn.show(home, "directdebit-filter-2", "Filtrer")
        assertFalse(filtered, filtered.contains("EDF PRO"))
        StandIn.click(home.window.decorView, "Mandats entreprise")
        StandIn.show(home, "directdebit-2", "ACME")
        StandIn.click(home.window.decorView, "Mandats")
        StandIn.show(home, "directdebit-3", "LOCAPRO")
        // a core mandate blocked from its detail: the server keeps the opposition, the detail shows it when opened again
        StandIn.click(home.window.decorView, "EDF PRO")
        val detail = StandIn.next(home)
        StandIn.show(detail, "directdebit-core-1", "Bloquer les prélèvements")
        StandIn.click(detail.window.decorView, "Bloquer les prélèvements")
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(confirm, "directdebit-core-2", "Bloquer les prélèvements ?")
        StandIn.click(confirm, "Bloquer")
        StandIn.waitUntil { StandIn.dialogs(detail).any { StandIn.text(it.dialog?.window?.decorView).contains("sont bloqués") } }
        val done = StandIn.dialogs(detail).first().dialog!!.window!!.decorView
        StandIn.show(done, "directdebit-core-3", "sont bloqués")
        StandIn.click(done, "Fermer")
        StandIn.waitUntil { detail.isFinishing }
        StandIn.click(home.window.decorView, "EDF PRO")
        val blocked = StandIn.next(home)
        val shown = StandIn.show(blocked, "directdebit-core-4", "Réactiver les prélèvements")
        assertTrue(shown, shown.contains("Les prélèvements de ce mandat sont bloqués."))
        // reactivated from the same detail: the server lifts the opposition, the detail opened again offers the block
        StandIn.click(blocked.window.decorView, "Réactiver les prélèvements")
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && StandIn.text(ShadowDialog.getLatestDialog().window!!.decorView).contains("Réactiver") }
        val reactivate = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(reactivate, "directdebit-core-5", "Réactiver les prélèvements ?")
        StandIn.click(reactivate, "Réactiver")
        StandIn.waitUntil { StandIn.dialogs(blocked).any { StandIn.text(it.dialog?.window?.decorView).contains("sont réactivés") } }
        val reactivated = StandIn.dialogs(blocked).first().dialog!!.window!!.decorView
        StandIn.show(reactivated, "directdebit-core-6", "sont réactivés")
        StandIn.click(reactivated, "Fermer")
        StandIn.waitUntil { blocked.isFinishing }
        StandIn.click(home.window.decorView, "EDF PRO")
        StandIn.show(StandIn.next(home), "directdebit-core-7", "Bloquer les prélèvements")
        // a company mandate declared through its form: the server keeps it, the list read again shows it
        StandIn.click(home.window.decorView, "Mandats entreprise")
        StandIn.click(home.window.decorView, "Déclarer un mandat interentreprises")
        val create = StandIn.next(home)
        val form = create.window.decorView
        // the form's fields listen once the server's accounts came
        StandIn.waitUntil { form.findViewById<View>(R.id.accountInput).hasOnClickListeners() }
        StandIn.show(create, "directdebit-company-1", "J'autorise ce créancier à prélever mon compte")
        // its title bar, with the title its code gives and no arrow, as the code asks
        assertEquals("Déclarer un mandat interentreprises", StandIn.titleBar(create))
        form.findViewById<View>(R.id.accountInput).performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && StandIn.text(ShadowDialog.getLatestDialog().window!!.decorView).contains("Compte courant pro") }
        val accounts = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(accounts, "directdebit-company-2", "Compte courant pro")
        StandIn.find(accounts) { it is RadioButton && it.text.contains("Compte courant pro") }!!.performClick()
        fun field(id: Int) = form.findViewById<TextInputLayout>(id).editText!!
        field(R.id.companyMandateNameLayout).setText("TRANSPORTS MARTIN")
        // a wrong ICS shows its error; corrected (last of all) to one character, which the form lets through, it lets the
        // form be sent, and the list read again still shows the mandates
        field(R.id.companyMandateIcsLayout).setText("FR12-ZZZ")
        field(R.id.companyMandateRumLayout).setText("MARTIN-2026-001")
        // the signature date from the app's date picker, which opens on today
        field(R.id.companyMandateDateLayout).performClick()
        StandIn.waitUntil { StandIn.dialogs(create).isNotEmpty() }
        val picker = StandIn.dialogs(create).first().dialog!!.window!!.decorView
        StandIn.show(picker, "directdebit-company-3", "OK")
        StandIn.click(picker, "OK")
        StandIn.click(form, "Récurrent")
        StandIn.click(form, "J'autorise ce créancier à prélever mon compte")
        StandIn.show(create, "directdebit-company-ics", create.getString(R.string.icsError))
        field(R.id.companyMandateIcsLayout).setText("M")
        assertTrue(StandIn.waitUntil { form.findViewById<View>(R.id.confirmButton).isEnabled })
        StandIn.show(create, "directdebit-company-4", "TRANSPORTS MARTIN")
        StandIn.click(form, "Valider")
        StandIn.waitUntil { StandIn.dialogs(create).any { StandIn.text(it.dialog?.window?.decorView).contains("est déclaré") } }
        val declared = StandIn.dialogs(create).first { StandIn.text(it.dialog?.window?.decorView).contains("est déclaré") }.dialog!!.window!!.decorView
        StandIn.show(declared, "directdebit-company-5", "est déclaré")
        StandIn.click(declared, "Fermer")
        StandIn.show(StandIn.back(create), "directdebit-company-6", "TRANSPORTS MARTIN")
        // a company mandate to validate: its detail's button, the confirmation, the server keeps the consent
        StandIn.click(home.window.decorView, "ACME FOURNITURES")
        val acme = StandIn.next(home)
        StandIn.show(acme, "directdebit-validate-1", "Ce mandat est en attente de votre validation.")
        consent(acme, "Valider", "Valider ce mandat ?", "Votre mandat interentreprises est validé.", "directdebit-validate")
        // the detail read again: accepted, it offers its revocation, which the server keeps too
        StandIn.show(acme, "directdebit-revoke-1", "Révoquer le mandat")
        consent(acme, "Révoquer le mandat", "Révoquer ce mandat ?", "Votre mandat interentreprises est révoqué.", "directdebit-revoke")
        StandIn.show(acme, "directdebit-revoke-4", "Révoqué")
        @Suppress("DEPRECATION") acme.onBackPressed()
        StandIn.back(acme)
        // the company mandates' filter: the accepted ones only
        val filterIcon = { StandIn.find(home.window.decorView) { it.id == R.id.filter && it.isShown } }
        assertTrue(StandIn.waitDrawn(home.window.decorView) { filterIcon() != null })
        filterIcon()!!.performClick()
        val mandateFilter = StandIn.next(home)
        StandIn.show(mandateFilter, "directdebit-company-filter-1", "Tous les statuts")
        StandIn.click(mandateFilter.window.decorView, "Accepté")
        StandIn.click(mandateFilter.window.decorView, "Valider")
        StandIn.back(mandateFilter)
        assertTrue(StandIn.waitDrawn(home.window.decorView) { "ACME" !in StandIn.text(home.window.decorView) })
        StandIn.show(home, "directdebit-company-filter-2", "TRANSPORTS DUVAL")
        // the search's own filter: the revoked mandate, listed under the filter's badge
        StandIn.click(home.window.decorView, "Rechercher un mandat")
        val mandateSearch = StandIn.next(home)
        val list = mandateSearch.findViewById<RecyclerView>(R.id.recyclerViewDirectDebit)
        // its filter button answers once the mandates have come
        assertTrue(StandIn.waitDrawn(mandateSearch.window.decorView) { list.adapter != null })
        // a mandate found by a query, opened and closed: the list read again holds only what the query still shown finds
        val query = mandateSearch.findViewById<SearchView>(R.id.searchView)
        query.setQuery("DUVAL", false)
        assertTrue(StandIn.waitDrawn(mandateSearch.window.decorView) { "TRANSPORTS MARTIN" !in StandIn.text(list) && "TRANSPORTS DUVAL" in StandIn.text(list) })
        StandIn.click(mandateSearch.window.decorView, "TRANSPORTS DUVAL")
        val duval = StandIn.next(mandateSearch)
        @Suppress("DEPRECATION") duval.onBackPressed()
        StandIn.back(duval)
        val settled = System.currentTimeMillis() + 3_000
        StandIn.waitDrawn(mandateSearch.window.decorView) { System.currentTimeMillis() > settled }
        val found = StandIn.show(mandateSearch, "directdebit-company-search-query", "TRANSPORTS DUVAL")
        assertFalse(found, "TRANSPORTS MARTIN" in found)
        query.setQuery("", false)
        StandIn.click(mandateSearch.window.decorView, "Filtrer")
        val searchFilter = StandIn.next(mandateSearch)
        StandIn.click(searchFilter.window.decorView, "Révoqué")
        StandIn.click(searchFilter.window.decorView, "Valider")
        StandIn.back(searchFilter)
        assertTrue(StandIn.waitDrawn(mandateSearch.window.decorView) { "ACME" in StandIn.text(mandateSearch.window.decorView) && list.height > 0 })
        StandIn.draw(mandateSearch.window.decorView, "directdebit-company-search")
    }

    /** From a company mandate's detail: its button, the confirmation's question and the same button there, the server's answer, closed. */
    private fun consent(detail: Activity, button: String, question: String, done: String, name: String) {
        StandIn.click(detail.window.decorView, button)
        val confirmation = StandIn.next(detail)
        StandIn.show(confirmation, "$name-2", question)
        StandIn.click(confirmation.window.decorView, button)
        StandIn.show(confirmation, "$name-3", done)
        StandIn.click(confirmation.window.decorView, "Fermer")
        StandIn.back(confirmation)
    }
}

/** A company mandate's form whose account is picked last of all: the form may then be sent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompanyMandateFormJobTest : SignedInJobTest() {
    @Test
    fun companyMandateFormTakesTheAccountLast() {
        val synthesis = StandIn.logIn()
        ShadowChoreographer.setPaused(true)
        val home = JobSession.fromPaymentMethods(synthesis, "Prélèvements")
        StandIn.click(home.window.decorView, "Mandats entreprise")
        StandIn.click(home.window.decorView, "Déclarer un mandat interentreprises")
        val create = StandIn.next(home)
        val form = create.window.decorView
        StandIn.waitUntil { form.findViewById<View>(R.id.accountInput).hasOnClickListeners() }
        fun field(id: Int) = form.findViewById<TextInputLayout>(id).editText!!
        field(R.id.companyMandateNameLayout).setText("TRANSPORTS MARTIN")
        field(R.id.companyMandateIcsLayout).setText("M")
        field(R.id.companyMandateRumLayout).setText("MARTIN-2026-001")
        field(R.id.companyMandateDateLayout).performClick()
        StandIn.waitUntil { StandIn.dialogs(create).isNotEmpty() }
        StandIn.click(StandIn.dialogs(create).first().dialog!!.window!!.decorView, "OK")
        StandIn.click(form, "Récurrent")
        StandIn.click(form, "J'autorise ce créancier à prélever mon compte")
        form.findViewById<View>(R.id.accountInput).performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && StandIn.text(ShadowDialog.getLatestDialog().window!!.decorView).contains("Compte courant pro") }
        StandIn.find(ShadowDialog.getLatestDialog().window!!.decorView) { it is RadioButton && it.text.contains("Compte courant pro") }!!.performClick()
        assertTrue(StandIn.waitUntil { form.findViewById<View>(R.id.confirmButton).isEnabled })
    }
}
