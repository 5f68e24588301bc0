package fr.lantabex.pulsar.contact

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ObjectNode
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.EndlessAnimatorShadow
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.contact.ui.agenciescashmachine.AgenciesAndCashMachineActivity
import fr.lantabex.pulsar.contact.ui.agency.ContactAgencyDetailActivity
import fr.lantabex.pulsar.contact.ui.feedback.MyFeelbackActivity
import fr.lantabex.pulsar.contact.ui.frequentlyaskedquestions.FrequentlyAskedQuestionsActivity
import fr.lantabex.pulsar.contact.ui.reportbug.answer.ReportBugAnswerActivity
import fr.lantabex.pulsar.contact.ui.reportbug.confirm.ReportBugConfirmActivity
import fr.lantabex.pulsar.contact.ui.reportbug.issue.ReportBugIssueActivity
import fr.lantabex.pulsar.contact.ui.reportbug.issuedescription.ReportBugIssueDescriptionActivity
import fr.lantabex.pulsar.contact.ui.reportbug.send.ReportBugSendActivity
import fr.lantabex.pulsar.contact.ui.usefulnumbers.UsefulNumbersWebViewActivity
import fr.lantabex.pulsar.contact.ui.main.ContactMainActivity
import fr.lantabex.pulsar.contactblue.ui.appointmentbooking.AppointmentBookingWebViewActivity
import fr.lantabex.pulsar.contactblue.ui.mail.ContactBlueMailActivity
import fr.lantabex.pulsar.contactblue.ui.mail.mailsent.ContactBlueMailSentActivity
import fr.lantabex.pulsar.insurancesb2b.ui.main.InsurancesB2BMainActivity
import fr.lantabex.pulsar.insurancesblue.ui.context.InsurancesBlueContextActivity
import fr.lantabex.pulsar.insurancesblue.ui.hub.InsurancesBlueHubActivity
import fr.lantabex.pulsar.insurancesblue.ui.simulations.subscription.InsurancesBlueSubscriptionActivity
import fr.lantabex.pulsar.insurancesblue.ui.webview.PegaWebViewActivity
import fr.lantabex.pulsar.insurancessdk.ui.detail.InsurancesDetailActivity
import fr.lantabex.pulsar.requestblue.ui.guide.RequestsBlueSignaturesGuideActivity
import fr.lantabex.pulsar.requestblue.ui.main.RequestsBlueMainActivity
import fr.lantabex.pulsar.requestblue.ui.subscriptionlist.RequestsBlueSubscriptionListActivity
import fr.lantabex.pulsar.requestblue.ui.uploaddocumentslist.RequestsBlueUploadDocumentsListActivity
import fr.lantabex.pulsar.requestblue.ui.webview.RequestsBlueSignaturesWebViewActivity
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.promo.PostingWebView
import fr.lantabex.pulsar.subscription.ui.consopotentiel.CreditConsoWebViewActivity
import fr.lantabex.pulsar.subscription.ui.czen.CzenWebViewActivity
import fr.lantabex.pulsar.subscription.ui.hub.SubscriptionHubActivity
import fr.lantabex.pulsar.subscription.ui.loansimulator.SubscriptionLoanSimulatorWebViewActivity
import fr.lantabex.pulsar.subscription.ui.realestateloan.SubscriptionRealEstateLoanWebViewActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.SubscriptionManagementActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkandconfirmreceiptoffer.CheckAndConfirmReceiptOfferActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer.MyRequestsHomeLoanCheckOfferActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.confirmreceiptoverview.ConfirmReceiptOverviewActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.confirmreceiptthank.ConfirmReceiptThankActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.detail.MyRequestsDetailActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail.MyRequestsHomeLoanDetailActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.showmore.MyRequestsShowMoreActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.signaturemultifolder.SignatureMultiFolderActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.detail.OffersDetailCategoryActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

// The subscriptions, requests, insurances and contact jobs from the start, logged in as the first seed user.

/** The bottom bar's More, then its entry titled by the string title: the screen that entry opens. */
private fun fromMore(synthesis: Activity, title: Int): Activity = moreEntry(more(synthesis), title)

