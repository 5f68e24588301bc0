package unnamed

import io.reactivex.rxjava3.core.Single

internal interface TransferOperationService {
    /**
     * Asks whether the transfer may be made in the given mode and emits the eligibility result.
     */
    fun requestEligibility(
        transfer: Transfer,
        operationModeType: TransferType
    ): Single<EligibilityResult>
}
