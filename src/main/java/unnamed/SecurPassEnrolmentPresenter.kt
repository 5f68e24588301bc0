/*
 * Drives a SecurPass enrolment as a state machine. initEnrolment creates a BehaviorSubject of
 * UserAuthenticationState that the caller observes, and each step (risk collection, card
 * enrolment, activation code, OTP, PIN, biometrics) emits the next state on it. The steps share
 * mutable fields, so they must run in order: getStartEnrolmentData supplies the card control
 * token, startEnrolment stores identification, validateActivationCode stores activation, and later
 * calls read their ids. SMS codes arrive through a second subject that getSmsCode waits on, and
 * initEnrolment resets every per-enrolment field.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassPanLockedException
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SecurPassEnrolmentPresenter(
    pinValidator: PinValidator,
    private val repository: KeyStoreWrapper,
    private val cardEncryptionController: SecurPassTokenSigner,
    private val biometricSecurpassManager: SecurPassBiometricManager,
    private val securPassDAO: KeyringService,
    private val pulsarConf: AppConfiguration,
    private val securPassCleanStateHelper: SecurPassCacheResetter,
    private val securPassFriendlyNameRepository: SecurPassWrapper,
    private val riskCollectLauncher: ContactMediaView
) : PinValidationUseCase(pinValidator) {

    companion object {
        /**
         * Seeds smsProvider; getSmsCode skips it so only a real code is delivered.
         */
        private const val NO_SMS = "NO_SMS"
        private val DEFAULT_CARD = SecurPassActivation("", "", "")
        private val DEFAULT_ACTIVATION_CODE = SecurPassTransaction("-1", "-1", "", RequestStatus.CREATED)
    }

    private var enrolmentStartData: StartEnrolmentData? = null
    private var hasInvitation: Boolean = false
    private var identification: SecurPassActivation = DEFAULT_CARD
    private var activation: SecurPassTransaction = DEFAULT_ACTIVATION_CODE
    /**
     * Replays the latest state to new subscribers, and initEnrolment replaces it rather than
     * resetting it, so holders of an old reference stop getting states.
     */
    private var stateSubject: BehaviorSubject<UserAuthenticationState> = BehaviorSubject.createDefault(UserAuthenticationState.RiskAssessment)
    private var originType: EnrolmentOriginType = EnrolmentOriginType.DEFAULT
    private var smsProvider: BehaviorSubject<String> = BehaviorSubject.createDefault(NO_SMS)

    /**
     * At subscription this runs cancelEnrolment for activation.id, then sendMetadata with the
     * identification's id, the friendly name and the link. It then resets the cached state and
     * runs buildRequest, and only after that emits the schedule. Any failure ends the chain before
     * the later steps.
     */
    fun finalizeEnrolment(): Single<SecurPassActivationSchedule> {
        return repository.cancelEnrolment(activation.id)
            .andThen(
                repository.sendMetadata(
                    identification.securPassId,
                    securPassFriendlyNameRepository.getFriendlyName(),
                    identification.activationLink
                )
            )
            .flatMap {
                cleanSecurPassState()
                val parameters = pulsarConf.userParameters
                securPassDAO.buildRequest(activation.keyringId, identification.activationLink, parameters)
                    .andThen(Single.just(it))
            }
    }

    fun getStartEnrolmentData(): Single<StartEnrolmentData> {
        // The reset happens when this is called, not when the Single is subscribed.
        cleanSecurPassState()
        return repository.securPassStatus.doOnSuccess {
            enrolmentStartData = it
            // A null email leaves the stored user parameters unchanged.
            it.enrolmentEmail?.let { email ->
                pulsarConf.userParameters.email = email
            }
        }
    }

    fun initEnrolment(
        enrolmentOriginType: EnrolmentOriginType,
        hasInvitation: Boolean,
        enrolmentState: UserAuthenticationState
    ): Observable<UserAuthenticationState> {
        this.hasInvitation = hasInvitation
        originType = enrolmentOriginType
        // Clears the inherited code, so isPinValid returns false for any entry until it is set
        // again.
        this.code = null
        identification = DEFAULT_CARD
        activation = DEFAULT_ACTIVATION_CODE

        // Completing the old subject ends streams from a previous enrolment, so callers must
        // observe the newly returned instance.
        if (stateSubject.hasValue()) {
            stateSubject.onComplete()
        }
        stateSubject = BehaviorSubject.createDefault(enrolmentState)

        // A pending getSmsCode on the old subject that never saw a real code fails with
        // NoSuchElementException from firstOrError.
        if (smsProvider.hasValue()) {
            smsProvider.onComplete()
        }
        smsProvider = BehaviorSubject.createDefault(NO_SMS)

        return stateSubject
    }

    fun emitState(enrolmentState: UserAuthenticationState) {
        stateSubject.onNext(enrolmentState)
    }

    fun emitSmsCode(codeSms: String) {
        smsProvider.onNext(codeSms)
    }

    fun setIdentification(identification: SecurPassActivation) {
        this.identification = identification
    }

    fun setActivation(activation: SecurPassTransaction) {
        this.activation = activation
    }

    fun startEnrolment(card: String?, enrolmentType: AuthenticationMethod2): Completable {
        return callEnrolment(card)
            .doOnSuccess {
                // Agency enrolment does not move to Pending here.
                if (enrolmentType != AuthenticationMethod2.AGENCY) {
                    emitState(UserAuthenticationState.Pending)
                }
            }
            .ignoreElement()
            .doOnError {
                // A locked PAN resets the cached state, and the error still reaches the
                // subscriber.
                if (it is SecurPassPanLockedException) {
                    cleanSecurPassState()
                }
            }
    }

    fun updateFriendlyName(updateFriendlyName: String): Single<UserAuthenticationState> {
        // Returns the next state instead of emitting it: Pending only for agency enrolment with an
        // invitation, otherwise VerifyCard.
        return securPassFriendlyNameRepository.register(updateFriendlyName).toSingle {
            if (pulsarConf.isEnrolmentAgency() && hasInvitation) {
                UserAuthenticationState.Pending
            } else {
                UserAuthenticationState.VerifyCard
            }
        }
    }

    fun validateActivationCode(): Completable {
        // Reads the identification stored by startEnrolment, and the returned transaction becomes
        // activation, whose id later steps use.
        return repository.activate(identification.activationCode, identification.activationLink)
            .doOnSuccess {
                setActivation(it)
            }
            .ignoreElement()
    }

    fun validateOtp(sms: String): Completable {
        return repository.verifyOtp(sms, activation.id, identification.activationCode, identification.activationLink)
            .doOnComplete {
                emitState(UserAuthenticationState.PinCreation())
            }
    }

    override fun onPinCreationRequired(displayDifferentPinError: Boolean) {
        val currentState = stateSubject.value
        // we display pin creation only from failure
        if (currentState is UserAuthenticationState.Failed) {
            this.code = null

            // Carries displayDifferentPinError into the new PinCreation state; other states ignore
            // the request.
            emitState(UserAuthenticationState.PinCreation(displayDifferentPinError))
        }
    }

    override fun isPinValid(code: String): Boolean {
        return code == this.code
    }

    override fun validatePin(code: String): Completable {
        // Deferred so the state is read at subscription. In PinCreation the code is created and
        // the state becomes Failed, which lets onPinCreationRequired go back to PinCreation. In
        // any other state the code is verified and enrolled for activation.id, ending in Biometric
        // when the biometric manager is ready, else Success.
        return Completable.defer {
            val currentState = stateSubject.value
            if (currentState is UserAuthenticationState.PinCreation) {
                createPin(code)
                    .doOnComplete {
                        emitState(UserAuthenticationState.Failed)
                    }
            } else {
                verifyPin(code)
                    .andThen(
                        repository.enrolPin(code, activation.id).doOnComplete {
                            if (biometricSecurpassManager.isReady()) {
                                emitState(UserAuthenticationState.Biometric(activation.keyringId))
                            } else {
                                emitState(UserAuthenticationState.Success())
                            }
                        }
                    )
            }
        }
    }

    fun launchRiskCollect(): Completable {
        // A consent document error is swallowed, so the flow still advances. Skipped comes first
        // when friendly names are enabled and the origin wants one, then Pending for agency with
        // an invitation, else VerifyCard.
        return riskCollectLauncher.getConsentDocument().onErrorComplete().doOnComplete {
            emitState(
                if (pulsarConf.isFriendlyName() && originType.shouldDisplayFriendlyName()) {
                    UserAuthenticationState.Skipped
                } else if (pulsarConf.isEnrolmentAgency() && hasInvitation) {
                    UserAuthenticationState.Pending
                } else {
                    UserAuthenticationState.VerifyCard
                }
            )
        }
    }

    private fun cleanSecurPassState() {
        securPassCleanStateHelper.reset()
    }

    fun showPinEntry() {
        emitState(UserAuthenticationState.Locked)
    }

    /**
     * Null until getStartEnrolmentData succeeds.
     */
    fun getCardKey(): CardVerification? = enrolmentStartData?.cardVerification

    fun getCards(): Single<List<CardEntity2>> = repository.cardsCarousel

    fun getFriendlyName(): String = securPassFriendlyNameRepository.getFriendlyName()

    fun getIdentificationCode(): String? {
        return identification.maskedPhoneInformation
    }

    fun getIdentification(): SecurPassActivation = identification

    fun getActivation(): SecurPassTransaction = activation

    fun getSmsCode(): Single<String> {
        // The last value is replayed, so a code emitted earlier is still returned. After
        // onSmsError this fails until initEnrolment replaces the subject.
        return smsProvider.filter { it != NO_SMS }.firstOrError()
    }

    fun emitSmsSent() {
        emitState(UserAuthenticationState.Cancelled)
    }

    fun onSmsError() {
        // Terminates smsProvider, after which emitSmsCode values are ignored.
        smsProvider.onError(Throwable("Erreur récupération code SMS"))
    }

    fun emitSuccess() {
        emitState(UserAuthenticationState.Success())
    }

    fun emitRiskAssessment() {
        emitState(UserAuthenticationState.RiskAssessment)
    }

    fun enrolWithPublicKey(publicKey: ByteArray?): Completable {
        return Completable.defer {
            // A null key skips fingerprint enrolment and ends in Success(false), while a key is
            // enrolled for activation.id and ends in Success(true).
            val completable = publicKey?.let { repository.enrolFingerprint(it, activation.id) } ?: Completable.complete()

            completable.doOnComplete {
                emitState(UserAuthenticationState.Success(publicKey != null))
            }
        }
    }

    private fun callEnrolment(card: String?): Single<SecurPassActivation> {
        // With no card an empty signature is sent, and the control token is null unless start data
        // was loaded.
        val sign: String = card?.let {
            cardEncryptionController.sign(it, getCardKey()?.controlToken)
        } ?: ""

        return repository.startEnrolment(
            sign,
            getFriendlyName(),
            getCardKey()?.controlToken,
            originType.originServerCode,
            originType.originServerLabel
        )
            .doOnSuccess {
                setIdentification(it)
            }
            .doOnError {
                Timber.e(it)
            }
    }
}