/** The bottom bar's More: the menu. */
private fun more(synthesis: Activity): Activity {
    StandIn.click(synthesis.window.decorView, "Plus")
    return StandIn.next(synthesis)
}

/** The More menu's nth entry titled by the string title: the screen that entry opens. */
private fun moreEntry(more: Activity, title: Int, nth: Int = 0): Activity {
    val entry = more.getString(title)
    StandIn.show(more, "more-menu", entry)
    var seen = 0
    var row = StandIn.find(more.window.decorView) { it is TextView && it.text.toString() == entry && seen++ == nth } ?: error("no $entry in the More menu")
    while (!row.isClickable) row = row.parent as View
    row.performClick()
    return StandIn.next(more)
}

/** The screen that from started, checked to be the expected one. */
private fun next(from: Activity, screen: Class<out Activity>): Activity = StandIn.next(from).also { assertEquals(screen, it.javaClass) }

/** After a click on the text shown by from, the screen it started, checked to be the expected one. */
private fun open(from: Activity, text: String, screen: Class<out Activity>): Activity {
    StandIn.click(from.window.decorView, text)
    return next(from, screen)
}

/** In the single-choice sheet shown last, the choice with that text. */
private fun choose(text: String) {
    val sheet = ShadowDialog.getLatestDialog().window!!.decorView
    (StandIn.find(sheet) { it is RadioButton && it.text.toString() == text } ?: error("no $text in ${StandIn.text(sheet)}")).performClick()
}

/** The address that the web screen's page was loaded from, once it has one. */
/** From the start, the home-loan request opened from "Mes demandes" (the list drawn into target/<name>.png). */
private fun homeLoanRequest(name: String): Activity {
    val synthesis = StandIn.logIn()
    // the requests show once their loading shimmer ends a cycle: its animator repeats without end, and frames come only
    // as the clock passes each vsync, as on a device (EndlessAnimatorShadow)
    ShadowChoreographer.setPaused(true)
    val subscriptions = fromMore(synthesis, R.string.extra_menu_subscription_management_title)
    StandIn.click(subscriptions.window.decorView, "Mes demandes")
    StandIn.show(subscriptions, name, "Prêt immobilier")
    return open(subscriptions, "Prêt immobilier", MyRequestsHomeLoanDetailActivity::class.java)
}

private fun loadedUrl(screen: Activity): String {
    lateinit var page: WebView
    assertTrue(StandIn.waitUntil { (StandIn.find(screen.window.decorView) { it is WebView } as WebView?)?.takeIf { shadowOf(it).lastLoadedUrl != null }?.let { page = it } != null })
    return shadowOf(page).lastLoadedUrl
}

