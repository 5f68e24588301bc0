/*
 * Checks transfer eligibility: maps the transfer and mode to a request, calls the v3 eligibility
 * API, and maps the reply to an EligibilityResult.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class TransferEligibilityRepository(private val apiFacade: TransferResourceRepository,
                                    private val transferMapper: TransferMapper2)
  : TransferOperationService {

    override fun requestEligibility(transfer: Transfer, operationModeType: TransferType): Single<EligibilityResult> {

        return apiFacade.checkEligibilityV3(transferMapper.toEligibilityRequest(transfer, operationModeType))
            .map { resultEligibility -> transferMapper.toEligibilityResult(resultEligibility) }
    }

}
