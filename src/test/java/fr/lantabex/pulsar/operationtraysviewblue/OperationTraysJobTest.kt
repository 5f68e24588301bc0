package fr.lantabex.pulsar.operationtraysviewblue

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.TransferScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import unnamed.R

/** Operation trays: from the transfer home, the welcome, the trays' counts and the orders waiting for the user's decision (one validated, one deleted, one refused with its errors), the pending ones (the validated one waiting for the other signer, relaunched, one in progress), the orders' history and its filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OperationTraysJobTest : SignedInJobTest() {
    @Test
    fun theTraysListTheOrdersToValidate() {
        // the trays' account renamed: the orders name it as the account reads now
        (server.state.root.path("users").path(0).path("accounts").path(0) as ObjectNode).put("label", "Compte salaires")
        val transfers = TransferScreens.home()
        // the trays' counts show at the end of a loading shimmer's cycle: paused, the choreographer gives a frame only
        // when the clock passes the next vsync, so the cycles go on until the server has answered (as in DirectDebitJobTest)
        ShadowChoreographer.setPaused(true)
        StandIn.click(transfers.window.decorView, "Corbeilles d’opérations")
        val trays = StandIn.next(transfers)
        StandIn.show(trays, "trays-1")
        val welcome = StandIn.next(trays)
        StandIn.show(welcome, "trays-2", "Valider")
        StandIn.click(welcome.window.decorView, "Valider")
        StandIn.back(welcome)
        StandIn.show(trays, "trays-3", "3 ordres")
        // its title bar (no title of its code: the app's name) with the close its code asks for
        assertEquals("Blue B2B | Up", StandIn.titleBar(trays))
        trays.findViewById<View>(R.id.operationTraysViewOrdersToValidateCard).performClick()
        val operations = StandIn.next(trays)
        StandIn.show(operations, "trays-4", "Virements SEPA unitaires")
        // the user's signature and a removal go to the server, which keeps them: each order leaves the list, read again
        decide(operations, "Virements SEPA unitaires", R.id.validateButton, "trays-validate", "Votre opération a bien été validée.", signers = true)
        StandIn.show(operations, "trays-5", "2 ordres")
        decide(operations, "Virements de salaires SEPA", R.id.deleteButton, "trays-delete", "Votre opération a bien été supprimée.")
        StandIn.show(operations, "trays-6", "1 ordre")
        // another account's order, which the list reads again after the next decision
        val orders = server.state.root.path("users").path(0).path("operationTrays") as ArrayNode
        orders.add((orders.first { it.path("id").asText() == "OP3" }.deepCopy() as ObjectNode).put("id", "OP9").put("type", "000136")
            .put("account", server.state.root.path("users").path(0).path("accounts").path(1).path("iban").asText()))
        // another order the user signed, an international one, waiting for the other signer
        orders.add((orders.first { it.path("id").asText() == "OP2" }.deepCopy() as ObjectNode).put("id", "OP7").put("type", "000139"))
        // a salaries' order that the bank is processing, in progress
        orders.add((orders.first { it.path("id").asText() == "OP1" }.deepCopy() as ObjectNode).put("id", "OP8").put("status", "11").put("userDecision", false))
        // an order with deliveries in error: the server refuses to validate it, the confirmation says so, its errors open
        decide(operations, "Virements SEPA en liste", R.id.validateButton, "trays-error", "Voir le détail des erreurs") { confirmation ->
            StandIn.click(confirmation.window.decorView, "Voir le détail des erreurs")
            val errors = StandIn.next(confirmation)
            StandIn.show(errors, "trays-error-4", "Opération n° OP3")
            // its row's arrow: the first tap unfolds the detail (the button then reads Masquer), the second folds it again
            StandIn.tap(errors, R.id.expandIcon)
            val unfolded = StandIn.show(errors, "trays-error-unfold", "Masquer le détail des erreurs")
            assertTrue(unfolded, "Opération comportant des remises en erreur" in unfolded)
            StandIn.tap(errors, R.id.expandIcon)
            assertFalse("Opération comportant des remises en erreur" in StandIn.show(errors, "trays-error-fold", "Voir le détail des erreurs"))
            // its detail unfolds: amount, date and the server's reason
            StandIn.click(errors.window.decorView, "Voir le détail des erreurs")
            StandIn.show(errors, "trays-error-5", "Opération comportant des remises en erreur")
            @Suppress("DEPRECATION") errors.onBackPressed()
            StandIn.closed(errors, confirmation)
        }
        StandIn.show(operations, "trays-error-6", "Virements de compte à compte")
        // the orders' search: a part of an account's label proposes the account in place of the orders, which lists its orders only
        val search = operations.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("salaires", false)
        val proposals = operations.findViewById<View>(R.id.operationTraysViewPendingOrdersSearchRecyclerView)
        assertTrue(StandIn.waitDrawn(operations.window.decorView) { proposals.height > 0 && "Compte salaires" in StandIn.text(proposals) })
        StandIn.show(operations, "trays-search-proposals", "Compte salaires")
        StandIn.click(proposals, "Compte salaires")
        val narrowed = StandIn.show(operations, "trays-search", "Virements SEPA en liste")
        assertFalse(narrowed, "Virements de compte à compte" in narrowed)
        search.collapseActionView()
        // back on the trays, their counts read again: the refused order left to validate, the signed ones pending, the other account's order in both
        @Suppress("DEPRECATION") operations.onBackPressed()
        StandIn.back(operations)
        val counts = StandIn.show(trays, "trays-7", "Opérations en attente | 4 ordres")
        assertTrue(counts, counts.contains("Valider | 2 ordres"))
        // the list's relaunch: Sélectionner shows the rows' boxes, the other signed order ticked, RELANCER, the server's answer, whose Fermer closes the list
        StandIn.tap(trays, R.id.operationTraysViewPendingOrdersCard)
        val listed = StandIn.next(trays)
        StandIn.show(listed, "trays-relaunch-list-1", "Virements internationaux unitaires")
        StandIn.tap(listed, R.id.operationTraysViewOrderButtonSelect)
        StandIn.show(listed, "trays-relaunch-list-2", "Tout sélectionner")
        val box = { generateSequence(StandIn.find(listed.window.decorView) { it is TextView && it.text == "Virements internationaux unitaires" }) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.selectCheckBox) } }
        assertTrue(StandIn.waitUntil { box().isShown })
        StandIn.tap(listed, box())
        StandIn.show(listed, "trays-relaunch-list-3", "1 ordre sélectionné")
        relaunch(listed, R.id.operationTraysViewPendingOrdersButtonRelaunch, "trays-relaunch-list-4", "Votre demande a bien été prise en compte.")
        // the pending orders: the one the test signed waits for the other signer, listed with the relaunch; the one in progress: its own button lists it
        StandIn.tap(trays, R.id.operationTraysViewPendingOrdersCard)
        val pending = StandIn.next(trays)
        val waiting = StandIn.show(pending, "trays-pending-1", "980,00")
        assertTrue(waiting, "Virements SEPA unitaires" in waiting && "Relancer" in waiting && "Opérations en cours de traitement" in waiting)
        // relaunched from its detail: the server takes the user's signature back, the order waits for it again
        StandIn.click(pending.window.decorView, "Virements SEPA unitaires")
        val relaunched = StandIn.next(pending)
        StandIn.show(relaunched, "trays-relaunch-1", "Relancer")
        // its one operation relaunched without error: the success message, not the partial relaunch's
        StandIn.tap(relaunched, R.id.relaunchButton)
        StandIn.show(relaunched, "trays-relaunch-2", "Votre demande a bien été prise en compte.")
        @Suppress("DEPRECATION") relaunched.onBackPressed()
        StandIn.back(relaunched)
        StandIn.click(pending.window.decorView, "Virements SEPA unitaires")
        val again = StandIn.next(pending)
        StandIn.click(again.window.decorView, again.getString(R.string.operation_trays_view_detail_validators_title))
        StandIn.show(again, "trays-relaunch-3", "0 validation(s) sur 2 | MARTIN CLAIRE | En attente | DURAND PAUL | En attente")
        @Suppress("DEPRECATION") again.onBackPressed()
        StandIn.back(again)
        StandIn.click(pending.window.decorView, "Opérations en cours de traitement")
        val files = StandIn.next(pending)
        StandIn.show(files, "trays-pending-2", "Virements de salaires SEPA")
        @Suppress("DEPRECATION") files.onBackPressed()
        StandIn.closed(files, pending)
        @Suppress("DEPRECATION") pending.onBackPressed()
        StandIn.back(pending)
        // both relaunched orders wait for the user's decision again: Valider lists them
        StandIn.tap(trays, R.id.operationTraysViewOrdersToValidateCard)
        val toValidate = StandIn.next(trays)
        val decisions = StandIn.show(toValidate, "trays-8", "Virements internationaux unitaires")
        assertTrue(decisions, "Virements SEPA unitaires" in decisions)
        // Sélectionner, one row ticked, then "Tout sélectionner": every row ticked, VALIDER and SUPPRIMER enabled; tapped again: none
        StandIn.tap(toValidate, R.id.operationTraysViewOrderButtonSelect)
        val root = toValidate.window.decorView
        fun boxes() = mutableListOf<CompoundButton>().also { shown -> StandIn.find(root) { if (it.id == R.id.selectCheckBox && it.isShown) shown += it as CompoundButton; false } }
        val selectAll = StandIn.find(root) { it.id == R.id.operationTraysViewNumberOfOrders }!!
        fun drawn(view: View) = view.isShown && generateSequence(view) { it.parent as? View }.all { it.alpha == 1f && it.transitionAlpha == 1f }
        // the screen's transition fades Sélectionner out, then the box, Annuler and the rows' boxes in: the finger waits for its end
        val settled = { ticked: Int -> StandIn.waitDrawn(root) { drawn(selectAll) && boxes().size == 4 && boxes().all(::drawn) && boxes().count { it.isChecked } == ticked
            && StandIn.find(root) { it.id == R.id.operationTraysViewOrderButtonSelect && it.isShown } == null } }
        assertTrue(settled(0))
        StandIn.tap(toValidate, boxes().first())
        assertTrue(settled(1))
        StandIn.show(toValidate, "trays-select-one", "1 ordre sélectionné")
        StandIn.tap(toValidate, selectAll)
        assertTrue(settled(4))
        StandIn.show(toValidate, "trays-select-all", "Tout désélectionner")
        assertTrue(listOf(R.id.operationTraysViewPendingOrdersButtonValidate, R.id.operationTraysViewPendingOrdersButtonDelete).all { toValidate.findViewById<View>(it).isEnabled })
        StandIn.tap(toValidate, selectAll)
        assertTrue(settled(0))
        StandIn.show(toValidate, "trays-select-none", "Tout sélectionner (4)")
        @Suppress("DEPRECATION") toValidate.onBackPressed()
        StandIn.back(toValidate)
        // the orders' history: its filters, then Valider lists the orders decided, as the server reads them
        StandIn.click(trays.window.decorView, "Historique des ordres")
        val filters = StandIn.next(trays)
        StandIn.show(filters, "trays-history-1", "Valider")
        StandIn.click(filters.window.decorView, "Valider")
        val history = StandIn.next(filters)
        StandIn.show(history, "trays-history-2", "Virements SEPA unitaires")
        // the filters narrowed: the salaries' transfers, the deleted ones: the order the test deleted
        @Suppress("DEPRECATION") history.onBackPressed()
        StandIn.closed(history, filters)
        choose(filters, "Virements SEPA unitaires", "Virements de salaires SEPA", "trays-history-type")
        choose(filters, "Tous les statuts", "Supprimé", "trays-history-status")
        // the account: a row of the accounts' list, picked, closes it
        StandIn.click(filters.window.decorView, "Tous les comptes")
        val accounts = StandIn.next(filters)
        StandIn.show(accounts, "trays-history-account", "Compte salaires")
        var row = StandIn.find(accounts.window.decorView) { it is TextView && it.text.startsWith("Compte salaires") }!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        StandIn.show(StandIn.back(accounts), "trays-history-3", "Compte salaires")
        StandIn.click(filters.window.decorView, "Valider")
        val deleted = StandIn.show(StandIn.next(filters), "trays-history-4", "Virements de salaires SEPA")
        assertTrue(deleted, "3 remises" in deleted && "-640,00 €" !in deleted)
    }

    /** RELANCER tapped on [screen]: the server's answer in a dialog showing [text], whose button closes the screen. */
    private fun relaunch(screen: Activity, button: Int, name: String, text: String) {
        StandIn.tap(screen, button)
        assertTrue(StandIn.text(screen.window.decorView), StandIn.waitUntil { StandIn.dialogs(screen).isNotEmpty() })
        val answer = StandIn.dialogs(screen).single().dialog!!.window!!.decorView
        StandIn.show(answer, name, text)
        StandIn.find(answer) { it.id == R.id.primaryButton }!!.performClick()
        StandIn.back(screen)
    }

    /** On the history's filters: a filter's card opens its choices, one is picked and applied, the card shows it. */
    private fun choose(filters: Activity, shown: String, choice: String, name: String) {
        StandIn.click(filters.window.decorView, shown)
        val choices = StandIn.next(filters)
        StandIn.show(choices, name, choice)
        StandIn.click(choices.window.decorView, choice)
        StandIn.click(choices.window.decorView, "Appliquer")
        StandIn.show(StandIn.back(choices), "$name-applied", choice)
    }

    /**
     * From the orders list: an order's detail, a decision (button), its summary, the server's answer on the confirmation,
     * the list again, without the order unless the server refused it (then [refused] goes on from the confirmation).
     */
    private fun decide(operations: Activity, order: String, button: Int, name: String, done: String, signers: Boolean = false, refused: ((Activity) -> Unit)? = null) {
        StandIn.click(operations.window.decorView, order)
        val detail = StandIn.next(operations)
        // its Informations tab: the order's depositor, accounts, details and reference, once their rows have faded in
        val root = detail.window.decorView
        StandIn.waitDrawn(root) { StandIn.find(root) { it is TextView && it.text == "MARTIN CLAIRE" }?.let { row -> generateSequence(row) { it.parent as? View }.all { it.alpha == 1f } } == true }
        val informations = StandIn.show(detail, "$name-1", "Référence")
        assertTrue(informations, order.uppercase() in informations && "Déposant | MARTIN CLAIRE" in informations && "Compte salaires" in informations)
        // its validators' tab lists the signers, a row each
        if (signers) {
            StandIn.click(root, detail.getString(R.string.operation_trays_view_detail_validators_title))
            StandIn.show(detail, "$name-signers", "DURAND PAUL")
        }
        detail.findViewById<View>(button).performClick()
        val summary = StandIn.next(detail)
        StandIn.show(summary, "$name-2", order)
        summary.findViewById<View>(R.id.confirmButton).performClick()
        val confirmation = StandIn.next(summary)
        StandIn.show(confirmation, "$name-3", done)
        refused?.invoke(confirmation)
        confirmation.findViewById<View>(R.id.primaryButton).performClick()
        StandIn.back(summary)
        StandIn.back(detail)
        if (refused == null) StandIn.waitUntil { !StandIn.text(operations.window.decorView).contains(order) }
    }
}
