package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Paylib adhesion store to save user
 * enrollment status during adhesion
 * and other intermediate steps
 *
 * @param paylibRepository the paylib's [PaylibRepository]
 */
class PaylibAdhesionStore(
    private val paylibRepository: PaylibRepository,
) {
    /**
     * the store source of truth
     */
    private var state: PaylibEnrollment = PaylibEnrollment()

    /**
     * true while an enrollment is active
     */
    private var active = false

    /**
     * start enrollment
     */
    fun start(
            active: Boolean,
            amountLimit: Amount,
            adhesionId: AdhesionId,
            phoneNumber: String,
            accountId: String,
    ) {
        // Fresh state first so no field from a previous enrollment survives.
        state = PaylibEnrollment()
        setAmountLimit(amountLimit)
        setAdhesionId(adhesionId)
        setPhoneNumber(phoneNumber)
        setAccount(TransferAccount(accountId))
        // The flag is set only after every field is populated.
        this.active = active
    }

    /**
     * stop enrollment and reset to initial state
     */
    fun reset() {
        // Clears every field and deactivates; setters still work afterwards on the blank state.
        state = PaylibEnrollment()
        active = false
    }

    /**
     * whether an enrollment is active
     */
    fun isActive(): Boolean = active

    /**
     * set the selected debit account
     */
    fun setAccount(account: TransferAccount) {
        // Each setter replaces state with an updated copy instead of mutating it.
        state = state.copy(account = account)
    }

    /**
     * set paylib adhesion Id
     */
    fun setAdhesionId(id: AdhesionId) {
        state = state.copy(paylibAdhesionId = id)
    }

    /**
     * set the selected payment amount
     */
    private fun setAmountLimit(amountLimit: Amount) {
        state = state.copy(amountLimit = amountLimit)
    }

    /**
     * set the phone number
     */
    private fun setPhoneNumber(phoneNumber: String) {
        state = state.copy(phoneNumber = phoneNumber)
    }

    /**
     * retrieve a single emission of the resulting
     * [PaylibEnrollment] after submission
     */
    fun observeStateSnapshot(): Single<PaylibEnrollment> {
        // Submits a copy, so setters called later don't change what was sent.
        return paylibRepository.submitEnrollment(getState())
    }

    /**
     * request the adhesion status for the current adhesion id
     */
    fun observeAmount(): Completable {
        // Before start or after reset this sends the default adhesion id of a blank
        // PaylibEnrollment.
        return paylibRepository.getAdhesionStatus(state.paylibAdhesionId)
    }

    /**
     * copy of the store current state
     */
    fun getState(): PaylibEnrollment = state.copy()

    /**
     * get available debit account for the
     * enrollment flow
     */
    fun observeAccounts(): Single<List<TransferAccount>> {
        return paylibRepository.getCoreMandates()
    }

    /**
     * observe user current Paylib enrollment status
     */
    fun observeState(): Single<PaylibCheckEnrollment> {
        return paylibRepository.getEnrollmentStatus()
    }

}
