package unnamed

internal interface TransferOperationService {
    /**
     * Requests a transfer in the given mode and emits the eligibility result.
     */
    fun requestTransfer(
        transfer: Transfer,
        operationModeType: TransferType
    ): ok8<EligibilityResult>
}
