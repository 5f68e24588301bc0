/*
 * Bridges an enrollment check result to the adhesion store. enroll pushes the result's fields into
 * the store and reads back its state. observeEnrollment waits for both the store's state and
 * account streams, then emits the state unchanged.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class PaylibEnrollmentHandler(private val paylibEnrollmentUseCase: PaylibAdhesionStore) {

    private object EnrollmentCombiner :
        BiFunction<PaylibCheckEnrollment, List<TransferAccount>, PaylibCheckEnrollment> {
        override fun apply(
            paylibEnrollement: PaylibCheckEnrollment,
            list: List<TransferAccount>
        ): PaylibCheckEnrollment {
            return paylibEnrollement
        }
    }

    /**
     * Returns true when, right after start, the store's state holds a non-empty account id; a
     * non-enrolled result is started inactive with an empty account id.
     */
    fun enroll(resultEnrollment: PaylibCheckEnrollment): Boolean {
        paylibEnrollmentUseCase.start(
            active = resultEnrollment.isEnrolled,
            accountId = if (resultEnrollment.isEnrolled) resultEnrollment.accountId else "",
            phoneNumber = resultEnrollment.phoneNumber,
            amountLimit = resultEnrollment.amountLimit,
            adhesionId = resultEnrollment.paylibAdhesionId
        )
        return paylibEnrollmentUseCase.getState().account.id.isNotEmpty()
    }

    fun observeEnrollment(): Single<PaylibCheckEnrollment> {
        return Single.zip(
            paylibEnrollmentUseCase.observeState(),
            paylibEnrollmentUseCase.observeAccounts(),
            EnrollmentCombiner
        )
    }
}
