/*
 * Opens a loan simulator in a stateless web view, choosing the URL and the title from the
 * navigation key the screen was opened with. Five loan keys each map to a simulator code and a
 * title string. The green car loan uses its own URL key with no parameters. The other four fill
 * the consumer loan URL with the simulator code and the session tracking id. getWebViewConfig
 * gathers these values when the base class asks for its configuration.
 */
package fr.lantabex.pulsar.subscription.ui.loansimulator

import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity
import fr.lantabex.pulsar.subscription.R
import unnamed.LoanSimulatorCode
import unnamed.NavigationKey
import unnamed.SubscribeUrlKey
import unnamed.WebViewConfig
import unnamed.WebViewType
import unnamed.subscriptionModule
import unnamed.formatParam

class SubscriptionLoanSimulatorWebViewActivity : GenericWebViewActivity() {

    /**
     * Any key outside the five loan keys throws IllegalStateException; for example,
     * SUBSCRIPTION_CREDIT_CAR_LOAN yields LoanSimulatorCode.CAR.code. It is read only on the
     * consumer loan branch of urlLoan.
     */
    private val simulatorCode: String
        get() = when (navigationKey) {
            NavigationKey.SUBSCRIPTION_CREDIT_CASH_LOAN -> LoanSimulatorCode.CASH.code
            NavigationKey.SUBSCRIPTION_CREDIT_GREEN_CAR_LOAN -> LoanSimulatorCode.GREEN_CAR.code
            NavigationKey.SUBSCRIPTION_CREDIT_CAR_LOAN -> LoanSimulatorCode.CAR.code
            NavigationKey.SUBSCRIPTION_CREDIT_STUDENT_LOAN -> LoanSimulatorCode.STUDENT.code
            NavigationKey.SUBSCRIPTION_CREDIT_WORK_LOAN -> LoanSimulatorCode.WORK.code
            else -> error("missing simulator code")
        }

    /**
     * Unlike simulatorCode, an unknown key gives an empty title instead of throwing.
     */
    private val creditsLabel: String
        get() = when (navigationKey) {
            NavigationKey.SUBSCRIPTION_CREDIT_CASH_LOAN -> getString(R.string.credits_cashloan_label)
            NavigationKey.SUBSCRIPTION_CREDIT_GREEN_CAR_LOAN -> getString(R.string.credits_greencarloan_label)
            NavigationKey.SUBSCRIPTION_CREDIT_CAR_LOAN -> getString(R.string.credits_carloan_label)
            NavigationKey.SUBSCRIPTION_CREDIT_STUDENT_LOAN -> getString(R.string.credits_student_label)
            NavigationKey.SUBSCRIPTION_CREDIT_WORK_LOAN -> getString(R.string.credits_workloan_label)
            else -> ""
        }

    // The green car loan has its own simulator URL; the others share the consumer loan URL
    private val urlLoan: String
        get() = if (navigationKey ==
            NavigationKey.SUBSCRIPTION_CREDIT_GREEN_CAR_LOAN
        ) {
            configuration.subscriptionModule.formatParam(SubscribeUrlKey.SUBSCRIBE_SIMULATOR_LOAN)
        } else {
            configuration.subscriptionModule.formatParam(
                SubscribeUrlKey.SUBSCRIBE_CONSO_LOAN_URL_KEY,
                simulatorCode,
                trackingId2
            )
        }

    /**
     * A null tracking id in the session becomes an empty string, so the URL formatting still
     * receives a String argument.
     */
    private val trackingId2: String
        get() = configuration.session().trackingId ?: ""

    /**
     * urlLoan is evaluated first, so an unknown key outside the green car case throws here before
     * any title is read.
     */
    override fun getWebViewConfig(): WebViewConfig {
        return WebViewConfig(urlLoan, creditsLabel, WebViewType.STATELESS_WEB_VIEW)
    }
}
