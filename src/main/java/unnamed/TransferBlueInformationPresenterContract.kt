package unnamed

/**
 * Presenter of the instant payment's additional information step.
 */
interface TransferBlueInformationPresenterContract : BaseView<BeneficiaryView> {
    fun submitInformation(information: TransferBlueInstantPaymentInformation)
}
