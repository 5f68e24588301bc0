package unnamed

interface PaylibRepository {
    fun getEnrollmentStatus(): ok8<PaylibCheckEnrollment>
    fun getCoreMandates(): ok8<List<TransferAccount>>
    fun submitEnrollment(paylibEnrollment: PaylibEnrollment): ok8<PaylibEnrollment>
    /**
     * Unlike the other calls, adhesion status returns lm1 rather than an ok8 result.
     */
    fun getAdhesionStatus(paylibAdhesionId: AdhesionId): lm1
}
