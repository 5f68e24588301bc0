package fr.lantabex.pulsar.accounts.ui.synthesis

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import fr.lantabex.pulsar.accounts.ui.customtabs.reorder.CustomTabsReorderActivity
import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailsActivity
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The synthesis' loan: its row opens the loan's details, the contract's terms as the server gives them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SynthesisJobTest : SignedInJobTest() {
    @Test
    fun loanOpensItsContractsTerms() {
        val synthesis = StandIn.logIn()
        StandIn.show(synthesis, "synthesis-accounts", "Prêt équipement")
        assertEquals("Blue B2B", StandIn.titleBar(synthesis))
        // the page's title reads whole: the logo, shown, is drawn apart from it
        val (logo, title) = listOf(R.id.logo, R.id.title).map { synthesis.findViewById<View>(it) }
        val (logoBox, titleBox) = listOf(logo, title).map { view -> Rect().also { view.getGlobalVisibleRect(it) } }
        assertTrue("logo $logoBox, title $titleBox", logo.isShown && title.isShown && !Rect.intersects(logoBox, titleBox))
        StandIn.click(synthesis.window.decorView, "Prêt équipement")
        val loan = StandIn.next(synthesis)
        val terms = StandIn.show(loan, "synthesis-loan", "Mensuelle").replace('\u00a0', ' ').replace('\u202f', ' ')
        assertEquals(LoanDetailsActivity::class.java, loan.javaClass)
        assertTrue(terms, "Montant emprunté | 60 000,00 €" in terms && "84 mois" in terms && "Compte courant pro" in terms)
    }
}

/** The other user's synthesis: their own accounts in the custom tabs that the server keeps for them, a new order kept. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomTabsJobTest : SignedInJobTest() {
    @Test
    fun customTabsAreTheUsersAndTheirNewOrderIsKept() {
        val synthesis = StandIn.logIn("2345678901", "55667788")
        val root = synthesis.window.decorView
        StandIn.show(synthesis, "synthesis-tabs", "Personnaliser")
        val tabs = StandIn.find(root) { it is TabLayout } as TabLayout
        fun labels() = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Courant", "Placements", "Personnaliser"), labels())
        tabs.getTabAt(2)!!.select()
        StandIn.show(synthesis, "synthesis-customize", "Réorganiser les listes")
        StandIn.click(root, "Réorganiser les listes")
        val reorder = StandIn.next(synthesis)
        assertEquals(CustomTabsReorderActivity::class.java, reorder.javaClass)
        StandIn.show(reorder, "synthesis-reorder", "Placements")
        assertEquals("Ordre des onglets | Up", StandIn.titleBar(reorder))
        // a finger drags Placements above Courant: the list's touch helper hands the move to its callback
        val list = reorder.findViewById<RecyclerView>(R.id.recyclerView)
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        reorder.findViewById<android.view.View>(R.id.saveButton).performClick()
        StandIn.waitUntil { reorder.isFinishing }
        val order = server.state.root.path("users").path(1).path("viewFilters").map { it.path("label").asText() }
        assertEquals(listOf("Placements", "Courant"), order)
        StandIn.closed(reorder, synthesis)
        assertTrue(StandIn.waitUntil { labels() == listOf("Placements", "Courant", "Personnaliser") })
        StandIn.show(synthesis, "synthesis-tabs-reordered", "Placements")
        // a new tab gathers both accounts; the server keeps it for the next log-in
        tabs.getTabAt(2)!!.select()
        StandIn.click(root, "Créer une liste")
        val creation = StandIn.next(synthesis)
        StandIn.waitUntil { creation.findViewById<View>(R.id.viewFilterLabel)?.isShown == true }
        // the form reads from the top: its title, the field saying what it takes, the accounts' row its count at its end, apart from its label
        StandIn.show(creation, "synthesis-tab-form", "Créer une liste")
        val (scroll, title) = listOf(R.id.scrollView, R.id.title).map { IntArray(2).also(creation.findViewById<View>(it)::getLocationInWindow)[1] }
        assertEquals(scroll, title)
        assertEquals("Libellé", creation.findViewById<TextInputLayout>(R.id.viewFilterLabelInputLayout).hint)
        val row = creation.findViewById<View>(R.id.accountSelection)
        assertEquals(row.width - row.paddingRight, row.findViewById<View>(R.id.icon).right)
        creation.findViewById<EditText>(R.id.viewFilterLabel).setText("Tous")
        StandIn.tap(creation, row)
        StandIn.show(creation, "synthesis-tab-accounts", "Compte à terme")
        // the choice's own bar: its arrow shows, and a finger's tap on it goes back to the form, whose row opens the choice again
        assertEquals("Blue B2B | Up", StandIn.titleBar(creation))
        StandIn.tap(creation, StandIn.upButton(creation.findViewById(R.id.toolbar))!!)
        StandIn.show(creation, "synthesis-tab-form-again", "Sélectionner les comptes")
        StandIn.tap(creation, R.id.accountSelection)
        StandIn.show(creation, "synthesis-tab-accounts", "Compte à terme")
        StandIn.click(creation.window.decorView, "Compte courant")
        StandIn.click(creation.window.decorView, "Compte à terme")
        StandIn.show(creation, "synthesis-tab-accounts-chosen", "Compte à terme")
        StandIn.click(creation.window.decorView, "Valider")
        StandIn.waitUntil { creation.findViewById<View>(R.id.validate)?.isShown == true }
        StandIn.show(creation, "synthesis-tab-creation", "Tous")
        creation.findViewById<View>(R.id.validate).performClick()
        assertTrue(StandIn.waitUntil { synchronized(server.state) { server.state.root.path("users").path(1).path("viewFilters").any { it.path("label").asText() == "Tous" } } })
        StandIn.closed(creation, synthesis)
        // an existing tab, tapped in Personnaliser, opens its edit form under a bar reading its label
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        val placements = { StandIn.find(root) { it is TextView && it.isShown && it.text == "Placements" && generateSequence(it.parent) { parent -> parent.parent }.none { parent -> parent is TabLayout } } }
        assertTrue(StandIn.waitUntil { placements() != null })
        StandIn.tap(synthesis, placements()!!)
        val edition = StandIn.next(synthesis)
        StandIn.waitUntil { edition.findViewById<View>(R.id.viewFilterLabel)?.isShown == true }
        StandIn.show(edition, "synthesis-tab-edition", "Placements")
        assertEquals("Placements | Up", StandIn.titleBar(edition))
        @Suppress("DEPRECATION") edition.onBackPressed()
        StandIn.closed(edition, synthesis)
        StandIn.click(root, "Plus")
        val home = StandIn.logOut(StandIn.next(synthesis))
        val again = StandIn.next(StandIn.back(StandIn.next(StandIn.typePassword("2345678901", "55667788", home))))
        StandIn.show(again, "synthesis-tab-kept", "Tous")
    }
}
