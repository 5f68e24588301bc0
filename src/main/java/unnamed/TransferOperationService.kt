package unnamed

import io.reactivex.rxjava3.core.Single

internal interface TransferOperationService {
    /**
     * Requests a transfer in the given mode and emits the eligibility result.
     */
    fun requestTransfer(
        transfer: Transfer,
        operationModeType: TransferType
    ): Single<EligibilityResult>
}
