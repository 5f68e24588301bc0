package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface PaylibRepository {
    fun getEnrollmentStatus(): Single<PaylibCheckEnrollment>
    fun getCoreMandates(): Single<List<TransferAccount>>
    fun submitEnrollment(paylibEnrollment: PaylibEnrollment): Single<PaylibEnrollment>
    /**
     * Unlike the other calls, adhesion status returns Completable rather than an Single result.
     */
    fun getAdhesionStatus(paylibAdhesionId: AdhesionId): Completable
}
