package unnamed

import fr.lantabex.pulsar.comm.bapi.model.fundingallocations.FundingAllocationBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

class FundingInfoRepository(
    private val fundingAllocationApi: FundingAllocationsResource,
    private val cacheManager: ResourceRegistry
) {
    /**
     * Returns the [FundingInfo] built from the first funding allocation, or an empty [FundingInfo] on error.
     */
    fun getFundingInfo(): Single<FundingInfo> {
        // Any failure becomes an empty FundingInfo, so callers cannot tell an error from missing
        // data. This covers network errors, an empty list, a null endDate or an unparsable date.
        return fundingAllocationApi.getFundingAllocations()
            .map(FundingAllocationMapper::mapFundingInfo)
            .onErrorReturn(::fallbackFundingInfo)
    }

    /**
     * Create an empty [FundingInfo]
     */
    private fun fallbackFundingInfo(exception: Throwable) = FundingInfo()

    object FundingAllocationMapper {

        /**
         * Extract the first element of the list and maps [status], [endDate] and [residualAmount]
         * to a [FundingInfo]. The end date is required.
         */
        fun mapFundingInfo(it: List<FundingAllocationBapi>): FundingInfo {
            // first() throws on an empty list. Inside map this becomes an error signal, which
            // onErrorReturn then catches.
            return with(it.first()) {
                FundingInfo(
                    status = FundingStatus.fromCode(status?.code),
                    endDate = LocalDate.parse(endDate.requireNonNullWithField("endDate"), DateFormats.isoDate),
                    amount = Amount.fromDto(residualAmount)
                )
            }
        }
    }

    /**
     * Delete element from cache
     */
    fun clearCache() {
        // Removes only the FUNDING_ALLOCATIONS entry. This class keeps no cache of its own.
        cacheManager.removeResources(FundingAllocationsKey.FUNDING_ALLOCATIONS)
    }
}