/**
 * Contact: the bottom bar's Contact shows the user's advisor from the server; the advisor's card opens
 * the agency's detail (address, opening days, open until today's closing hour); a mail to the agency is sent and shown as sent; the appointment booking
 * opens its web page; so do the agencies and cash machines, the useful numbers, the FAQ and the suggestion form, each at
 * its setting's address; a bug report (its steps titled so: topic, subtopic, description, when and how) is written to the device's mail app,
 * addressed as the contact setting says, and back from it the user is on the contact home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactJobTest : SignedInJobTest() {
    @Test
    fun contactTabShowsTheAdvisorAndSendsAMailToTheAgency() {
        val contact = open(StandIn.logIn(), "Contact", ContactMainActivity::class.java)
        StandIn.show(contact, "contact-main", "0140000001")
        contact.findViewById<View>(R.id.agency).performClick()
        val agency = next(contact, ContactAgencyDetailActivity::class.java)
        val shown = StandIn.show(agency, "contact-agency", "12 rue de la Paix")
        // open today until its closing hour, in the sample's week (Monday to Friday until 17:30, Saturday morning, closed on Sunday)
        val closing = when (LocalDate.now().dayOfWeek) { DayOfWeek.SUNDAY -> null; DayOfWeek.SATURDAY -> "12h30"; else -> "17h30" }
        assertTrue(shown, closing == null || "Ouvert jusqu'à $closing" in shown)
        val mail = open(agency, "Envoyer un message", ContactBlueMailActivity::class.java)
        StandIn.waitUntil { mail.findViewById<EditText>(R.id.emailEditText).text.isNotEmpty() }
        mail.findViewById<EditText>(R.id.objectEditText).setText("Question sur mes comptes")
        mail.findViewById<EditText>(R.id.messageEditText).setText("Bonjour, pouvez-vous me rappeler ?")
        StandIn.show(mail, "contact-mail", "Bonjour, pouvez-vous me rappeler ?")
        mail.findViewById<View>(R.id.sendButton).performClick()
        val mailSent = next(mail, ContactBlueMailSentActivity::class.java)
        StandIn.show(mailSent, "contact-mail-sent")
        // titled by its code, with the close its code asks for
        assertEquals("Envoyer un message | Up", StandIn.titleBar(mailSent))
        val booking = open(agency, "Prendre rendez-vous", AppointmentBookingWebViewActivity::class.java)
        assertTrue(StandIn.show(booking, "contact-appointment").isNotEmpty())
        // the contact home's other rows: each web page at the address its setting gives
        val agencies = open(contact, "Agences et distributeurs", AgenciesAndCashMachineActivity::class.java)
        assertTrue(loadedUrl(agencies).contains("/web/agencies?"))
        StandIn.show(agencies, "contact-agencies")
        val numbers = open(contact, "Numéros utiles", UsefulNumbersWebViewActivity::class.java)
        assertTrue(loadedUrl(numbers).contains("/web/useful-numbers?"))
        StandIn.show(numbers, "contact-useful-numbers")
        val faq = open(contact, "Questions fréquentes", FrequentlyAskedQuestionsActivity::class.java)
        assertTrue(loadedUrl(faq).contains("/faq?codeBanque=10001&typeService=ent"))
        StandIn.show(faq, "contact-faq")
        val feedback = open(contact, "Faire une suggestion", MyFeelbackActivity::class.java)
        assertTrue(loadedUrl(feedback).contains("/web/suggestion?age="))
        StandIn.show(feedback, "contact-feedback")
        // a bug report: the device has a mail app, which the report is written to
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "org.example.mail.Compose" } }
        shadowOf(contact.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        val report = open(contact, "Signaler un problème", ReportBugIssueActivity::class.java)
        val confirm = next(report, ReportBugConfirmActivity::class.java)
        // each of the report's steps is titled so
        StandIn.show(confirm, "contact-report-1-confirm", "Signaler un problème")
        confirm.findViewById<View>(R.id.reportButton).performClick()
        StandIn.back(confirm)
        StandIn.show(report, "contact-report-2-issue", "Continuer")
        report.findViewById<View>(R.id.topicValue).performClick()
        choose("Comptes")
        report.findViewById<View>(R.id.subtopicValue).performClick()
        choose("Un compte n'apparaît pas")
        StandIn.show(report, "contact-report-3-topic", "Un compte n'apparaît pas")
        report.findViewById<View>(R.id.buttonContinue).performClick()
        val description = next(report, ReportBugIssueDescriptionActivity::class.java)
        StandIn.show(description, "contact-report-5-description", "Signaler un problème")
        description.findViewById<EditText>(R.id.descriptionInput).setText("Le compte courant n'apparaît plus")
        description.findViewById<View>(R.id.continueButton).performClick()
        val send = next(description, ReportBugSendActivity::class.java)
        StandIn.show(send, "contact-report-6-send")
        (send.findViewById<CompoundButton>(R.id.reportBugNow)).isChecked = true
        (send.findViewById<ViewGroup>(R.id.reportBugIssueFrequency).getChildAt(0) as RadioButton).performClick()
        send.findViewById<CompoundButton>(R.id.reportBugConnectionWifi).isChecked = true
        (send.findViewById<ViewGroup>(R.id.reportBugSendWebsite).getChildAt(0) as RadioButton).performClick()
        StandIn.show(send, "contact-report-7-filled", "Maintenant")
        send.findViewById<View>(R.id.reportBugSendButton).performClick()
        assertTrue(StandIn.waitUntil { shadowOf(send).peekNextStartedActivity() != null })
        val sent = shadowOf(send).nextStartedActivity
        // the mail app is picked in the chooser, which holds the mail
        assertEquals(Intent.ACTION_CHOOSER, sent.action)
        val written = sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("support-appli@example.com"), written.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val body = written.getStringExtra(Intent.EXTRA_HTML_TEXT)!!
        assertTrue(body, "Sous-thème : Un compte n'apparaît pas<br/>Description : Le compte courant n'apparaît plus" in body && "Connexion : Wi-Fi" in body)
        // back from the mail app, the signed-in user is on the contact home again
        shadowOf(send).receiveResult(sent, Activity.RESULT_OK, null)
        StandIn.show(next(send, ContactMainActivity::class.java), "contact-report-8-back", "Signaler un problème")
    }
}

/** A bug report's answer screen: the issue description's success closes it, and with it the issue screen that opened it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportBugAnswerJobTest : SignedInJobTest() {
    @Test
    fun theDescriptionsSuccessClosesTheAnswerAndTheIssue() {
        val contact = open(StandIn.logIn(), "Contact", ContactMainActivity::class.java)
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "org.example.mail.Compose" } }
        shadowOf(contact.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)
        val report = open(contact, "Signaler un problème", ReportBugIssueActivity::class.java)
        next(report, ReportBugConfirmActivity::class.java).run { findViewById<View>(R.id.reportButton).performClick(); StandIn.back(this) }
        // a subtopic with an answer opens the answer screen (the sample's topics have none); with no subtopic kept, it goes on to the description
        (report as ReportBugIssueActivity).showEmptyState()
        val answer = next(report, ReportBugAnswerActivity::class.java)
        val description = next(answer, ReportBugIssueDescriptionActivity::class.java)
        description.setResult(Activity.RESULT_OK)
        description.finish()
        assertTrue(StandIn.back(description).isFinishing)
        assertTrue(StandIn.back(answer).isFinishing)
    }
}

/**
 * The simulators hub: opened by its More-menu entry, the hub lists the loan families that the digital parameters enable (the green car loan among them);
 * each simulator (car loan and real-estate loan from the hub, savings and potential credit from their deep links) opens its web
 * page at the address its setting gives, the car loan's with the session's tracking id, shown once loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionHubJobTest : SignedInJobTest() {
    @Test
    fun hubListsTheEnabledLoansAndOpensASimulator() {
        // the bank turns the green car loan on too: the hub lists it
        (server.state.root.path("parameters").path("Subscription") as ObjectNode).put("CreditGreenCarLoan", "ON")
        val hub = fromMore(StandIn.logIn(), R.string.extra_menu_subscription_title)
        assertEquals(SubscriptionHubActivity::class.java, hub.javaClass)
        assertTrue(StandIn.show(hub, "subscription-hub", "Prêt étudiant").contains("Prêt véhicule propre"))
        val simulator = open(hub, "Prêt auto", SubscriptionLoanSimulatorWebViewActivity::class.java)
        val url = loadedUrl(simulator)
        assertTrue(url, url.contains("/web/subscribe/conso-loan?simulator=") && url.contains("tracking=P100"))
        // the page ends: the screen's loader gives way to it
        assertTrue(StandIn.pageFinished(simulator))
        ShadowChoreographer.setPaused(false)
        StandIn.show(simulator, "subscription-simulator")
        val realEstate = open(hub, "Prêt immobilier", SubscriptionRealEstateLoanWebViewActivity::class.java)
        assertTrue(loadedUrl(realEstate).contains("/web/subscribe/real-estate-loan"))
        StandIn.show(realEstate, "subscription-real-estate")
        // the savings and potential-credit simulators open from their deep links
        val czen = JobSession.deepLink("ad.dpn.link.souscrire.czen")
        assertEquals(CzenWebViewActivity::class.java, czen.javaClass)
        assertTrue(loadedUrl(czen).contains("/web/subscribe/czen"))
        val conso = JobSession.deepLink("ad.dpn.link.souscrire.conso.potentiel")
        assertEquals(CreditConsoWebViewActivity::class.java, conso.javaClass)
        assertTrue(loadedUrl(conso).contains("/web/subscribe/conso-potentiel"))
        StandIn.show(conso, "subscription-credit-conso")
    }
}

/**
 * Requests: opened by its More-menu entry, the requests screen counts the files awaiting signature and the documents to
 * send from the server; the signatures list shows the files, one of which is chosen and signed (the guide, the signing page, its
 * result recorded by the server); the documents list shows the documents asked for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestsJobTest : SignedInJobTest() {
    @Test
    fun requestsListTheFilesToSignAndTheDocumentsToSend() {
        val synthesis = StandIn.logIn()
        // the lists come in as their loader's animation ends: paused, Robolectric's choreographer gives a frame only when
        // the clock passes the next vsync, so the animation goes with the clock (DirectDebitJobTest says more)
        ShadowChoreographer.setPaused(true)
        val requests = fromMore(synthesis, R.string.extra_menu_requests_title)
        assertEquals(RequestsBlueMainActivity::class.java, requests.javaClass)
        StandIn.show(requests, "requests-main", "Documents à envoyer")
        val signatures = open(requests, "Signatures", RequestsBlueSubscriptionListActivity::class.java)
        assertTrue("Convention de compte professionnel" in StandIn.show(signatures, "requests-signatures", "Carte Business"))
        // one file chosen (its row shows it) and signed: the guide, then the signing page, which ends on its back address with the status OK
        var row = StandIn.find(signatures.window.decorView) { it is TextView && it.text.toString() == "Carte Business" }!!
        while (!row.isClickable) row = row.parent as View
        val unmarked = StandIn.pixels(row)
        row.performClick()
        assertFalse(StandIn.pixels(row).contentEquals(unmarked))
        StandIn.show(signatures, "requests-signatures-chosen", "Carte Business")
        val guide = open(signatures, "Valider", RequestsBlueSignaturesGuideActivity::class.java)
        StandIn.show(guide, "requests-signature-guide")
        // titled by its code, with no arrow as its code asks
        assertEquals("Signatures", StandIn.titleBar(guide))
        guide.findViewById<View>(R.id.actionButton).performClick()
        // the signing page opens once the loader's end animation has run, which goes on as the screen is drawn
        assertTrue(StandIn.waitDrawn(guide.window.decorView) { shadowOf(guide).peekNextStartedActivity() != null })
        val signing = next(guide, RequestsBlueSignaturesWebViewActivity::class.java)
        val page = StandIn.find(signing.window.decorView) { it is WebView } as WebView
        assertTrue(loadedUrl(signing).contains("/web/signature?session="))
        val back = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(loadedUrl(signing).substringBefore("/web/") + "/signature-en-mobilite-backurl?status=OK")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, back)
        StandIn.back(StandIn.back(signing))
        // the list records the page's result: the server holds the file signed, and the list is read again
        val card = server.state.user("1234567890").path("saleFiles").single { it.path("id").asText() == "DV602" }
        assertTrue(StandIn.waitUntil { synchronized(server.state) { card.path("signed").asBoolean() } })
        StandIn.show(signatures, "requests-signed", "Convention de compte professionnel")
        val documents = open(requests, "Documents à envoyer", RequestsBlueUploadDocumentsListActivity::class.java)
        StandIn.show(documents, "requests-documents", "Extrait Kbis de moins de 3 mois")
    }
}

/**
 * Insurances: the More menu's second Assurances entry lists the user's insurance contracts from the server; one opens its detail
 * screen; the first Assurances entry opens the insurance hub with the same contracts, and its simulations from the server; a new
 * simulation lists the insurances the server finds the user eligible to, and the car insurance opens the insurer's pages on a
 * context the server keeps, posted to the insurer's dispatcher page at its setting's address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PostingWebView::class])
class InsurancesJobTest : SignedInJobTest() {
    @Test
    fun insuranceContractsListAndOpen() {
        val more = more(StandIn.logIn())
        val insurances = moreEntry(more, R.string.extra_menu_insurance_title, 1)
        assertEquals(InsurancesB2BMainActivity::class.java, insurances.javaClass)
        StandIn.show(insurances, "insurances-main", "RESPONSABILITE CIVILE PRO")
        val detail = open(insurances, "MULTIRISQUE PROFESSIONNELLE", InsurancesDetailActivity::class.java)
        StandIn.show(detail, "insurances-detail", "MRP20240117")
        // its title bar (no title of its code: the app's name) with the back arrow
        assertEquals("Blue B2B | Up", StandIn.titleBar(detail))
        val hub = moreEntry(more, R.string.extra_menu_insurance_title)
        assertEquals(InsurancesBlueHubActivity::class.java, hub.javaClass)
        StandIn.show(hub, "insurances-hub", "RCP20230402")
        // the simulations asked for by the session's tracking id: the abandoned one (state 07) is not
        StandIn.click(hub.window.decorView, "Simulations")
        val simulations = StandIn.show(hub, "insurances-simulations", "Local commercial Lyon 3e")
        assertTrue(simulations, "Flotte automobile" in simulations && "Moto de livraison" !in simulations)
        val subscription = open(hub, hub.getString(R.string.insurances_simulate_action), InsurancesBlueSubscriptionActivity::class.java)
        StandIn.show(subscription, "insurances-subscription", "Assurance auto")
        val context = open(subscription, "Assurance auto", InsurancesBlueContextActivity::class.java)
        val pega = next(context, PegaWebViewActivity::class.java)
        StandIn.show(pega, "insurances-pega")
        // the server kept the context the app opened for the car insurance (51D017); the insurer's pages open on it
        val kept = server.state.user("1234567890").path("insuranceContexts").last()
        assertTrue(kept.toString(), kept.path("context").path("contextCharacteristics").toString().contains("10001-51D017"))
        assertEquals("10001-" + kept.path("id").asText(), pega.intent.getStringExtra("INSURANCES_INTENT_CONTEXT_ID"))
        // the insurer's page (the seed turns its dispatcher on) is posted at its setting's address, naming the context and the bank
        val page = Shadow.extract<PostingWebView>(StandIn.find(pega.window.decorView) { it is WebView })
        assertTrue(StandIn.waitUntil { page.posted != null })
        val url = page.posted!!.first
        assertTrue(url, url.contains("/web/insurance/pega-dispatcher?") && "runCompanyCode=10001&" in url)
        assertTrue(url, "&identifiantContexte=10001-" + kept.path("id").asText() + "&" in url)
    }
}

/**
 * Subscriptions: opened by its More-menu entry, the offers come from the bank's catalogue and the user's requests from the
 * server; a loan request opens the loan's detail, whose documents' upload opens at its setting's address; a request opens its
 * detail with its dates and the action it awaits, whose signature opens the signing tunnel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionManagementJobTest : SignedInJobTest() {
    @Test
    fun offersAndRequestsComeFromTheServer() {
        val subscriptions = fromMore(StandIn.logIn(), R.string.extra_menu_subscription_management_title)
        assertEquals(SubscriptionManagementActivity::class.java, subscriptions.javaClass)
        // the offers' categories are drawn by Compose: the search field above them is the view that shows they came
        StandIn.show(subscriptions, "subscriptions-offers", "Rechercher une offre")
        // a category lists its offers, each with its picto (a placeholder for the catalogue's names that the app lacks)
        assertTrue(StandIn.waitUntil { "Assurer" in ComposeScreen.text(subscriptions.window.decorView) })
        ComposeScreen.click(subscriptions.window.decorView, "Assurer")
        val category = next(subscriptions, OffersDetailCategoryActivity::class.java)
        assertTrue(StandIn.waitUntil { "Multirisque professionnelle" in ComposeScreen.text(category.window.decorView) })
        StandIn.draw(category.window.decorView, "subscriptions-offers-category")
        // an offer opens its page on the server
        ComposeScreen.click(category.window.decorView, "Multirisque professionnelle")
        val offer = StandIn.next(category)
        assertTrue(loadedUrl(offer), loadedUrl(offer).startsWith("http://127.0.0.1:8080/web/offers/multirisk"))
        StandIn.show(offer, "subscriptions-offer")
        category.finish()
        StandIn.closed(category, subscriptions)
        StandIn.click(subscriptions.window.decorView, "Mes demandes")
        StandIn.show(subscriptions, "subscriptions-requests", "Prêt trésorerie")
        // a loan request's detail comes from the loan its link names
        val loan = open(subscriptions, "Prêt trésorerie", MyRequestsDetailActivity::class.java)
        // its rows, each under its title
        val loanRows = StandIn.show(loan, "subscriptions-request-loan", "48 mois")
        assertTrue(loanRows, "Type de prêt | Prêt personnel | Montant emprunté |" in loanRows && "Durée | 48 mois | Mensualité | 342,15" in loanRows)
        // its documents' upload opens at its setting's address
        StandIn.click(loan.window.decorView, "Envoyer mes justificatifs")
        val collect = StandIn.next(loan)
        assertTrue(loadedUrl(collect), loadedUrl(collect).contains("/web/subscribe/collect?product=") && loadedUrl(collect).contains("&salesMode=INT&"))
        StandIn.show(collect, "subscriptions-request-collect")
        // an account request's documents go to its folder
        val account = open(subscriptions, "Compte courant professionnel", MyRequestsDetailActivity::class.java)
        StandIn.click(account.window.decorView, "Envoyer mes justificatifs")
        val accountCollect = StandIn.next(account)
        assertTrue(loadedUrl(accountCollect), loadedUrl(accountCollect).contains("/web/collect?folder=10001-DVT502"))
        val detail = open(subscriptions, "Prêt équipement professionnel", MyRequestsDetailActivity::class.java)
        // its last day to sign: the seed's (31/12/2026, 14 days after the seed's day), moved with the seed's dates to today
        val shown = StandIn.show(detail, "subscriptions-request-detail", LocalDate.now().plusDays(14).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        // titled with the request's label when it opens, each row with its title
        assertEquals("Prêt équipement professionnel", detail.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        assertTrue(shown, listOf<Int>(R.string.my_request_creation_date_title, R.string.my_request_sales_mode_title, R.string.my_request_expiry_date_title).all { detail.getString(it) in shown })
        StandIn.click(detail.window.decorView, detail.getString(R.string.my_requests_rave_type_sign))
        // another request's folder can be signed with it: the server found both open to signing; the other one is ticked
        val folders = next(StandIn.next(detail), SignatureMultiFolderActivity::class.java)
        StandIn.show(folders, "subscriptions-signature-folders", "Crédit-bail véhicule utilitaire")
        StandIn.find(folders.window.decorView) { it.id == R.id.checkbox }!!.performClick()
        assertTrue(StandIn.waitUntil { (StandIn.find(folders.window.decorView) { it.id == R.id.checkbox } as CompoundButton).isChecked })
        StandIn.show(folders, "subscriptions-signature-folders-ticked")
        folders.findViewById<View>(R.id.button).performClick()
        val signing = StandIn.next(folders)
        val url = loadedUrl(signing)
        StandIn.show(signing, "subscriptions-signing")
        // the server keeps one signature book over both folders; the signature tunnel opens on it at its setting's address
        val book = server.state.user("1234567890").path("signatureBooks").last()
        assertEquals("[\"501\",\"504\"]", book.path("folders").toString())
        assertTrue(url, url.contains("/web/subscribe/signature?folder=10001" + book.path("id").asText() + "&signatureType=multiple&"))
    }
}

/**
 * A home-loan request: My requests lists it; it opens its folder's detail from the server (the project, the amount,
 * the actions it awaits) and what more there is to know; the offer's documents come from the server; the receipt confirmed
 * is kept at the server, and the detail, read again, no longer asks for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [EndlessAnimatorShadow::class])
class HomeLoanRequestJobTest : SignedInJobTest() {
    /** The Compose screen, once it shows text, drawn into target/<name>.png: what it shows. */
    private fun shown(screen: Activity, name: String, text: String): String {
        assertTrue(StandIn.waitUntil { text in ComposeScreen.text(screen.window.decorView) })
        StandIn.draw(screen.window.decorView, name)
        return ComposeScreen.text(screen.window.decorView)
    }

    @Test
    fun homeLoanRequestShowsItsOfferAndConfirmsItsReceipt() {
        val detail = homeLoanRequest("home-loan-requests")
        // its summary: the folder's number, its status and sales mode by their labels
        val summary = shown(detail, "home-loan-detail", "Achat d'un logement ancien | Appartement | 69003")
        assertTrue(summary, "Dossier n° PI505" in summary && "Demande acceptée" in summary && "Souscription en ligne" in summary)
        ComposeScreen.click(detail.window.decorView, "En savoir plus")
        val more = next(detail, MyRequestsShowMoreActivity::class.java)
        shown(more, "home-loan-show-more", "Prenez le temps de lire votre offre de prêt")
        StandIn.closed(more.also { ComposeScreen.click(it.window.decorView, "Fermer") }, detail)
        ComposeScreen.click(detail.window.decorView, "Vérifier mon offre")
        val documents = next(detail, MyRequestsHomeLoanCheckOfferActivity::class.java)
        shown(documents, "home-loan-check-offer", "Offre de prêt immobilier | Tableau d'amortissement")
        StandIn.closed(documents.also { ComposeScreen.click(it.window.decorView, "Fermer") }, detail)
        ComposeScreen.click(detail.window.decorView, "Confirmer la réception")
        val overview = next(detail, ConfirmReceiptOverviewActivity::class.java)
        shown(overview, "home-loan-confirm-overview", "J'ai reçu les documents de ma demande.")
        ComposeScreen.click(overview.window.decorView, "Confirmer la réception")
        val confirm = next(overview, CheckAndConfirmReceiptOfferActivity::class.java)
        StandIn.show(confirm, "home-loan-confirm", "Tableau d'amortissement")
        confirm.findViewById<View>(R.id.confirmReceiptCheckbox).performClick()
        confirm.findViewById<View>(R.id.confirmReceiptButton).performClick()
        val thanks = next(confirm, ConfirmReceiptThankActivity::class.java)
        StandIn.show(thanks, "home-loan-confirm-thanks", "Fermer")
        // the server keeps the receipt and the action that awaited it is done; back on the detail, read again, it is gone
        val loan = server.state.user("1234567890").path("proposals").single { it.path("id").asText() == "PP505" }
        assertTrue(loan.toString(), loan.path("homeLoan").has("offerReceived") && loan.path("actions").none { it.path("type").asText() == "5" })
        StandIn.closed(thanks.also { StandIn.click(it.window.decorView, "Fermer") }, detail)
        StandIn.back(overview)
        assertTrue(StandIn.waitUntil { ComposeScreen.text(detail.window.decorView).let { "Vérifier mon offre" in it && "Confirmer la réception" !in it } })
        StandIn.draw(detail.window.decorView, "home-loan-detail-confirmed")
    }
}

