/*
 * Shows a web view whose URL comes from the login feature configuration, under a title of a single
 * space and with two menu options. Cancelling starts a logout before the base cancel handling
 * runs. The page is hosted in the matching fragment subclass, which receives the config and post
 * parameters unchanged.
 */
package fr.lantabex.pulsar.login.ui.onboarding

import unnamed.formatParam
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import org.koin.android.ext.android.inject
import unnamed.LoginFeatureConfig
import unnamed.LoginStrings
import unnamed.UrlParamKey
import unnamed.WebViewConfig
import unnamed.WebViewType

internal class DpwForProtectedUsersWebviewActivity : GenericWebViewActivity() {

    private val navigationController: LogoutController by inject()

    /**
     * The menu option texts are given in this order, first option then second.
     */
    override fun getWebViewConfig(): WebViewConfig =
        WebViewConfig(
            url = getDpwUrl(),
            title = " ",
            type = WebViewType.STATELESS_WEB_VIEW_HEADER,
            menuOptionsText = listOf(
                getString(LoginStrings.dpwMenuFirstOption),
                getString(LoginStrings.dpwMenuSecondOption)
            )
        )

    private fun getDpwUrl(): String {
        // configuration comes from the base activity; the URL is read for the
        // DPW_FOR_PROTECTED_USERS key.
        val loginConfig = LoginFeatureConfig.findLoginConfig(configuration)
        return loginConfig.formatParam(UrlParamKey.DPW_FOR_PROTECTED_USERS)
    }

    override fun onCancel(): Boolean {
        // Logout is started with progress before the base cancel runs, and the base result is
        // returned unchanged.
        logOut()
        return super.onCancel()
    }

    private fun logOut() {
        navigationController.logoutWithProgress(this)
    }

    override fun createWebViewFragment(config: WebViewConfig?, postParams: String?): DpwForProtectedUsersWebviewFragment =
        DpwForProtectedUsersWebviewFragment.newInstance(config, postParams)
}
