/*
 * Implements the Paylib repository on top of the enrolment and account APIs, converting their
 * payloads through the mapper. An enrolment is mapped to its Bapi form before it is submitted, and
 * the response is mapped back. Eligibility is flattened into transfer accounts.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionEligibilityBapi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class PaylibPtoRepositoryImpl(
    private val paylibApi: PtopEnrollmentRepository,
    private val accountApi: AccountRepository,
    private val paylibMapper: PaylibMapper
) : PaylibRepository {

    override fun getCoreMandates(): Single<List<TransferAccount>> {
        return accountApi.getPtopEligibility()
            .map(PtoPAccountMapper)
    }

    override fun submitEnrollment(paylibEnrollment: PaylibEnrollment): Single<PaylibEnrollment> {
        val paylibBapi = paylibMapper.toAdhesionBapi(paylibEnrollment)

        return paylibApi.makePaylibEnrollment(paylibBapi)
            .map { paylibMapper.toEnrollment(it) }
    }

    override fun getAdhesionStatus(paylibAdhesionId: AdhesionId): Completable {
        // Sends the subscription deletion for the adhesion's id and entity code; the Completable
        // signals only completion or error.
        return paylibApi.deleteSubscription(paylibAdhesionId.id, paylibAdhesionId.entityCode)
    }

    override fun getEnrollmentStatus(): Single<PaylibCheckEnrollment> {
        return paylibApi.checkSubscription()
            .map { paylibMapper.toCheckModel(it) }
    }

    private object PtoPAccountMapper : Function<PaylibPtoPAdhesionEligibilityBapi, List<TransferAccount>> {

        override fun apply(accountEligibility: PaylibPtoPAdhesionEligibilityBapi): List<TransferAccount> {
            // Both !! assertions throw NullPointerException inside map, so a response missing its
            // characteristics or its item list makes the Single fail with that error.
            return accountEligibility.characteristics!!.accountSynthesisItems!!
                .map { TransferAccount.fromAccount(it) }
        }
    }
}
