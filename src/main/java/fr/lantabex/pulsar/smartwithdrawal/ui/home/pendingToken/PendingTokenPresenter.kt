/*
 * Drives the pending-withdrawal-token home screen through its view, logging failures with Timber
 * and tagging page loads and clicks. start and onRetry load the token list and show only the
 * tokens whose status code maps to ACTIVE. onCreateToken chains the withdrawal information fetch
 * into the token fetch. It then picks a view outcome from the eligibility status, the active-token
 * count, the monthly quota and the maximum withdrawal amount. checkEligibility maps the status
 * alone to refresh, error or retry, and onTokenSelected stores the chosen token on the shared use
 * case before opening its details.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.home.pendingToken

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.smartwithdrawal.SmartWithdrawalEligibilityStatus
import fr.lantabex.pulsar.smartwithdrawal.ui.details.TokenStatus
import timber.log.Timber
import java.time.Clock
import java.time.LocalDateTime
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.DateFormats
import unnamed.PendingTokenView
import unnamed.PendingTokenActions
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalInformationModel
import unnamed.SmartWithdrawalStrings
import unnamed.SmartWithdrawalTokenModel
import unnamed.SmartWithdrawalViewModel
import unnamed.StringResources
import unnamed.isBetween

internal class PendingTokenPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger,
    private val clock: Clock
) : BasePresenter<PendingTokenView>(scheduler), PendingTokenActions {

    /**
     * A new token needs all three checks to hold, and && stops at the first false one, so token
     * dates are parsed only when fewer than four tokens are active.
     */
    private fun isNewTokenAllowed(
        information: SmartWithdrawalInformationModel,
        tokens: List<SmartWithdrawalTokenModel>
    ): Boolean {
        return isRetryAllowed(information) && isTokenQuotaAvailable(information, tokens) && information.maxWithdrawal > 0
    }

    // Counts the active or used tokens created since the last day of the previous month
    private fun isTokenQuotaAvailable(information: SmartWithdrawalInformationModel, tokens: List<SmartWithdrawalTokenModel>): Boolean {
        // Worked example: with now at the 15th, 10:00, the window starts 15 days earlier, on the
        // previous month's last day at 10:00; with maxTokenCount 3 and two matching tokens, 2 < 3
        // gives true.
        return tokens
            .filter { it.isActive || it.isUsed }
            .map {
                // LocalDateTime.parse throws if a creation date does not match the pattern.
                LocalDateTime.parse(it.dateCreationJeton, DateFormats.isoDateTimeNanos)
            }
            .filter { it.isBetween(LocalDateTime.now(clock).minusDays(LocalDateTime.now(clock).dayOfMonth.toLong()), LocalDateTime.now(clock)) }
            .run { this.size < information.maxTokenCount }
    }

    private fun isNotEligibleWithHistory(information: SmartWithdrawalInformationModel): Boolean {
        return information.eligibilityStatus == SmartWithdrawalEligibilityStatus.NOT_ELIGIBLE_WITH_HISTORY.code
    }

    private fun isSubscriptionPending(information: SmartWithdrawalInformationModel): Boolean {
        return information.eligibilityStatus == SmartWithdrawalEligibilityStatus.SUBSCRIPTION_CGU.code ||
            information.eligibilityStatus == SmartWithdrawalEligibilityStatus.SUBSCRIPTION_PSD.code
    }

    private fun isRetryAllowed(information: SmartWithdrawalInformationModel): Boolean {
        // Four or more active tokens block a new one, whatever the quota says.
        return information.activeTokenCount < 4
    }

    private fun loadPendingTokens() {
        useCase.fetchTokens().subscribeSingle(
            {
                // Only tokens whose status code maps to ACTIVE are kept; refreshing follows
                // whether any remain, and the list is pushed to the view only when it is
                // non-empty.
                it.filter { token -> TokenStatus.fromCode(token.statutJetonCode) == TokenStatus.ACTIVE }.apply {
                    view.setRefreshing(isNotEmpty())
                    if (isNotEmpty()) view.showProducts(this)
                }
            },
            {
                Timber.e(it, "Fail to retrieve pending tokens")
                view.displayError(it)
            }
        )
    }

    override fun onCreateToken() {
        tagManager.tag("smartretrait_application_Clickevent_retraitencours_nouveaujetonderetrait")
        // Tokens are fetched only after the withdrawal information arrives. A failure in either
        // fetch goes to the error handler, which displays the error.
        useCase.fetchWithdrawalInformation()
            .flatMap { informations ->
                useCase.fetchTokens().map { tokens -> informations to tokens }
            }
            .subscribeSingle(
                { (information, tokens) ->
                    if (isSubscriptionPending(information)) {
                        // Reached only for the two subscription statuses: an allowed new token
                        // shows the loading state, otherwise a notice dialog appears.
                        if (isNewTokenAllowed(information, tokens)) {
                            view.showLoading()
                        } else {
                            view.showNoticeDialog()
                        }
                    } else if (isNotEligibleWithHistory(information)) {
                        view.showError()
                    } else {
                        // Every other status only hides the loading state.
                        view.hideLoading()
                    }
                },
                {
                    Timber.e(it, "Fail to retreive withdrawal informations to create new token")
                    view.displayError(it)
                }
            )
    }

    override fun onTokenSelected(token: SmartWithdrawalTokenModel) {
        // The token is stored on the shared use case before navigation, so it is already set when
        // the details view opens.
        useCase.selectedToken = token
        view.openTokenDetails()
    }

    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_retraitencours")
        loadPendingTokens()
    }

    override fun checkEligibility() {
        useCase.fetchWithdrawalInformation().subscribeSingle(
            {
                // Statuses are compared by code, and any code other than the two not-eligible ones
                // leads to retry.
                when (it.eligibilityStatus) {
                    SmartWithdrawalEligibilityStatus.NOT_ELIGIBLE.code -> view.refresh()
                    SmartWithdrawalEligibilityStatus.NOT_ELIGIBLE_WITH_HISTORY.code -> view.showError()
                    else -> view.showRetry()
                }
            },
            {
                Timber.e(it, "Fail to retreive withdrawal informations to start forgive code")
                // Unlike the other failures here, this one passes a dedicated message string to
                // displayError.
                view.displayError(it, message = StringResources.fromId(SmartWithdrawalStrings.forgiveCodeError))
            }
        )
    }

    override fun onRetry() {
        loadPendingTokens()
    }
}
