package unnamed

import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionEligibilityBapi

class PaylibPtoRepositoryImpl(
    private val paylibApi: PtopEnrollmentRepository,
    private val accountApi: AccountRepository,
    private val paylibMapper: PaylibMapper
) : PaylibRepository {

    override fun getCoreMandates(): ok8<List<TransferAccount>> {
        return accountApi.getPtoPAccounts()
            .x(PtoPAccountMapper)
    }

    /**
     * The enrollment is converted to its request model before sending, and the response goes back
     * through the same mapper.
     */
    override fun makePaylibEnrollment(paylibEnrollment: PaylibEnrollment): ok8<PaylibEnrollment> {
        val paylibBapi = paylibMapper.toAdhesionBapi(paylibEnrollment)

        return paylibApi.makeEnrollment(paylibBapi)
            .x { paylibMapper.enrollmentFromBapi(it) }
    }

    override fun getAdhesionStatus(paylibAdhesionId: AdhesionId): lm1 {
        return paylibApi.deleteSubscription(paylibAdhesionId.identifier, paylibAdhesionId.entityCode)
    }

    override fun checkPaylibEnrollment(): ok8<PaylibCheckEnrollment> {
        return paylibApi.checkSubscription()
            .x { paylibMapper.checkFromBapi(it) }
    }

    /**
     * Both !! assertions throw NullPointerException when characteristics or accountSynthesisItems
     * is absent, rather than giving an empty account list.
     */
    private object PtoPAccountMapper : qi3<PaylibPtoPAdhesionEligibilityBapi, List<TransferAccount>> {

        override fun apply(accountEligibility: PaylibPtoPAdhesionEligibilityBapi): List<TransferAccount> {
            return accountEligibility.characteristics!!.accountSynthesisItems!!
                .map { TransferAccount.FACTORY.create(it) }
        }
    }
}
