/*
 * Supplies the pending tray counter by mapping the pending tray search through
 * ValuationCounterMapper, while refresh calls the API's pending tray invalidation.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Pending tray repository.
 *
 * @param pendingTrayApi [PendingTrayValuationRepository]
 */
class PendingTrayRepository(
    private val pendingTrayApi: PendingTrayValuationRepository
) : ContactUseCaseState {
    override fun getPendingTrayCounter(): Single<PendingInformation> {
        return pendingTrayApi.searchPendingTrays()
            .map(ValuationCounterMapper())
    }

    override fun refresh() {
        pendingTrayApi.invalidatePendingTrays()
    }
}
