package unnamed

/**
 * View of the instant payment's additional information step (motif, references, category purpose,
 * instruction).
 */
interface BeneficiaryView : PresenterHolder<TransferBlueInformationPresenterContract> {
    fun showInformation(information: TransferBlueInstantPaymentInformation, categoryPurposes: List<String>)

    fun showMotifError(error: MotifErrorType)

    fun navigateToSummary()

    /** Shown as the screen's error dialog (BaseActivity.show). */
    fun show(throwable: Throwable)

    fun showError(throwable: Throwable) = show(throwable)
}
