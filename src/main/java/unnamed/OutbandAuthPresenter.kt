/*
 * Drives the outcome screen of an out-of-band authentication. loadDetails maps the translator's
 * current transaction together with the confirmation status into details for the view, then sends
 * a page-load analytics tag for that status. The secondary button empties the transaction queue
 * before launching a result screen: its message depends on whether the operation was denied, and
 * its success flag depends on whether the authentication type is "3DS". The button label switches
 * on the same type, with "3DS" and "OPS" sharing one header.
 */
package unnamed

class OutbandAuthPresenter(
                scheduler: SchedulerProvider,
                private val transactionTranslator: SecurPassTransactionTranslator,
                private val tagManager: AnalyticsTagger,
                private val securPassOutbandCache: TransactionQueue
) : BasePresenter<OutbandSuccessView>(scheduler), OutbandSuccessPresenter {

    override fun loadDetails(operationState: ConfirmationStatus) {
        val icgAuthenticationTransaction = transactionTranslator.getTransaction()
        // With no transaction, nothing is shown, but the analytics tag below is still sent.
        if (icgAuthenticationTransaction != null) {
            val transaction = TransactionDetailMapper.map(transaction = icgAuthenticationTransaction, iCGOperationState = operationState)
            view.showSuccessDetails(transaction)
        }

        trackOperationState(operationState)
    }

    override fun onSecondaryButtonClicked(operationState: ConfirmationStatus) {
        securPassOutbandCache.clear()
        val messageId = when (operationState) {
            ConfirmationStatus.DENIED -> R.string.sp_s13_beforeGoingBackHomePageText
            else -> R.string.sp_s12_beforeGoingBackHomePageText
        }

        val is3ds = (transactionTranslator.getAuthenticationType() == "3DS")

        view.launchResultScreen(titleRes = messageId, isSuccess = is3ds)
    }

    override fun secondaryButtonLabel(): Message {
        return when (transactionTranslator.getAuthenticationType()) {
            "3DS", "OPS" -> StringResources.getString(R.string.sp_s2d_headerTitle)
            else -> StringResources.getString(R.string.sp_s2a_headerTitle)
        }
    }

    private fun trackOperationState(operationState: ConfirmationStatus) {
        // This when has no else branch, so it must name every ConfirmationStatus; adding a status
        // requires a page label here.
        val pageLabel = when (operationState) {
            ConfirmationStatus.CONFIRMED -> "securpass_application_Pageload_operationconfirmee"
            ConfirmationStatus.EXPIRED -> "securpass_application_Pageload_operationexpiree"
            ConfirmationStatus.DENIED -> "securpass_application_Pageload_operationrefusee"
        }

        tagManager.tagEvent(
            tagKey = pageLabel
        )
    }
}
