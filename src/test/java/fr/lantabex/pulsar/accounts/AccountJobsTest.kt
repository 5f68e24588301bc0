package fr.lantabex.pulsar.accounts

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fasterxml.jackson.databind.node.ObjectNode
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters.DateFieldAdapter
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import unnamed.DateFieldBinding
import unnamed.FormField
import unnamed.ItemViewHolder

// The account jobs from the start, logged in as the first seed user: operations, RIB, aggregation, intraday.

/** An operation's detail pager, drawn alone: its screen's root draws blank under Robolectric. */
private fun pager(activity: Activity): View = StandIn.find(activity.window.decorView) { it is ViewPager2 }!!

/** The page of an operation's detail that shows [label]; null until it is laid out. */
private fun operationPage(detail: Activity, label: String): View? = StandIn.find(detail.window.decorView) { it.parent is RecyclerView && label in StandIn.text(it) }

/** Logs in and opens the current account from the synthesis (drawn by LoginJobTest: drawing it first would leave its pager laid out at another size). */
private fun openAccount(): Activity {
    val synthesis = StandIn.logIn()
    StandIn.waitUntil { "Compte courant pro" in StandIn.text(synthesis.window.decorView) }
    StandIn.click(synthesis.window.decorView, "Compte courant pro")
    return StandIn.next(synthesis)
}

