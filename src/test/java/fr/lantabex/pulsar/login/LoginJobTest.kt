package fr.lantabex.pulsar.login

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisActivity
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.login.ui.home.main.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Log in with the application tutorial and the news after it, the accounts synthesis and the quick balance: from the login home, an identifier the
 * bank does not know closes the login and the home shows its error; a wrong password shows
 * the app's message; the seed user's password opens the synthesis with the user's accounts and balances; the settings'
 * quick balance is turned on with two accounts chosen; logging out from the More menu comes back to the login home, which
 * shows the two current accounts' balances without a session, and opens its assistance and legal screens, whose legal mentions
 * open at the bank's address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobTest : SignedInJobTest() {
    @Test
    fun seedUserLogsInSeesTheAccountsAndLogsOut() {
        // the digital parameters turn the application tutorial and the news after log in on (the app asks the promo server
        // for the news only with NativeAd on)
        server.state.root.with("parameters").with("UserAccess").put("AppTutorial", "ON")
        server.state.root.with("parameters").with("AutoPromo").put("NativeAd", "ON").put("NewsOnboarding", "ON")
        val home = StandIn.next(StandIn.launch())
        StandIn.waitUntil { home.findViewById<View>(R.id.card) != null }
        // an identifier the bank does not know: the login screen closes, the home shows the login's error
        home.findViewById<View>(R.id.card).performClick()
        val unknown = StandIn.next(home)
        StandIn.waitUntil { unknown.findViewById<EditText>(R.id.identifierInput)?.isShown == true }
        unknown.findViewById<EditText>(R.id.identifierInput).setText("123456")
        unknown.findViewById<View>(R.id.validateButton).performClick()
        StandIn.back(unknown)
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val unknownError = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.draw(unknownError, "login-unknown-identifier")
        assertTrue(StandIn.text(unknownError).contains(home.getString(R.string.error_technical_error_title)))
        StandIn.click(unknownError, home.getString(R.string.defaultErrorButton))
        home.findViewById<View>(R.id.card).performClick()
        val login = StandIn.next(home)
        val root = login.window.decorView
        StandIn.waitUntil { root.findViewById<EditText>(R.id.identifierInput)?.isShown == true }
        root.findViewById<EditText>(R.id.identifierInput).setText("1234567890")
        root.findViewById<View>(R.id.validateButton).performClick()
        StandIn.waitUntil { StandIn.find(root) { it is android.widget.TextView && it.isShown && it.text.toString() == "1" } != null }
        "11223355".forEach { StandIn.click(root, it.toString()) }
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.draw(error, "login-wrong-password")
        assertTrue(StandIn.text(error).contains(login.getString(R.string.genericError)))
        StandIn.click(error, login.getString(R.string.defaultErrorButton))
        StandIn.waitUntil { root.findViewById<View>(R.id.validatePassword)?.isShown == true }
        "11223344".forEach { StandIn.click(root, it.toString()) }
        // after log in, the tutorial's welcome, skipped; then the promo server's news, put off (the news' loader animates
        // without end: frames come as the clock passes each vsync)
        val onboarding = StandIn.next(login)
        ShadowChoreographer.setPaused(true)
        StandIn.show(onboarding, "login-tutorial", login.getString(R.string.tutorial_intro_description))
        // the tour goes on as a finger touches the screen: its OK, then the tabs it highlights (accounts, transfers), then skipped;
        // the accounts tab's step asks for the tap it waits for
        StandIn.tap(onboarding, R.id.okButton)
        StandIn.show(onboarding, "login-tutorial-accounts", "Touchez ici pour voir vos comptes")
        StandIn.tap(onboarding, R.id.acho_menu_item_accounts)
        StandIn.show(onboarding, "login-tutorial-transfer-tab", login.getString(R.string.tutorial_transfer_hint))
        StandIn.tap(onboarding, R.id.acho_menu_item_transfer)
        StandIn.show(onboarding, "login-tutorial-transfer", login.getString(R.string.OnboardingTransfer_Tooltip_Title))
        StandIn.click(onboarding.window.decorView, login.getString(R.string.tutorial_skip))
        StandIn.show(onboarding, "login-news", "Votre synthèse fait peau neuve")
        StandIn.click(onboarding.window.decorView, "Plus tard")
        ShadowChoreographer.setPaused(false)
        val synthesis = StandIn.next(StandIn.back(onboarding))
        // the balances' digit groups are parted by a no-break space
        val accounts = { StandIn.text(synthesis.window.decorView).replace('\u00a0', ' ').replace('\u202f', ' ') }
        StandIn.waitUntil { accounts().contains("+12 450,35") }
        StandIn.draw(synthesis.window.decorView, "login-synthesis")
        assertEquals(SynthesisActivity::class.java, synthesis.javaClass)
        assertTrue(accounts(), accounts().contains("Compte courant pro | 00010801010 | +12 450,35 €"))
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        // the quick balance: More, settings, accounts, quick balance; turned on (the user kept on this device), an account chosen
        val settingsTitle = more.getString(R.string.extra_menu_settings_title)
        StandIn.waitUntil { StandIn.text(more.window.decorView).contains(settingsTitle) }
        StandIn.click(more.window.decorView, settingsTitle)
        val settings = StandIn.next(more)
        val accountsTitle = settings.getString(R.string.settings_menu_display_accounts_title)
        StandIn.waitUntil { StandIn.text(settings.window.decorView).contains(accountsTitle) }
        StandIn.click(settings.window.decorView, accountsTitle)
        val accountSettings = StandIn.next(settings)
        val quickBalanceTitle = accountSettings.getString(R.string.quickBalanceTitle)
        StandIn.waitUntil { StandIn.text(accountSettings.window.decorView).contains(quickBalanceTitle) }
        StandIn.click(accountSettings.window.decorView, quickBalanceTitle)
        val quickBalance = StandIn.next(accountSettings)
        val toggle = quickBalance.getString(R.string.quickBalanceToggle)
        StandIn.waitUntil { ComposeScreen.text(quickBalance.window.decorView).contains(quickBalance.getString(R.string.o)) }
        StandIn.draw(quickBalance.window.decorView, "quick-balance-settings")
        ComposeScreen.click(quickBalance.window.decorView, toggle)
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val keepUser = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.draw(keepUser, "quick-balance-keep-user")
        StandIn.click(keepUser, quickBalance.getString(R.string.default_action_accept))
        val selection = StandIn.next(quickBalance)
        StandIn.waitUntil { ComposeScreen.text(selection.window.decorView).contains("Compte courant pro") }
        StandIn.draw(selection.window.decorView, "quick-balance-accounts")
        StandIn.waitUntil { ComposeScreen.text(selection.window.decorView).contains("Compte courant honoraires") }
        ComposeScreen.click(selection.window.decorView, "Compte courant pro")
        ComposeScreen.click(selection.window.decorView, "Compte courant honoraires")
        // validation is enabled once the choice is taken in
        StandIn.waitUntil { runCatching { ComposeScreen.click(selection.window.decorView, selection.getString(R.string.validateLabel)) }; selection.isFinishing }
        val chosen = StandIn.back(selection)
        StandIn.waitUntil { ComposeScreen.text(chosen.window.decorView).contains("Compte courant pro") }
        StandIn.draw(chosen.window.decorView, "quick-balance-chosen")
        listOf(chosen, accountSettings, settings).forEach { it.finish() }
        StandIn.waitUntil { more.findViewById<View>(R.id.logout)?.isShown == true }
        more.findViewById<View>(R.id.logout).performClick()
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        println("LOGOUT: " + StandIn.text(confirm))
        StandIn.draw(confirm, "logout-confirm")
        StandIn.click(confirm, more.getString(R.string.disconnect_negative_button))
        val loginHome = StandIn.next(more)
        // the quick balance, read without a session (the offline token): the chosen account and its balance
        val quickBalanceShown = { StandIn.text(loginHome.window.decorView).replace('\u00a0', ' ').replace('\u202f', ' ') }
        StandIn.waitUntil { quickBalanceShown().contains("Compte courant pro | +12 450,35 €") }
        StandIn.draw(loginHome.window.decorView, "logout-home")
        assertEquals(HomeActivity::class.java, loginHome.javaClass)
        assertTrue(quickBalanceShown(), quickBalanceShown().contains("Compte courant pro | +12 450,35 €") && quickBalanceShown().contains("Compte courant honoraires | +3 870,20 €"))
        // the login home's assistance and legal screens
        loginHome.findViewById<View>(R.id.assistanceButton).performClick()
        val assistance = StandIn.next(loginHome)
        StandIn.draw(assistance.window.decorView, "login-assistance")
        assertEquals("Assistance | Up", StandIn.titleBar(assistance))
        assertTrue(StandIn.text(assistance.window.decorView).contains(assistance.getString(R.string.faq)))
        assistance.finish()
        loginHome.findViewById<View>(R.id.homeButton).performClick()
        val legal = StandIn.next(loginHome)
        StandIn.draw(legal.window.decorView, "login-legal")
        assertTrue(StandIn.text(legal.window.decorView).contains(legal.getString(R.string.legal_mentions)))
        // the legal mentions open in a web screen at the address the bank's settings give
        StandIn.click(legal.window.decorView, legal.getString(R.string.legal_mentions))
        val mentions = StandIn.next(legal)
        val page = { (StandIn.find(mentions.window.decorView) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl } }
        StandIn.waitUntil { page() != null }
        StandIn.show(mentions, "login-legal-mentions")
        // its title reads on the bar's colour
        assertTrue(StandIn.titleContrast(mentions) >= 4.5)
        assertEquals("/web/legal-notice", android.net.Uri.parse(page()).path)
    }
}

