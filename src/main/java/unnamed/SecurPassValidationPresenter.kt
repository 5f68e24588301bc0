/*
 * Presents a SecurPass transaction for validation: loadTransaction shows the translated UI model
 * or a generic error, then sends a page-load analytics tag. Transaction updates either start
 * biometric validation or, for cancelled or finished states, cancel the notification and reject
 * the transaction. The four tracking fields keep their UNDEFINED defaults until the first page
 * load sets them.
 */
package unnamed

public class SecurPassValidationPresenter(
    scheduler: SchedulerProvider,
    private val validationUseCase: SecurPassValidationViewModel,
    private val notificationCreator: SecurPassNotifier,
    private val securPassTransactionTranslator: SecurPassTransactionTranslator,
    private val tagManager : AnalyticsTagger,
    private val pulsarConfiguration: AppConfiguration
) : BasePresenter<CardInsuranceView>(scheduler), ValidationPresenterContract {

    private var pageTag: String = ""
    private var usageStep: EnrolmentMode = EnrolmentMode.UNDEFINED
    private var transactionInfo: OperationType2 = OperationType2.UNDEFINED
    private var bandType: ChannelType = ChannelType.UNDEFINED

    private fun trackPageLoad(){
        val transaction = securPassTransactionTranslator.getTransaction()
        pageTag = "securpass_application_Pageload_operationaconfirmer"
        usageStep = EnrolmentMode.USAGE
        // Technical types other than the two listed, or a null transaction, give UNDEFINED.
        bandType = when (transaction?.technicalType) {
            "in-band" -> ChannelType.INBAND
            "out-band" -> ChannelType.OUTBAND
            else -> ChannelType.UNDEFINED
        }
        // With no transaction, the previous transactionInfo stays, UNDEFINED on the first load.
        transaction?.let { transactionInfo = mapTransaction(transaction) }
        tagManager.tagEvent(pageTag, usageStep, transactionInfo, bandType)
    }

    override fun onTransactionUpdate(securPassTransaction: SecurPassTransaction) {

        if ((securPassTransaction.state != RequestStatus.CANCELLED) && (securPassTransaction.state != RequestStatus.FINISHED)) {
            validationUseCase.startBiometricValidation(securPassTransaction)

        } else {
            notificationCreator.cancelNotification()
            validationUseCase.rejectTransaction(securPassTransaction)
        }
    }



    override fun loadTransaction() {
        val content = securPassTransactionTranslator.getTransactionUiModel(pulsarConfiguration)
        content?.let {
            view.onItemClicked(it)
        } ?: run {
            view.displayGenericError(
                IllegalStateException("Impossible de charger la transaction")
            )
        }

        // Runs after either branch, so the page load is tagged even when loading failed.
        trackPageLoad()
    }

}