/** Taps the row that shows [row] on [below], draws the screen it opens once it shows [text], goes back and returns what it showed. */
private fun visit(below: Activity, row: String, name: String, text: String): String {
    StandIn.waitUntil { row in StandIn.text(below.window.decorView) }
    StandIn.click(below.window.decorView, row)
    val screen = StandIn.next(below)
    val shown = StandIn.show(screen, name, text)
    (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    StandIn.closed(screen, below)
    return shown
}

/** From the synthesis, an account opens with its operations from the server, newest first; renamed, its first name comes back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountOperationsJobTest : SignedInJobTest() {
    @Test
    fun accountShowsItsOperationsNewestFirst() {
        val account = openAccount()
        val text = StandIn.show(account, "operations-account", "CB STATION ESSO")
        assertTrue(text, text.indexOf("VIR SEPA CLIENT DUPONT") in 0 until text.indexOf("CB STATION ESSO"))
        // its loading placeholder no longer covers the search row and the first day's header
        assertEquals(null, StandIn.find(account.window.decorView) { it is ShimmeringFrameLayout && it.isShown })
        // a row opens its detail: the server's operation with its category
        StandIn.click(account.window.decorView, "CB STATION ESSO")
        val detail = StandIn.next(account)
        // the pager binds its pages apart: the waited text is the opened page's own (a neighbour's "Commentaire" came first once)
        StandIn.show(pager(detail), "operations-detail", "-48,00 € | CB STATION ESSO | Carburant")
        // its own bar draws the arrow that closes it (each page holds a bar: the first found may be a neighbour's, not yet bound)
        assertEquals("Opération | Up", StandIn.titleBar(detail, operationPage(detail, "CB STATION ESSO")!!.findViewById(R.id.toolbar)))
        // its amount and label read clearly on the colour its header is painted
        val page = operationPage(detail, "CB STATION ESSO")!!
        val header = (page.findViewById<View>(R.id.headerBackground).background as GradientDrawable).color!!.defaultColor
        for (id in listOf(R.id.amount, R.id.subtitle)) assertTrue(ColorUtils.calculateContrast(page.findViewById<TextView>(id).currentTextColor, header) >= 4.5)
        // on its page, a comment written and saved is kept by the server
        StandIn.click(operationPage(detail, "CB STATION ESSO")!!, "Commentaire")
        val comment = StandIn.next(detail)
        StandIn.waitUntil { comment.findViewById<View>(R.id.textInput)?.isShown == true }
        comment.findViewById<EditText>(R.id.textInput).setText("Plein du camion #livraison")
        StandIn.show(comment, "operations-comment", "Plein du camion")
        comment.findViewById<View>(R.id.secondaryButton).performClick()
        StandIn.closed(comment, detail)
        assertTrue(StandIn.waitUntil { synchronized(server.state) { "Plein du camion #livraison" in server.state.root.path("users").path(0).path("transactions").path(6).toString() } })
        // and shown again on the detail
        assertTrue(StandIn.show(pager(detail), "operations-detail-commented", "Plein du camion #livraison").contains("CB STATION ESSO"))
        // its category opens the category picker
        StandIn.click(operationPage(detail, "CB STATION ESSO")!!, "Carburant")
        val categories = StandIn.next(detail)
        StandIn.show(categories, "operations-categories", "Charges")
        StandIn.click(categories.window.decorView, "Charges")
        StandIn.show(categories, "operations-categories-charges", "Télécom")
        assertEquals("Charges | Up", StandIn.titleBar(categories))
        StandIn.click(categories.window.decorView, "Télécom")
        // back on the detail, the app asks whether similar operations take it too (not here); the server keeps the category chosen, which the detail shows
        StandIn.closed(categories, detail)
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val similar = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(similar, "operations-category-similar", "Non")
        StandIn.click(similar, "Non")
        assertTrue(StandIn.waitUntil { synchronized(server.state) { server.state.root.path("users").path(0).path("transactions").path(6).path("categoryId").asInt() == 22 } })
        StandIn.show(pager(detail), "operations-detail-recategorized", "Télécom")
        // back on the account, its actions rename it: the server keeps the label, which the account shows
        (detail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(detail, account)
        StandIn.click(account.window.decorView, "Gérer mon compte")
        StandIn.waitUntil { "Renommer le compte" in ComposeScreen.text(account.window.decorView) }
        ComposeScreen.click(account.window.decorView, "Renommer le compte")
        val label = StandIn.next(account)
        // the field is filled with the account's label before it is typed over
        StandIn.waitUntil { label.findViewById<EditText>(R.id.contractLabel)?.let { it.isShown && it.text.toString() == "Compte courant pro" } == true }
        label.findViewById<EditText>(R.id.contractLabel).setText("Compte livraisons")
        StandIn.show(label, "operations-label", "Compte livraisons")
        // a finger's tap reaches the button only while it is on (performClick runs a disabled button's listener too)
        assertTrue(StandIn.waitUntil { label.findViewById<View>(R.id.save).isEnabled })
        label.findViewById<View>(R.id.save).performClick()
        assertTrue(StandIn.waitUntil { synchronized(server.state) { server.state.root.path("users").path(0).path("accounts").any { it.path("label").asText() == "Compte livraisons" } } })
        StandIn.closed(label, account)
        assertTrue(StandIn.show(account, "operations-account-renamed", "Compte livraisons").startsWith("Compte livraisons"))
        // the search (the advanced one, which the app opens) narrows the account's operations to those the text names
        StandIn.waitUntil { "CB STATION ESSO" in StandIn.text(account.window.decorView) }
        StandIn.click(account.window.decorView, "Rechercher")
        val search = StandIn.next(account)
        StandIn.waitUntil { search.findViewById<View>(R.id.searchView)?.isShown == true }
        // a text that matches nothing, typed in the opened field as the keyboard does, tells that no operation was found
        StandIn.tap(search, androidx.appcompat.R.id.search_button)
        search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).onCreateInputConnection(EditorInfo())!!.commitText("zzqx", 1)
        val none = StandIn.show(search, "operations-search-none", "Aucune opération")
        assertTrue(none, "CB STATION" !in none)
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("station", false)
        val found = StandIn.show(search, "operations-search", "CB STATION ESSO")
        assertTrue(found, "2 opérations" in found && "CB STATION TOTAL" in found && "PRLV LOYER BUREAU" !in found)
        // cut down to one letter, the text typed again finds the same operations again
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("s", false)
        StandIn.waitUntil { "CB STATION" !in StandIn.text(search.window.decorView) }
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("station", false)
        assertTrue(StandIn.show(search, "operations-search-again", "CB STATION TOTAL").contains("2 opérations"))
        // an operation found opens its detail, and a comment saved there leaves the account's history shown when back
        StandIn.click(search.window.decorView, "CB STATION TOTAL")
        val foundDetail = StandIn.next(search)
        StandIn.show(pager(foundDetail), "operations-search-detail", "Commentaire")
        StandIn.click(operationPage(foundDetail, "CB STATION TOTAL")!!, "Commentaire")
        val foundComment = StandIn.next(foundDetail)
        StandIn.waitUntil { foundComment.findViewById<View>(R.id.textInput)?.isShown == true }
        foundComment.findViewById<EditText>(R.id.textInput).setText("Plein de la camionnette")
        foundComment.findViewById<View>(R.id.secondaryButton).performClick()
        StandIn.closed(foundComment, foundDetail)
        StandIn.show(pager(foundDetail), "operations-search-detail-commented", "Plein de la camionnette")
        (foundDetail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(foundDetail, search)
        (search as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(search, account)
        StandIn.show(account, "operations-account-after-search", "CB STATION ESSO")
        // renamed, its first name can be had back: the rename's restore button is on, and the name saved is the account's again
        StandIn.click(account.window.decorView, "Gérer mon compte")
        StandIn.waitUntil { "Renommer le compte" in ComposeScreen.text(account.window.decorView) }
        ComposeScreen.click(account.window.decorView, "Renommer le compte")
        val restore = StandIn.next(account)
        assertTrue(StandIn.waitUntil { restore.findViewById<View>(R.id.reset)?.isEnabled == true })
        restore.findViewById<View>(R.id.reset).performClick()
        StandIn.waitUntil { restore.findViewById<View>(R.id.save).isEnabled }
        StandIn.show(restore, "operations-label-restored", "Compte courant pro")
        restore.findViewById<View>(R.id.save).performClick()
        StandIn.closed(restore, account)
        assertTrue(StandIn.show(account, "operations-account-restored", "Compte courant pro").startsWith("Compte courant pro"))
    }
}

/** A comment that the server refuses (blanks) is told, the screen stays, and the comment written again is saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentRefusedJobTest : SignedInJobTest() {
    @Test
    fun aRefusedCommentIsToldAndWrittenAgain() {
        val account = openAccount()
        StandIn.click(account.window.decorView, "CB STATION ESSO")
        val detail = StandIn.next(account)
        StandIn.waitUntil { operationPage(detail, "CB STATION ESSO") != null }
        StandIn.click(operationPage(detail, "CB STATION ESSO")!!, "Commentaire")
        val comment = StandIn.next(detail)
        StandIn.waitUntil { comment.findViewById<View>(R.id.textInput)?.isShown == true }
        // the toaster's message waits for its loader's animation, which goes on as a device draws its frames; that loader
        // animates without end, which Robolectric's frames running freely would run back to back: they are paused
        ShadowChoreographer.setPaused(true)
        comment.findViewById<EditText>(R.id.textInput).setText("   ")
        comment.findViewById<View>(R.id.secondaryButton).performClick()
        val message = comment.findViewById<TextView>(R.id.toasterMessage)
        assertTrue(StandIn.waitDrawn(comment.window.decorView) { message.text.toString() == "Le commentaire n'a pas pu être ajouté." && message.alpha == 1f })
        StandIn.show(comment, "operations-comment-refused", "Le commentaire n'a pas pu être ajouté.")
        assertEquals("Blue B2B | Up", StandIn.titleBar(comment))
        comment.findViewById<EditText>(R.id.textInput).setText("Plein du camion")
        comment.findViewById<View>(R.id.secondaryButton).performClick()
        assertTrue(StandIn.waitDrawn(comment.window.decorView) { comment.isFinishing })
        assertTrue(StandIn.waitUntil { synchronized(server.state) { "Plein du camion" in server.state.root.path("users").path(0).path("transactions").path(6).toString() } })
    }
}

/** An operation's page swiped out of the detail's reach keeps its state (CB STATION ESSO's id is 507), saved with the pager's. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OperationPagesJobTest : SignedInJobTest() {
    @Test
    fun aPageSwipedAwayKeepsItsState() {
        val account = openAccount()
        StandIn.click(account.window.decorView, "CB STATION ESSO")
        val carousel = pager(StandIn.next(account)) as ViewPager2
        StandIn.show(carousel, "operations-pages", "CB STATION ESSO")
        for (page in carousel.currentItem + 1..carousel.currentItem + 4) { carousel.setCurrentItem(page, false); StandIn.layOut(carousel) }
        StandIn.show(carousel, "operations-pages-swiped")
        val saved = ((carousel.adapter as StatefulAdapter).saveState() as Bundle).keySet()
        assertTrue(saved.joinToString(), "s#507" in saved)
    }
}

/**
 * The deferred debit card, then the RIB: the synthesis' card row opens the card with its outstanding amount and its
 * operations; the account's debit of the card's statement opens the payments it gathers; the account's history filtered
 * keeps its credits (and, the account left, the card's operations list unfiltered again), whose details go on to a card
 * remittance that opens the card sales it gathers; the account's
 * actions open its RIB, with the seed's IBAN and BIC, which downloads, and the history download, which prepares the
 * file of the month's operations.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RibJobTest : SignedInJobTest() {
    @Test
    fun ribShowsIbanAndBic() {
        val synthesis = StandIn.logIn()
        val operations = visit(synthesis, "Visa Business", "operations-card", "CB HOTEL GARE PART-DIEU")
        assertTrue(operations, "221,90" in operations && "CB RESTAURANT LE MARAIS" in operations && "CB STATION ESSO" !in operations)
        StandIn.click(synthesis.window.decorView, "Compte courant pro")
        val account = StandIn.next(synthesis)
        // the account's debit of the card's last statement opens the card payments it gathers
        val payments = visit(account, "FACTURE CARTE VISA BUSINESS", "operations-card-payment", "CB GARAGE DU CENTRE")
        assertTrue(payments, "154,30" in payments && "CB LIBRAIRIE DU PARC" in payments && "CB HOTEL GARE PART-DIEU" !in payments)
        // the history's filter keeps the credits only
        StandIn.click(account.window.decorView, "Filtrer")
        val filter = StandIn.next(account)
        StandIn.waitUntil { "Crédits" in StandIn.text(filter.window.decorView) }
        StandIn.click(filter.window.decorView, "Crédits")
        StandIn.show(filter, "operations-filter", "Crédits")
        filter.findViewById<View>(R.id.submit).performClick()
        StandIn.back(filter)
        assertTrue(StandIn.waitUntil { "CB STATION ESSO" !in StandIn.text(account.window.decorView) })
        val credits = StandIn.show(account, "operations-filtered", "VIR SEPA CLIENT LEROY")
        assertTrue(credits, "VIR SEPA CLIENT DUPONT" in credits && "FACTURE CARTE VISA BUSINESS" !in credits)
        // the card remittance's row opens its detail, which offers the card payments it gathers
        StandIn.click(account.window.decorView, "REMISE CB 3 FACTURETTES")
        val tapped = StandIn.next(account)
        assertTrue("REMISE CB 3 FACTURETTES" in StandIn.show(pager(tapped), "operations-remittance-tap", "Voir les opérations"))
        (tapped as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(tapped, account)
        // a credit's detail, swiped on to the card remittance: its row opens the card payments the remittance gathers
        StandIn.click(account.window.decorView, "VIR SEPA CLIENT LEROY")
        val detail = StandIn.next(account)
        val carousel = pager(detail) as ViewPager2
        StandIn.show(carousel, "operations-credit-detail", "VIR SEPA CLIENT LEROY")
        carousel.currentItem += 1
        StandIn.show(carousel, "operations-remittance-detail", "Voir les opérations")
        StandIn.click(carousel, "Voir les opérations")
        val remittance = StandIn.next(detail)
        // its header (the view model's remittance) and its rows (the history's own load) come each in their time
        StandIn.waitUntil { "245,60" in StandIn.text(remittance.window.decorView) }
        val gathered = StandIn.show(remittance, "operations-remittance", "VENTE CB TPE01 CARTE 4970")
        assertTrue(gathered, "245,60" in gathered && "VENTE CB TPE01 CARTE 4513" in gathered && "VIR SEPA CLIENT LEROY" !in gathered)
        (remittance as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(remittance, detail)
        (detail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(detail, account)
        StandIn.waitUntil { StandIn.text(account.window.decorView).contains("Gérer mon compte") }
        StandIn.click(account.window.decorView, "Gérer mon compte")
        StandIn.waitUntil { "RIB / IBAN" in ComposeScreen.text(account.window.decorView) }
        StandIn.show(account, "rib-actions")
        ComposeScreen.click(account.window.decorView, "RIB / IBAN")
        val rib = StandIn.next(account)
        val text = StandIn.show(rib, "rib", "FR7610001000010001080101012")
        assertTrue(text, "EXMPFRPPXXX" in text)
        assertEquals("RIB / IBAN", StandIn.titleBar(rib))
        // sharing fetches the RIB's file from the server (the account renamed there with an accent) and hands it to the system's chooser
        (server.state.root.path("users").path(0).path("accounts").path(0) as ObjectNode).put("label", "Boutique Presqu'île de Croix-Rousse")
        rib.findViewById<View>(R.id.share).performClick()
        assertTrue(StandIn.waitUntil { shadowOf(rib).peekNextStartedActivity() != null })
        StandIn.show(rib, "rib-share")
        val shared = shadowOf(rib).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", shared.action to shared.type)
        // the file's text reads as the label in its font's encoding (WinAnsi, a byte a letter), and its stream's length counts those bytes
        val pdf = rib.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)!!.readBytes().toString(charset("windows-1252"))
        val stream = Regex("/Length (\\d+) >>\nstream\n(.*)\nendstream", RegexOption.DOT_MATCHES_ALL).find(pdf)!!.groupValues
        assertTrue(pdf, "/WinAnsiEncoding" in pdf && "(RIB Boutique Presqu'île de Croix-Rousse" in stream[2] && stream[1].toInt() == stream[2].length)
        // each of its lines (the long label's, the BIC's) ends on the page: 11 pt from x=40 on a page 595 wide
        val ribLines = Regex("\\((.*?)\\) Tj").findAll(stream[2]).map { it.groupValues[1] }.toList()
        assertTrue(stream[2], "BIC EXMPFRPPXXX" in ribLines && ribLines.all { 40 + Paint().apply { textSize = 11f }.measureText(it) < 595 })
        // back on the account's actions, the history download prepares the file of the month's operations and shares it
        (rib as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(rib, account)
        StandIn.waitUntil { "Télécharger l'historique" in ComposeScreen.text(account.window.decorView) }
        ComposeScreen.click(account.window.decorView, "Télécharger l'historique")
        val download = StandIn.next(account)
        StandIn.waitUntil { download.findViewById<View>(R.id.downloadButton)?.isEnabled == true }
        StandIn.show(download, "operations-history-download", "Télécharger")
        download.findViewById<View>(R.id.downloadButton).performClick()
        assertTrue(StandIn.waitUntil { shadowOf(download).peekNextStartedActivity() != null })
        val file = shadowOf(download).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val lines = download.contentResolver.openInputStream(file.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)!!.reader().readText()
        assertTrue(lines, "CB STATION ESSO" in lines && "FACTURE CARTE VISA BUSINESS" !in lines && "CB HOTEL GARE PART-DIEU" !in lines)
        // the account left with its history filtered leaves no filter behind: the card's operations list again
        download.finish()
        StandIn.closed(download, account)
        (account as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(account, synthesis)
        visit(synthesis, "Visa Business", "operations-card-after-filter", "CB HOTEL GARE PART-DIEU")
    }
}

/**
 * The classic search, then intraday: with the bank's settings turning the advanced search off, the account's search is the
 * classic one, whose suggestion chosen lists its operations. The professional accounts' tab of the synthesis heads with
 * the day's balances; its button opens the intraday screen (after its welcome, the first time), whose booked operations
 * open their list by type.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntradayJobTest : SignedInJobTest() {
    @Test
    fun intradayShowsTheDaysOperations() {
        // the bank's settings turn the advanced search off before the app reads them: the account's search is the classic one
        (server.state.root.path("parameters").path("Account") as ObjectNode).put("AdvancedSearch", "OFF")
        val synthesis = StandIn.logIn()
        StandIn.waitUntil { "Compte courant pro" in StandIn.text(synthesis.window.decorView) }
        StandIn.click(synthesis.window.decorView, "Compte courant pro")
        val account = StandIn.next(synthesis)
        StandIn.waitUntil { "CB STATION ESSO" in StandIn.text(account.window.decorView) }
        StandIn.click(account.window.decorView, "Rechercher")
        val search = StandIn.next(account)
        StandIn.waitUntil { search.findViewById<View>(R.id.searchView)?.isShown == true }
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("station", false)
        StandIn.show(search, "operations-classic-search", "CB STATION TOTAL")
        StandIn.click(search.window.decorView, "CB STATION TOTAL")
        val found = StandIn.show(search, "operations-classic-search-found", "-64,90")
        assertTrue(found, "CB STATION ESSO" !in found && "PRLV LOYER BUREAU" !in found)
        (search as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(search, account)
        (account as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(account, synthesis)
        // drawn only once the tab's pager has settled: drawing lays the screen out at another size
        StandIn.waitUntil { "Livret A" in StandIn.text(synthesis.window.decorView) }
        StandIn.click(synthesis.window.decorView, "Comptes pro")
        StandIn.waitUntil { synthesis.findViewById<View>(R.id.intradayButton)?.isShown == true }
        StandIn.show(synthesis, "intraday-synthesis-pro", "Opérations comptabilisées du jour")
        synthesis.findViewById<View>(R.id.intradayButton).performClick()
        val intraday = StandIn.next(synthesis)
        val welcome = StandIn.next(intraday)
        StandIn.show(welcome, "intraday-welcome")
        assertEquals("Blue B2B", StandIn.titleBar(welcome))
        welcome.findViewById<View>(R.id.actionButton).performClick()
        StandIn.back(welcome)
        // all accounts: the two current accounts' balances and booked operations, not the savings'
        val home = StandIn.show(intraday, "intraday", "Solde en date de valeur").replace('\u00a0', ' ').replace('\u202f', ' ')
        assertTrue(home, "16 320,55" in home && "4 opérations, 1 841,10" in home)
        intraday.findViewById<View>(R.id.intradayRecordedOperationsCard).performClick()
        val operations = StandIn.next(intraday)
        val text = StandIn.show(operations, "intraday-operations", "-320,00")
        assertTrue(text, "-320,00" in text && "-18,90" in text && "Compte courant pro" in text && "Compte courant honoraires" in text && "150,00" !in text)
        // its filter keeps the transfers only
        operations.findViewById<View>(R.id.filterButton).performClick()
        val filter = StandIn.next(operations)
        StandIn.waitUntil { "Virements" in StandIn.text(filter.window.decorView) }
        // a finger's touch on the row's box tells the filter, as one on the row does
        val transfers = StandIn.find(filter.window.decorView) { it.findViewById<View>(R.id.checkBox) != null && "Virements" in StandIn.text(it) && it.parent is RecyclerView }!!
        StandIn.tap(filter, transfers.findViewById<View>(R.id.checkBox))
        StandIn.waitUntil { filter.findViewById<View>(R.id.applyButton).isEnabled }
        StandIn.show(filter, "intraday-filter", "Virements")
        filter.findViewById<View>(R.id.applyButton).performClick()
        StandIn.back(filter)
        assertTrue(StandIn.waitUntil { "-18,90" !in StandIn.text(operations.window.decorView) })
        StandIn.show(operations, "intraday-operations-filtered", "-320,00")
        (operations as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(operations, intraday)
        // its settings keep one account, whose day the screen then shows
        intraday.findViewById<View>(R.id.accountsBlueAdVSepAccountDetails).performClick()
        val settings = StandIn.next(intraday)
        StandIn.waitUntil { settings.findViewById<View>(R.id.accountSelector)?.isShown == true }
        StandIn.show(settings, "intraday-settings", "Tous les comptes")
        settings.findViewById<View>(R.id.accountSelector).performClick()
        val accounts = StandIn.next(settings)
        StandIn.show(accounts, "intraday-settings-accounts", "Compte courant honoraires")
        StandIn.click(accounts.window.decorView, "Compte courant honoraires")
        StandIn.back(accounts)
        StandIn.waitUntil { settings.findViewById<View>(R.id.saveButton).isEnabled }
        StandIn.show(settings, "intraday-settings-chosen", "Compte courant honoraires")
        // the reload's shimmer waits for the end of its cycle: frames only as the clock passes each vsync, as on a device
        ShadowChoreographer.setPaused(true)
        settings.findViewById<View>(R.id.saveButton).performClick()
        StandIn.back(settings)
        // its one booked transfer, and no operation in progress
        val chosen = StandIn.show(intraday, "intraday-account", "0 opération, 0,00").replace('\u00a0', ' ').replace('\u202f', ' ')
        assertTrue(chosen, "Compte courant honoraires" in chosen && "1 opération, 1 200,00" in chosen)
    }
}

/**
 * The deferred debit card in the classic synthesis, the older mode that the bank's settings force (the synthesis is
 * asked without its personal-finance data, and the server answers it partial): the account opens its classic history,
 * whose operation opens its detail; the card row under the account opens the card's outstanding amounts by period, and
 * the current one its operations.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassicSynthesisJobTest : SignedInJobTest() {
    @Test
    fun cardRowOpensItsOutstandingAmounts() {
        val bank = server.state.root.path("parameters").path("Account") as ObjectNode
        listOf("ForceClassicSynthesis", "ClassicView", "ClassicCreditCardList", "ClassicCreditCardTransactionList", "ClassicTransactionList", "ClassicDetailViewOperation")
            .forEach { bank.put(it, "ON") }
        val synthesis = StandIn.logIn()
        StandIn.show(synthesis, "operations-classic-synthesis", "-221,90 €")
        // the account opens on its classic history, whose operation opens its detail; its close goes back to the history
        StandIn.click(synthesis.window.decorView, "Compte courant pro")
        val account = StandIn.next(synthesis)
        StandIn.show(account, "operations-classic-history", "CB STATION TOTAL")
        // its loading placeholder no longer covers its first rows
        assertEquals(null, StandIn.find(account.window.decorView) { it is ShimmeringFrameLayout && it.isShown })
        StandIn.click(account.window.decorView, "CB STATION TOTAL")
        val operation = StandIn.next(account)
        assertTrue("-64,90 €" in StandIn.show(operation, "operations-classic-operation", "CB STATION TOTAL"))
        assertEquals("Blue B2B | Up", StandIn.titleBar(operation))
        assertTrue(StandIn.titleContrast(operation) >= 4.5)
        StandIn.tap(operation, StandIn.upButton(operation.findViewById(R.id.toolbar))!!)
        (StandIn.closed(operation, account) as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(account, synthesis)
        StandIn.click(synthesis.window.decorView, "-221,90 €")
        val incur = StandIn.next(synthesis)
        val periods = StandIn.show(incur, "operations-incur", "-154,30 €")
        assertEquals("Blue B2B | Up", StandIn.titleBar(incur))
        assertTrue(periods, "Sera débité le" in periods && "Carte débitée le mois dernier" in periods)
        StandIn.click(incur.window.decorView, "-221,90 €")
        val incurred = StandIn.show(StandIn.next(incur), "operations-incur-detail", "CB HOTEL GARE PART-DIEU")
        assertTrue(incurred, "CB RESTAURANT LE MARAIS" in incurred && "CB GARAGE DU CENTRE" !in incurred)
    }
}

/**
 * The synthesis' entry point adds another bank: the tutorial, the terms accepted, the server's bank list, that
 * bank's log-in form (its fields encrypted to the server's key), its accounts to choose and their types; the chosen
 * accounts join the user's on the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AggregationJobTest : SignedInJobTest() {
    @Test
    fun anotherBanksAccountsJoin() {
        val synthesis = StandIn.logIn()
        val root = synthesis.window.decorView
        // the entry point closes the accounts list, below the rows a phone shows first: scrolled to, as a finger would
        StandIn.waitUntil {
            (StandIn.find(root) { it is RecyclerView && it.isShown } as RecyclerView?)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            synthesis.findViewById<View>(R.id.entryPointButton)?.isShown == true
        }
        synthesis.findViewById<View>(R.id.entryPointButton).performClick()
        val tutorial = StandIn.next(synthesis)
        StandIn.show(tutorial, "aggregation-tutorial", "Suivant")
        StandIn.click(tutorial.window.decorView, "Suivant")
        StandIn.waitUntil { "Voir les conditions d'utilisation" in StandIn.text(tutorial.window.decorView) }
        StandIn.click(tutorial.window.decorView, "Voir les conditions d'utilisation")
        val terms = StandIn.next(tutorial)
        StandIn.waitUntil { terms.findViewById<View>(R.id.validateTerms)?.isShown == true && StandIn.dialogs(terms).isNotEmpty() }
        // Robolectric renders no PDF page: the app says so in its error dialog, closed as a customer would
        val closeErrors = { StandIn.dialogs(terms).forEach { dialog -> dialog.dialog?.window?.decorView?.let { runCatching { StandIn.click(it, "OK") } } } }
        closeErrors()
        StandIn.show(terms, "aggregation-terms", "Valider")
        terms.findViewById<View>(R.id.validateTerms).performClick()
        StandIn.waitUntil { closeErrors(); shadowOf(terms).peekNextStartedActivity() != null }
        val banks = StandIn.next(terms)
        val list = StandIn.show(banks, "aggregation-banks", "Banque Test")
        assertTrue(list, "Crédit Agricole" in list && "BNP Paribas" in list)
        assertEquals("Choisissez votre banque | Up", StandIn.titleBar(banks))
        // the list's search finds the bank by a part of its name
        StandIn.click(banks.window.decorView, "Rechercher")
        val search = StandIn.next(banks)
        StandIn.waitUntil { search.findViewById<View>(R.id.searchView)?.isShown == true }
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("test", false)
        val found = StandIn.show(search, "aggregation-bank-search", "Banque Test")
        assertTrue(found, "BNP Paribas" !in found)
        StandIn.click(search.window.decorView, "Banque Test")
        val authentication = StandIn.next(search)
        val fields = mutableListOf<EditText>()
        StandIn.waitUntil { StandIn.find(authentication.window.decorView) { if (it is EditText && it.isShown) fields += it; false }; fields.size == 2 }
        StandIn.show(authentication, "aggregation-authentication", "Banque Test")
        val validate = { StandIn.find(authentication.window.decorView) { it.id == R.id.validateButton && it.isShown && it.isEnabled } }
        // the other bank's accounts' loader spins for ever: from here on, frames only as the clock passes each vsync, as
        // on a device (DirectDebitJobTest); unpaused after the choice, the looper's idling once never ended
        ShadowChoreographer.setPaused(true)
        // a wrong password: the other bank refuses it, the app says so and offers the form again
        for (password in listOf("faux1234", "test1234")) {
            fields.clear()
            StandIn.waitUntil { StandIn.find(authentication.window.decorView) { if (it is EditText && it.isShown) fields += it; false }; fields.size == 2 }
            fields[0].setText("test")
            fields[1].setText(password)
            StandIn.waitUntil { validate() != null }
            validate()!!.performClick()
            if (password == "faux1234") StandIn.show(authentication, "aggregation-authentication-refused", authentication.getString(R.string.aggregation_authentication_failed_long_error))
        }
        val selection = StandIn.next(authentication)
        val accounts = StandIn.show(selection, "aggregation-accounts", "Livret Banque Test")
        assertTrue(accounts, "Compte courant Banque Test" in accounts && "520,40" in accounts)
        StandIn.waitUntil { selection.findViewById<View>(R.id.validateButton)?.isEnabled == true }
        selection.findViewById<View>(R.id.validateButton).performClick()
        StandIn.waitUntil { selection.findViewById<View>(R.id.continueButton)?.isShown == true }
        StandIn.show(selection, "aggregation-types", "Continuer")
        selection.findViewById<View>(R.id.continueButton).performClick()
        val joined = { synchronized(server.state) { server.state.root.path("users").path(0).path("accounts").count { it.path("bankLabel").asText() == "Banque Test" } } }
        assertTrue(StandIn.waitUntil { joined() == 2 })
        // the success's toaster gone, the log-in screen hears the selection ended and goes back to the synthesis
        val authenticated = StandIn.back(selection)
        val home = shadowOf(authenticated).nextStartedActivity
        assertEquals(synthesis.componentName, home.component)
        StandIn.closed(authenticated, synthesis)
        StandIn.show(synthesis, "aggregation-synthesis", "Banque Test")
        // the day's balance is the bank's own accounts', without the joined one's
        StandIn.click(synthesis.window.decorView, "Comptes pro")
        StandIn.waitUntil { (pager(synthesis) as ViewPager2).scrollState == ViewPager2.SCROLL_STATE_IDLE }
        val day = StandIn.show(synthesis, "aggregation-synthesis-pro", "Mis à jour le").replace('\u00a0', ' ').replace('\u202f', ' ')
        assertTrue(day, "+16 320,55" in day)
        StandIn.click(synthesis.window.decorView, "Personnaliser")
        StandIn.show(synthesis, "aggregation-customize", "Gérer les comptes d'autres banques")
        StandIn.click(synthesis.window.decorView, "Gérer les comptes d'autres banques")
        val configuration = StandIn.next(synthesis)
        StandIn.show(configuration, "aggregation-configuration", "Banque Test")
        StandIn.click(configuration.window.decorView, "Banque Test")
        StandIn.show(configuration, "aggregation-bank", "Livret Banque Test")
        configuration.findViewById<View>(R.id.deleteBankLabel).performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(confirm, "aggregation-delete-bank", "Oui")
        StandIn.click(confirm, "Oui")
        assertTrue(StandIn.waitUntil { synchronized(server.state) { server.state.root.path("users").path(0).path("accounts").none { it.path("bankLabel").asText() == "Banque Test" } } })
        // the removed bank's row goes with the list's animation
        StandIn.show(configuration, "aggregation-configuration-empty", "Ajouter une banque")
        assertTrue(StandIn.waitUntil { "Banque Test" !in StandIn.text(configuration.window.decorView) })
        StandIn.show(configuration, "aggregation-configuration-empty", "Ajouter une banque")
        (configuration as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(configuration, synthesis)
        StandIn.click(synthesis.window.decorView, "Comptes pro")
        StandIn.show(synthesis, "aggregation-synthesis-removed", "Compte courant pro")
        assertTrue(StandIn.waitUntil { "Banque Test" !in StandIn.text(synthesis.window.decorView) })
        StandIn.show(synthesis, "aggregation-synthesis-removed", "Compte courant pro")
    }
}

/** A bank's log-in date field (the stand-in's banks ask none): its picker opened and confirmed twice tells each choice once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AggregationDateFieldJobTest : SignedInJobTest() {
    @Test
    fun aDateFieldTellsEachChoiceOnce() {
        val screen = StandIn.open(AppCompatActivity::class.java, Intent()) as AppCompatActivity
        val row = DateFieldBinding.inflate(screen.layoutInflater)
        val told = mutableListOf<String>()
        with(DateFieldAdapter(FormField.Date("birthDate", "Date de naissance"), screen.supportFragmentManager) { name, _ -> told += name }) { ItemViewHolder(row.root).bind() }
        repeat(2) {
            row.dateField.performClick()
            StandIn.waitUntil { StandIn.dialogs(screen).isNotEmpty() }
            StandIn.dialogs(screen).single().requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            StandIn.waitUntil { StandIn.dialogs(screen).isEmpty() }
        }
        assertEquals(listOf("birthDate", "birthDate"), told)
    }
}

/** The aggregation from its link: it leads on to the tutorial and steps aside, so back from there does not lead on again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AggregationLinkJobTest : SignedInJobTest() {
    @Test
    fun theAggregationLinkLeadsOnOnce() {
        StandIn.logIn()
        var link = fr.lantabex.pulsar.directdebit.JobSession.deepLink("ad.dpn.link.account.aggregation")
        while (link !is fr.lantabex.pulsar.accounts.ui.aggregation.deeplink.AggregationDeeplinkActivity) link = StandIn.next(link)
        // it steps aside as it leads on; waited for, as Robolectric's list of started screens is the whole app's and may
        // hold another screen's start before the link's own
        assertTrue(StandIn.waitUntil { link.isFinishing })
        StandIn.next(link)
    }
}
