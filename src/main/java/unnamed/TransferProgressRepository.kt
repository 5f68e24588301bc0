/*
 * Fetches debtor limits for an account and maps each limit to a progress-and-ongoing entity,
 * delivered as a Single list.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import fr.lantabex.pulsar.sdk.domain.model.toThresholdAndOngoingEntity
import io.reactivex.rxjava3.core.Single

class TransferProgressRepository(
    private val transferApi: TransferResourceRepository
) : OngoingProgressRepository {

    /**
     * If limitBapi or its limits are null, the Single emits an empty list rather than an error;
     * errors from the fetch pass through unchanged.
     */
    override fun getProgressAndOngoing(accountId: String): Single<List<ProgressAndOngoingEntity>> =
            transferApi.fetchDebtorLimits(accountId = accountId)
                    .map { debtorLimits ->
                        debtorLimits.limitBapi?.limits?.map { it.toThresholdAndOngoingEntity() }.orEmpty()
                    }
}
