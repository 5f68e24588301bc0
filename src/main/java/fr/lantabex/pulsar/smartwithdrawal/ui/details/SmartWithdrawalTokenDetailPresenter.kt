/*
 * Presenter for the token detail screen. start reads the selected token from the use case, tags
 * the page as ongoing or history, and passes the token, the user's full name and a formatted date
 * and time to the view. showSummary tags the cancel click and asks the view for the confirmation
 * dialog. showError deletes the token: it shows the loader, calls the view's showEmpty on success,
 * and on failure logs the error and shows it with a default delete-error message.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.details

import java.time.LocalDateTime
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BalanceView
import unnamed.BasePresenter
import unnamed.ContractView
import unnamed.DateFormats
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalTokenModel
import unnamed.SmartWithdrawalViewModel
import unnamed.StringResources
import unnamed.formatDayFullMonthYear
import unnamed.formatHourMinute

class SmartWithdrawalTokenDetailPresenter(
    scheduler: SchedulerProvider,
    private val smartWithdrawalUseCase: SmartWithdrawalViewModel,
    private val pulsarConfiguration: AppConfiguration,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ContractView>(scheduler), BalanceView {

    override fun showSummary(token: SmartWithdrawalTokenModel) {
        tagManager.tag("smartretrait_application_Clickevent_detailduretrait_annulersmartretrait")
        view.showContract(token)
    }

    /**
     * Triggered from the dialog's yes button with the token's id; the view's loader stays up until
     * execute calls one of the two callbacks.
     */
    override fun showError(tokenId: String) {
        view.showLoading()

        execute(
            smartWithdrawalUseCase.deleteToken(tokenId),

            onComplete = {
                view.showEmpty()
            },

            onError = { e ->
                Timber.e(e, "Fail to delete token")

                view.displayError(
                    error = e,
                    title = null,
                    action = null,
                    defaultMessage = StringResources.fromRes(R.string.smart_withdrawal_token_detail_delete_error)
                )
            }
        )
    }

    override fun start() {
        // selectedToken must be set before start runs; a null token throws IllegalStateException
        // with "missing token".
        val token = smartWithdrawalUseCase.selectedToken
            ?: error("missing token")

        tagManager.tag(
            if (token.isActive) "smartretrait_application_Pageload_detailduretraitencours"
            else "smartretrait_application_Pageload_detailduretraithistorique"
        )

        view.showConfirmation(
            token,
            pulsarConfiguration.user.getFullName(),
            getValidityDate(),
            getValidityTime()
        )
    }

    /**
     * getValidityDate and getValidityTime each parse dateDebutValiditeJeton again on their own,
     * with isoDateTimeNanos, and return only the date part or only the hour and minute.
     */
    private fun getValidityDate(): String {
        val datetime = LocalDateTime.parse(
            smartWithdrawalUseCase.selectedToken?.dateDebutValiditeJeton,
            DateFormats.isoDateTimeNanos
        )

        return datetime.formatDayFullMonthYear()
    }

    private fun getValidityTime(): String {
        val datetime = LocalDateTime.parse(
            smartWithdrawalUseCase.selectedToken?.dateDebutValiditeJeton,
            DateFormats.isoDateTimeNanos
        )

        return datetime.formatHourMinute()
    }
}
