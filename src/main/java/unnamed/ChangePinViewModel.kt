package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

class ChangePinViewModel(
    pinValidator: PinValidator,
    private val updateSecurPassCredentialController: SecurPassEnrolmentPresenter2
) : PinValidationUseCase(pinValidator) {

    /**
     * Starts at Success, where a submitted code is taken as a new PIN.
     */
    private var pinStateSubject = BehaviorSubject.createDefault(PinStep.Success as PinStep)

    val changePinState: PinStep?
        get() = pinStateSubject.value

    /**
     * Any code passes in the Success state; otherwise it must equal the code stored earlier.
     */
    override fun isPinValid(code: String): Boolean {
        return changePinState == PinStep.Success || code == this.code
    }

    /**
     * Success leads to PinCreation, PinCreation to Intro, and any other state enrols the code once
     * both entries match, then emits Confirmation.
     */
    override fun validatePin(code: String): Completable {
        return when (changePinState) {
            PinStep.Success -> submitNewPin(code)
            is PinStep.PinCreation -> createPin(code).doOnComplete { emitIdleState() }
            else -> verifyPin(code)
                .andThen(updateSecurPassCredentialController.enrol(code))
                .doOnComplete { emitCompletedState() }
        }
    }

    override fun onPinCreationRequired(pinMatch: Boolean) {
        // Acts only from Intro: clears the stored code and moves to PinCreation with the match
        // result.
        if (pinStateSubject.value == PinStep.Intro) {
            code = null
            pinStateSubject.onNext(PinStep.PinCreation(pinMatch))
        }
    }

    private fun emitIdleState() {
        pinStateSubject.onNext(PinStep.Intro)
    }

    private fun emitCompletedState() {
        pinStateSubject.onNext(PinStep.Confirmation)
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