/**
 * Log in with a one-time code by SMS, then, logged out, by e-mail (another screen and presenter): after the password, the seed user
 * whose bank asks a code sent to the phone or the address types a wrong one and the code screen shows the app's message; the
 * code the server sent opens the synthesis.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmsCodeLoginJobTest : SignedInJobTest() {
    @Test
    fun aWrongSmsCodeIsRefusedAndTheSentOneLogsIn() {
        val synthesis = codeLogIn("7890123456", "10203040", "sms", "Compte courant | 00010007010 | +3 840,60 €")
        StandIn.click(synthesis.window.decorView, "Plus")
        codeLogIn("8901234567", "20304050", "email", "Compte courant | 00010008010 | +1 265,90 €", "nadia.roux@example.com", StandIn.logOut(StandIn.next(synthesis)))
    }

    /** From the login home given, the code's log in of the user: the synthesis, returned. */
    private fun codeLogIn(identifier: String, password: String, name: String, account: String, shown: String = "", home: Activity = StandIn.next(StandIn.launch())): Activity {
        val login = StandIn.typePassword(identifier, password, home)
        val root = login.window.decorView
        val input = { root.findViewById<EditText>(R.id.otpCodeInput) }
        StandIn.waitUntil { input()?.isShown == true }
        assertTrue(StandIn.text(root), StandIn.text(root).contains(shown))
        val sent = server.state.root.path("users").first { it.path("identifier").asText() == identifier }.path("otpCode").asText()
        input().setText(if (sent == "000000") "111111" else "000000")
        val refused = StandIn.waitUntil { StandIn.text(root).contains(login.getString(R.string.smsCodeError)) }
        StandIn.draw(root, "login-$name-wrong-code")
        assertTrue(StandIn.text(root), refused)
        input().setText(sent)
        val synthesis = StandIn.next(StandIn.back(StandIn.next(login)))
        val accounts = { StandIn.text(synthesis.window.decorView).replace('\u00a0', ' ').replace('\u202f', ' ') }
        StandIn.waitUntil { accounts().contains(account) }
        StandIn.draw(synthesis.window.decorView, "login-$name-synthesis")
        assertTrue(accounts(), accounts().contains(account))
        return synthesis
    }
}
