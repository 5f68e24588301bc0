/*
 * Sends Paylib person-to-person enrollment requests to router-built URLs through the HAL data
 * source. The check call goes through withCache under the PAYLIB_PTOP_CHECK_ENROLLMENT key, while
 * enrollment and deletion both drop that key once they succeed.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibCheckCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPCheckBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Repository for the Paylib person-to-person enrollment. The enrollment check is cached and the
 * cache is cleared after every enrollment change.
 */
internal class PtopEnrollmentRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest,
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Removes the cached check entry; called only from the success callbacks of deleteSubscription
     * and makePaylibEnrollment.
     */
    private fun invalidateEnrollmentCache() {
        invalidate(PtopEnrollmentCheckEvent.PAYLIB_PTOP_CHECK_ENROLLMENT)
    }

    fun checkSubscription(): Single<PaylibPtoPCheckBapi> {
        // The check body wraps a no-argument IdBapi, so the caller supplies no identifier.
        val bodyBapi = PaylibPtoPCheckBapi(PaylibCheckCharacteristicsBapi(IdBapi()))
        return withCache(
            dataSource
                .postResource(
                    router
                        .buildUrl(PtopAction.PTOP_SUBSCRIPTION_CHECK),
                    CheckTypeReference(),
                    bodyBapi, emptyList(), emptyList()
                ),
            PtopEnrollmentCheckEvent.PAYLIB_PTOP_CHECK_ENROLLMENT
        )
    }

    fun deleteSubscription(id: String, entityCode: String): Completable {
        // doOnComplete runs only when the deletion finishes, so a failed deletion leaves the
        // cached check entry in place.
        return deleteResource(
            PtopAction.DELETE_PTOP_SUBSCRIPTION, entityCode, id
        ).doOnComplete { invalidateEnrollmentCache() }
    }

    fun makePaylibEnrollment(paylibEnrollment: PaylibPtoPAdhesionBapi): Single<PaylibPtoPAdhesionBapi> {
        // The enrollment response is not cached. The check entry is invalidated from the block
        // passed to doOnSuccess.
        return dataSource
            .postResource(
                router
                    .buildUrl(PtopAction.PTOP_SUBSCRIPTION),
                EnrollmentTypeReference(),
                paylibEnrollment, emptyList(), emptyList()
            ).doOnSuccess { invalidateEnrollmentCache() }
    }
}
