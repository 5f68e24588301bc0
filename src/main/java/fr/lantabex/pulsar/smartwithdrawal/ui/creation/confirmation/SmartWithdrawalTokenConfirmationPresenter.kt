/*
 * Feeds the confirmation screen from the state held by SmartWithdrawalViewModel and performs the
 * token request. loadContent and requestConfirmation read the pending tokenRequest and the account
 * information. confirmToken shows the loading state and runs requestToken. On success it clears
 * the request, stores the returned token and tells the view to finish. A failure becomes an Error
 * state. The view calls loadContent at init, requestConfirmation from its button and confirmToken
 * from the dialog.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation.confirmation

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdkblue.datasource.wapi.WapiServiceError
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ConfirmationPresenterContract
import unnamed.Currency2
import unnamed.toLocalDateTimeOrNull
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.SmartWithdrawalDateUIModel
import unnamed.SmartWithdrawalError
import unnamed.SmartWithdrawalTokenConfirmationView
import unnamed.SmartWithdrawalViewModel
import unnamed.StringResources
import unnamed.formatDayFullMonth
import unnamed.formatHourMinute
import unnamed.toDoubleOrZero

internal class SmartWithdrawalTokenConfirmationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: SmartWithdrawalViewModel,
    private val tagManager: AnalyticsTagger
) : BasePresenter<SmartWithdrawalTokenConfirmationView>(scheduler), ConfirmationPresenterContract {

    override fun start() {
        tagManager.tag("smartretrait_application_Pageload_recapitulatifduretrait")
    }

    /**
     * Reads the pending request from useCase each time it runs. The amount is always tagged with
     * the euro code, whatever the request carries.
     */
    override fun loadContent() {
        view.renderState(
            ConfirmationState.Content(
                account = useCase.information,
                amount = Amount(useCase.tokenRequest?.amount?.value?.toDouble().toDoubleOrZero(), Currency2.EUROS.getCode()),
                withdrawalDate = buildWithdrawalDate(useCase.tokenRequest?.dateWithdrawal)
            )
        )
    }

    /**
     * Builds the amount the same way as loadContent, so the dialog figure matches the summary.
     */
    override fun requestConfirmation() {
        view.showConfirmationDialog(
            accountName = useCase.information?.accountName,
            amount = Amount(useCase.tokenRequest?.amount?.value?.toDouble().toDoubleOrZero(), Currency2.EUROS.getCode())
        )
    }

    override fun confirmToken() {
        // Idle is rendered before the request starts, so the loading message is up while it runs.
        view.renderState(ConfirmationState.Idle)
        useCase.requestToken().execute(
            onSuccess = {
                useCase.tokenRequest = null
                useCase.selectedToken = it
                view.renderState(ConfirmationState.Content())
                view.finishWithSuccess()
            },
            onError = {
                Timber.e(it, "Fail to create new token")

                if (it is WapiServiceError && it.error?.code == ERROR_CODE_MAX_TOKEN) {
                    // Only a WapiServiceError whose code equals ERROR_CODE_MAX_TOKEN maps to
                    // MAX_TOKEN_COUNT. Any other failure, or a null error code, falls to the
                    // default SERVICE_ERROR.
                    view.renderState(ConfirmationState.Error(SmartWithdrawalError.MAX_TOKEN_COUNT))
                } else {
                    view.renderState(ConfirmationState.Error())
                }
            }
        )
    }

    /**
     * A null or unparsable date leaves textDate and textHour null. The attempts counter picks the
     * wording. At 0 and 1 it uses the fixed first-attempt and second-attempt strings and ignores
     * the date. From 2 upward, for example attempts 3, it inserts the formatted day and hour into
     * the date format.
     */
    private fun buildWithdrawalDate(date: String?): SmartWithdrawalDateUIModel {
        val textDate = date.toLocalDateTimeOrNull()?.formatDayFullMonth()
        val textHour = date.toLocalDateTimeOrNull()?.formatHourMinute()
        val strings = when (useCase.attempts) {
            0 -> StringResources.of(R.string.smart_withdrawal_date_first_attempt)
            1 -> StringResources.of(R.string.smart_withdrawal_date_second_attempt)
            else -> StringResources.of(R.string.smart_withdrawal_date_format, textDate, textHour)
        }
        return SmartWithdrawalDateUIModel(textDate, textHour, strings)
    }

    companion object {
        // service error code returned when too many tokens are pending
        private const val ERROR_CODE_MAX_TOKEN = "nbreMaxJetonEnCoursAtteint"
    }
}
