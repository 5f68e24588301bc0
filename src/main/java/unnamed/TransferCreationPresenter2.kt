/*
 * Presents the form for a new phone-number payee during transfer creation. Each text change
 * updates the local form state and checks validity again. Prefill shows an existing creditor.
 * Submit builds a phone-number creditor and stores it in the transfer use case.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.IdType

class TransferCreationPresenter2(
        scheduler: SchedulerProvider,
        private val transferCreationUseCase: TransferCreationUseCase,
        private val tagManager: AnalyticsTagger
) : BasePresenter<ContractView7>(scheduler),
        TransferPtoPNewPayeePresenterContract {

    private var formState: PtoPPayeeUIModel = PtoPPayeeUIModel()

    /**
     * Valid only when the name has at least one non-space character and a phone number was
     * entered; for example, the name "  " fails the second check.
     */
    private fun isFormValid(): Boolean =
            formState.name.isNotEmpty()
                    && formState.name.replace(" ", "").isNotEmpty()
                    && formState.phoneNumber.isNotEmpty()

    override fun prefillFromTransfer() {
        val account = transferCreationUseCase.transfer.accountCreditor
        // An empty creditor id means no creditor is set yet, so nothing is prefilled.
        if (account.id.isNotEmpty()) {
            view.showContractDetails(account.id, account.ownerLabelName)
        }
    }

    override fun onSubmit() {
        tagManager.tag("virements_application_Pageload_modal-saisienouveaucontact")
        // Submission stops here if the view rejects the number, but the analytics tag above has
        // already been sent.
        if (view.validatePhoneNumber().not()) return
        val accountId = view.formatPhoneNumber(formState.phoneNumber)
        val ownerLabelName = formState.name
        val accountType = IdType(TransferCreditorType.PHONE_NUMBER.code, "")
        // Only these fields are set, all others keep their defaults
        transferCreationUseCase.setAccountCreditor(
                TransferAccount(
                        accountId,
                        idType = accountType,
                        labelName = accountId,
                        ownerLabelName = ownerLabelName
                )
        )
        view.showError()
    }

    override fun onNameChanged(name: String) {
        formState.name = name
        view.setLoading(isFormValid())
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        formState.phoneNumber = phoneNumber
        view.setLoading(isFormValid())
    }
}
