/*
 * Adds one behaviour to WebViewPresenter, to which it passes every dependency unchanged:
 * hideLoading() checks the server band. It subscribes to the SecurPassStatusRepository inband
 * status. Only when the emitted band is INBAND does it call onReload() on its view. The paired
 * fragment calls hideLoading() right after building its options menu, so this is what reveals the
 * menu's action item.
 */
package fr.lantabex.pulsar.login.ui.onboarding

import fr.lantabex.pulsar.sdk.ui.webview.WebViewPresenter
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.CookieConsentManager
import unnamed.WebViewListener
import unnamed.Labelled
import unnamed.LoadingView2
import unnamed.SchedulerProvider
import unnamed.SecurPassStatusRepository
import unnamed.ServerBand
import unnamed.SessionManager
import unnamed.SingleSignOnManager
import unnamed.UrlUtils
import unnamed.WebViewBridge

class DpwForProtectedUsersWebviewPresenter(
        scheduler: SchedulerProvider,
        sessionManager: SessionManager,
        securPassRepository: SecurPassStatusRepository,
        terminalIdProvider: Labelled,
        pulsarConf: AppConfiguration,
        tagManager: AnalyticsTagger,
        consentManager: CookieConsentManager,
        cookieManager: WebViewBridge,
        singleSignOnManager: SingleSignOnManager,
        urlParser: UrlUtils) : WebViewPresenter(
        scheduler,
        sessionManager,
        securPassRepository,
        terminalIdProvider,
        pulsarConf,
        tagManager,
        consentManager,
        cookieManager,
        singleSignOnManager,
        urlParser), LoadingView2 {

    /**
     * The constructor parameter is only passed to the superclass, so this property keeps a
     * reference hideLoading can use.
     */
    private val securPassRepository = securPassRepository

    override fun hideLoading() {
        // The callback runs for each emitted band; any value other than INBAND does nothing. The
        // cast requires the attached view to implement WebViewListener.
        subscribe(securPassRepository.getInbandStatus(), { serverBand: ServerBand ->
            if (serverBand == ServerBand.INBAND) {
                (view as WebViewListener).onReload()
            }
        })
    }

}
