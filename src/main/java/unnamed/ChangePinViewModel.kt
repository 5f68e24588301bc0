package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

class ChangePinViewModel(
    pinValidator: PinValidator,
    private val updateSecurPassCredentialController: SecurPassCredentialController
) : PinValidationUseCase(pinValidator) {

    /**
     * Starts at Intro, where the submitted code is the current PIN (the steps as the change-PIN
     * screen shows them: Intro the current PIN, PinCreation the new one, Confirmation the new one
     * again, Success the end).
     */
    private var pinStateSubject = BehaviorSubject.createDefault(PinStep.Intro as PinStep)

    val changePinState: PinStep?
        get() = pinStateSubject.value

    /**
     * Any code passes in the Intro state; otherwise it must equal the code stored earlier.
     */
    override fun isPinValid(code: String): Boolean {
        return changePinState == PinStep.Intro || code == this.code
    }

    /**
     * Intro leads to PinCreation, PinCreation to Confirmation, and any other state enrols the code
     * once both entries match, then emits Success.
     */
    override fun validatePin(code: String): Completable {
        return when (changePinState) {
            PinStep.Intro -> submitNewPin(code)
            is PinStep.PinCreation -> createPin(code).doOnComplete { emitIdleState() }
            else -> verifyPin(code)
                .andThen(updateSecurPassCredentialController.enrol(code))
                .doOnComplete { emitCompletedState() }
        }
    }

    override fun onPinCreationRequired(pinMatch: Boolean) {
        // Acts only from Confirmation: clears the stored code and moves to PinCreation with the
        // match result.
        if (pinStateSubject.value == PinStep.Confirmation) {
            code = null
            pinStateSubject.onNext(PinStep.PinCreation(pinMatch))
        }
    }

    private fun emitIdleState() {
        pinStateSubject.onNext(PinStep.Confirmation)
    }

    private fun emitCompletedState() {
        pinStateSubject.onNext(PinStep.Success)
    }

    fun submitNewPin(code: String): Completable {
        return updateSecurPassCredentialController.validateState(code)
            .doOnComplete { emitNewPinRejectedState() }
    }

    private fun emitNewPinRejectedState() {
        pinStateSubject.onNext(PinStep.PinCreation())
    }

    /**
     * Completes the old subject so its observers finish, then starts a fresh one at the given
     * state; later states reach only the returned observable.
     */
    fun resetChangePinState(changePinState: PinStep): Observable<PinStep> {
        code = null
        if (!pinStateSubject.hasComplete()) {
            pinStateSubject.onComplete()
        }
        val subject = BehaviorSubject.createDefault(changePinState)
        pinStateSubject = subject
        return subject
    }
}