/** The receipt's consent: the box ticked, then the screen recreated (a rotation), the button still follows the box. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [EndlessAnimatorShadow::class])
class HomeLoanReceiptConsentJobTest : SignedInJobTest() {
    @Test
    fun theConfirmButtonFollowsTheBoxAfterARotation() {
        val detail = homeLoanRequest("home-loan-consent-requests")
        assertTrue(StandIn.waitUntil { "Confirmer la réception" in ComposeScreen.text(detail.window.decorView) })
        ComposeScreen.click(detail.window.decorView, "Confirmer la réception")
        val overview = next(detail, ConfirmReceiptOverviewActivity::class.java)
        assertTrue(StandIn.waitUntil { "Confirmer la réception" in ComposeScreen.text(overview.window.decorView) })
        ComposeScreen.click(overview.window.decorView, "Confirmer la réception")
        val confirm = next(overview, CheckAndConfirmReceiptOfferActivity::class.java)
        StandIn.show(confirm, "home-loan-consent", "Tableau d'amortissement")
        confirm.findViewById<View>(R.id.confirmReceiptCheckbox).performClick()
        val state = android.os.Bundle()
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(confirm, state)
        val again = org.robolectric.Robolectric.buildActivity(CheckAndConfirmReceiptOfferActivity::class.java, confirm.intent).setup(state).get()
        StandIn.show(again, "home-loan-consent-recreated", "Tableau d'amortissement")
        val box = again.findViewById<CompoundButton>(R.id.confirmReceiptCheckbox)
        val button = again.findViewById<View>(R.id.confirmReceiptButton)
        assertTrue(box.isChecked && button.isEnabled)
        box.performClick()
        assertFalse(box.isChecked || button.isEnabled)
    }
}
