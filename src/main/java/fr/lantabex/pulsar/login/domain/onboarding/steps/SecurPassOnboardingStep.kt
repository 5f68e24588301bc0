/*
 * Works out which single onboarding step to show and streams that step's screen states.
 * observeState defers to observeSecurPassStatus, which fetches the server band and uses
 * isStepRequired to decide whether to load the status at all. SecurPassStatusMapper then stores
 * the status, and resolveFeaturedSteps picks one flow by priority. Enrolment flows subscribe to
 * initEnrolment and turn each UserAuthenticationState into a screen state on a shared emitter.
 * Notification and biometric flows go through the DeferredBuildSource kept in stepController,
 * which refresh forwards to. The mutable fields emitter, disposable, securPassStatus and
 * isCancelable are shared across runs, so each new enrolment run overwrites the previous run's
 * values.
 */
package fr.lantabex.pulsar.login.domain.onboarding.steps

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.securpass.ui.biometric.reset.BiometricResetFragment
import fr.lantabex.pulsar.securpass.ui.onboarding.SecurPassOnBoardingFragment
import timber.log.Timber
import unnamed.AccountList
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BiometricEnrolmentScreen
import unnamed.DeferredBuildSource
import unnamed.EnrolmentEligibilityChecker
import unnamed.FriendlyNameFragmentProvider
import unnamed.OnboardingEnrolmentMode
import unnamed.EnrolmentSuccessScreen
import unnamed.LazyFragmentFactory
import unnamed.LazyFragmentProvider
import unnamed.OnboardingStepLoading
import unnamed.LockedScreen
import unnamed.OtpSmsScreen
import unnamed.NotificationActivationStep
import unnamed.NotificationFragmentState
import unnamed.OperationTrayType
import unnamed.PinScreen
import unnamed.PinScreenMode
import unnamed.PostTransferAction
import unnamed.ProvisionSource
import unnamed.SecurPassOnboarding
import unnamed.SecurPassEnrolmentPresenter
import unnamed.SecurPassManager
import unnamed.SecurPassNotificationGate
import unnamed.SecurPassOnBoardingChecker
import unnamed.SecurPassStatusRepository
import unnamed.ServerBand
import unnamed.UserAuthenticationState
import unnamed.PrivateConstructorBase
import unnamed.isAutopromotion
import unnamed.isEnrolmentAgency
import unnamed.prefixSecurPassLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable

internal class SecurPassOnboardingStep(
        private val securPassNotificationActivationManager: SecurPassNotificationGate,
        private val transferReinstallManager: SecurPassOnBoardingChecker,
        private val pulsarConf: AppConfiguration,
        private val securPassStateUseCase: SecurPassManager,
        private val securPassRepository: SecurPassStatusRepository,
        private val securPassEnrolmentUseCase: SecurPassEnrolmentPresenter,
        private val schedulerProvider: SchedulerProvider,
        private val securPassCancelationDelegate: EnrolmentEligibilityChecker
) : SecurPassOnboarding {

    override val id = "ONBOARDING_SECURPASS"

    /**
     * Replaced by every buildStepFlow call. refresh must not run before the first
     * build, or the lateinit read throws UninitializedPropertyAccessException.
     */
    private lateinit var stepController: DeferredBuildSource
    /**
     * Set by startEnrolment to the latest enrolment subscriber's emitter. handleEnrolmentState,
     * emitEnrolmentStep and completeEmitter all write to it, so reaching them before any enrolment
     * has started throws UninitializedPropertyAccessException.
     */
    private lateinit var emitter: ObservableEmitter<PrivateConstructorBase>
    /**
     * Holds the latest initEnrolment subscription, which cancelSubscription disposes once the
     * enrolment reaches Pending or Disabled.
     */
    private var disposable: Disposable? = null

    /**
     * Holds the last status stored by SecurPassStatusMapper and stays null until the first load.
     * While it is null, startEnrolment treats the agency invitation as absent and the provision
     * source as UNDEFINED.
     */
    private var securPassStatus: AccountList? = null
    /**
     * Recomputed by every startEnrolment call and passed into each screen state emitted after
     * that.
     */
    private var isCancelable = false

    /**
     * Observable.defer runs observeSecurPassStatus again for every subscriber, so each
     * subscription refetches the band and re-evaluates the step instead of sharing an earlier
     * result.
     */
    private val stepFlow: Observable<PrivateConstructorBase> = Observable.defer { observeSecurPassStatus() }

    override fun observeState(): Observable<PrivateConstructorBase> = stepFlow

    /**
     * Acts on whichever controller buildStepFlow created last; enrolment flows never replace
     * stepController.
     */
    override fun refresh() {
        stepController.refresh()
    }

    override fun refresh2() = refresh()

    /**
     * Sends the fetched band through InBandStatusMapper, which yields either an empty stream or a
     * loading state followed by the chosen step's states.
     */
    private fun observeSecurPassStatus(): ObservableSource<PrivateConstructorBase> {
        return securPassRepository.getInbandStatus()
            .flatMapObservable(InBandStatusMapper(this))
    }

    /**
     * Creates a new step controller for the given screen and returns its state stream.
     */
    private fun buildStepFlow(clickCallback: () -> PrivateConstructorBase): Observable<PrivateConstructorBase> {
        // Overwrites the previous controller, so refresh only reaches the most recently built
        // notification or biometric step.
        stepController = DeferredBuildSource(
            immediate = true,
            id = "",
            buildStep = clickCallback)

        return stepController.observeState()
    }

    @SuppressLint("CheckResult")
    private fun subscribeEnrolmentCompletion() {
        // Runs finalizeEnrolment on the io scheduler and delivers its value on the main scheduler,
        // where onEnrolmentDone ignores it. The returned Disposable is not kept, hence the
        // CheckResult suppression.
        securPassEnrolmentUseCase.finalizeEnrolment()
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainScheduler())
            .subscribe { _ -> onEnrolmentDone() }
    }

    private fun onEnrolmentDone() {
        // Nothing to do once the enrolment has completed.
    }

    private fun isStepRequired(isInband: Boolean): Boolean {
        // && binds tighter than ||, so this reads as (out-of-band and any feature active) or
        // (in-band and SecurPass activated). For example, out-of-band with only autopromotion
        // configured gives true, while in-band with SecurPass not activated gives false.
        return !isInband && isAnyFeatureActive() || isInband && isSecurPassEnabled()
    }

    /**
     * Evaluation short-circuits left to right, so the transfer and reinstall checks are only
     * queried when notification activation is not needed.
     */
    private fun isAnyFeatureActive(): Boolean =
        isNotificationActivated()
            || isTransferOrReinstall()
            || isBioEnabled()
            || isAgencyConfigured()

    private fun enrolmentFlow(enrolmentMode: OnboardingEnrolmentMode): Observable<PrivateConstructorBase> {
        // Nothing starts until subscription, and startEnrolment then runs once per subscriber with
        // that subscriber's own emitter.
        return Observable.create { emitter: ObservableEmitter<PrivateConstructorBase> ->
            startEnrolment(enrolmentMode, this, emitter)
        }
    }

    private fun showTransferOrReinstall(): Observable<PrivateConstructorBase> {
        // If transferReinstallModes completes empty, because the answer is NOTHING or the check
        // failed, this stream is empty and no step is shown.
        return transferReinstallModes().flatMapObservable { enrolmentFlow(it) }
    }

    /**
     * All five conditions are computed up front for the log line, but the when takes the first
     * true one in this order: agency, notification, transfer/reinstall, enrolment, biometric.
     * Out-of-band with both an agency invitation and autopromotion gives the agency flow. In-band,
     * only the biometric condition can hold, because every other condition requires !isInBand.
     */
    private fun resolveFeaturedSteps(isInBand: Boolean, securPassStatus: AccountList): Observable<PrivateConstructorBase> {
        val resolveAgency = needsAgencyInvitation(isInBand, securPassStatus)
        val needNotificationSecurPass = needsNotificationStep(isInBand, securPassStatus)
        val needTransferOrReinstall = needsTransferFlow(isInBand, securPassStatus)
        val needEnrolment = needsEnrolment(isInBand, securPassStatus)
        val activateBio = needsBiometricActivation(isInBand, securPassStatus)

        Timber.i("Check featured steps : agency = $resolveAgency, notif = $needNotificationSecurPass, transfer/reinstall = $needTransferOrReinstall, enrolment = $needEnrolment, activate bio = $activateBio".prefixSecurPassLog())

        return when {
            resolveAgency -> createAgencyFlow()
            needNotificationSecurPass -> createNotificationFlow()
            needTransferOrReinstall -> showTransferOrReinstall()
            needEnrolment -> createDefaultFlow()
            needsBiometricActivation(isInBand, securPassStatus) -> createBiometricFlow()
            else -> Observable.empty()
        }
    }

    /**
     * The step argument is the instance itself, since enrolmentFlow is the only caller and passes
     * this. The method computes the origin and cancelability, stores the emitter and subscription
     * on step, then feeds each state into a fresh EnrolmentStateConsumer.
     */
    private fun startEnrolment(
            enrolmentMode: OnboardingEnrolmentMode,
            step: SecurPassOnboardingStep,
            emitter: ObservableEmitter<PrivateConstructorBase>
    ) {
        // The mode is wrapped as an Interstitial and handed to initEnrolment. When an Interstitial
        // comes back, handleEnrolmentState emits the matching fragment state through
        // emitEnrolmentStep.
        val enrolmentState = UserAuthenticationState.Interstitial(enrolmentMode)
        // Taken from the stored status's agency invitation flag, not from ServerBand, and false
        // when no status has been loaded.
        val isInBand = securPassStatus?.hasAgencyInvitation() ?: false

        // AGENCY_INVITATION has no origin of its own and maps to DEFAULT, just as DEFAULT does.
        val origin = when (enrolmentMode) {
            OnboardingEnrolmentMode.TRANSFER -> {
                EnrolmentOriginType.TRANSFER
            }
            OnboardingEnrolmentMode.REINSTALL -> {
                Timber.i("prepare state to go to reinstall (onBoarding)".prefixSecurPassLog())
                EnrolmentOriginType.REINSTALLATION
            }
            OnboardingEnrolmentMode.DEFAULT -> {
                EnrolmentOriginType.DEFAULT
            }
            OnboardingEnrolmentMode.AGENCY_INVITATION -> {
                EnrolmentOriginType.DEFAULT
            }
        }

        // The checker's isEnrolmentRequired answer becomes the cancelability flag carried by every
        // later screen state of this run.
        step.isCancelable = step.securPassCancelationDelegate.isEnrolmentRequired(
            isFromOnBoarding = true,
            eligibilityType = securPassStatus?.getProvisionSource()
                ?: ProvisionSource.UNDEFINED,
            enrolmentOriginType = origin
        )
        // Assigned before subscribing because the consumer writes through this field; a
        // synchronous first emission from initEnrolment would otherwise find the lateinit unset.
        step.emitter = emitter
        // States are observed on the main scheduler, and errors go straight to the subscriber's
        // onError.
        val enrolmentDisposable = step.securPassEnrolmentUseCase
            .initEnrolment(origin, isInBand, enrolmentState)
            .observeOn(step.schedulerProvider.mainScheduler())
            .subscribe(
                EnrolmentStateConsumer(step),
                emitter::onError
            )
        // Keeping the subscription lets cancelSubscription stop it. setDisposable ties it to the
        // downstream, so disposing the onboarding stream also stops the enrolment.
        step.disposable = enrolmentDisposable
        emitter.setDisposable(enrolmentDisposable)
    }

    /**
     * Turns each state into at most one screen state; states that match no branch emit nothing.
     * previous is the state handled just before this one, null for the first, and only the
     * PinCreation branch reads it.
     */
    private fun handleEnrolmentState(
            state: UserAuthenticationState,
            previous: UserAuthenticationState?
    ) {
        when {
            state is UserAuthenticationState.Interstitial -> emitEnrolmentStep(state.enrolmentMode)
            // Cancelled does not complete the stream: it shows loading and starts
            // finalizeEnrolment, whose result is ignored.
            state == UserAuthenticationState.Cancelled -> {
                emitter.onNext(OnboardingStepLoading)
                subscribeEnrolmentCompletion()
            }
            state == UserAuthenticationState.RiskAssessment -> {
                emitter.onNext(FriendlyNameFragmentProvider(isCancelable))
            }
            state == UserAuthenticationState.Locked -> {
                emitter.onNext(LockedScreen(isCancelable))
            }
            state == UserAuthenticationState.Skipped -> {
                val isAgencyRequired = securPassStatus?.hasAgencyInvitation() ?: false
                emitter.onNext(OtpSmsScreen(
                    isAgencyRequired = isAgencyRequired,
                    isCancelable = isCancelable))
            }
            // The different-PIN error appears only when the previous state was Failed and the new
            // state requests it. Failed followed by PinCreation with displayDifferentPinError true
            // gives true, while a first PinCreation gives false because previous is null.
            state is UserAuthenticationState.PinCreation -> {
                emitter.onNext(PinScreen(
                    type = PinScreenMode.CREATION,
                    isCancelable = isCancelable,
                    shouldDisplayDifferentPinError = previous == UserAuthenticationState.Failed && state.displayDifferentPinError
                ))
            }
            state == UserAuthenticationState.Failed -> {
                emitter.onNext(PinScreen(
                    type = PinScreenMode.CREATION_CONFIRMATION,
                    isCancelable = isCancelable))
            }
            state is UserAuthenticationState.Biometric -> {
                emitter.onNext(BiometricEnrolmentScreen(
                    keyringId = state.keyringId,
                    isCancelable = isCancelable))
            }
            state is UserAuthenticationState.Success -> {
                emitter.onNext(EnrolmentSuccessScreen(isBiometryActivated = state.isBiometryActivated))
            }
            // Ends the run: the downstream receives onComplete first, and then the initEnrolment
            // subscription is disposed.
            state is UserAuthenticationState.Pending || state == UserAuthenticationState.Disabled -> {
                completeEmitter()
                cancelSubscription()
            }
        }
    }

    private fun isAgencyConfigured(): Boolean = pulsarConf.isEnrolmentAgency()

    /**
     * Asks the notification gate, passing the login method from the configuration's user
     * parameters.
     */
    private fun isNotificationActivated(): Boolean =
        securPassNotificationActivationManager.isActivationNeeded(pulsarConf.userParameters.loginMethod)

    /**
     * Reads the autopromotion configuration flag, which is the flag that gates needsEnrolment and
     * isAnyFeatureActive.
     */
    private fun isBioEnabled(): Boolean = pulsarConf.isAutopromotion()

    private fun isReinstall(): Boolean = transferReinstallManager.isReinstallNeeded()

    private fun isTransfer(): Boolean = transferReinstallManager.isTransferNeeded()

    private fun isTransferOrReinstall(): Boolean = isTransfer() || isReinstall()

    private fun isSecurPassEnabled(): Boolean = securPassStateUseCase.isActivated()

    /**
     * TRANSFER and REINSTALL share a notification state whose fragment is built later by the
     * reinstall checker. DEFAULT and AGENCY_INVITATION get lazy providers of the SecurPass
     * onboarding fragment that differ only in tray type.
     */
    private fun emitEnrolmentStep(enrolmentMode: OnboardingEnrolmentMode) {
        emitter.onNext(
            when (enrolmentMode) {
                OnboardingEnrolmentMode.TRANSFER,
                OnboardingEnrolmentMode.REINSTALL -> {
                    // The fragment builder receives true only when this action equals
                    // PostTransferAction.TRANSFER.
                    val action = enrolmentMode.toPostTransferAction()
                    NotificationFragmentState(
                        notification = action,
                        buildFragment = {
                            transferReinstallManager.createFragment(action == PostTransferAction.TRANSFER)
                        })
                }
                OnboardingEnrolmentMode.DEFAULT -> LazyFragmentProvider(AutoPromoFragmentFactory)
                OnboardingEnrolmentMode.AGENCY_INVITATION -> LazyFragmentProvider(AgencyInvitationFragmentFactory)
            }
        )
    }

    private fun completeEmitter() {
        emitter.onComplete()
    }

    /**
     * Does nothing when no enrolment subscription exists yet.
     */
    private fun cancelSubscription() {
        disposable?.dispose()
    }
    private fun createAgencyFlow() =
        enrolmentFlow(OnboardingEnrolmentMode.AGENCY_INVITATION)

    /**
     * The provider asks the gate for a fragment each time it is invoked, and that fragment may be
     * null.
     */
    private fun createNotificationFlow() =
        buildStepFlow { NotificationActivationStep(NotificationFragmentProvider(this)) }

    private fun createBiometricFlow() = buildStepFlow(BiometricStepFactory)

    private fun createDefaultFlow() =
        enrolmentFlow(OnboardingEnrolmentMode.DEFAULT)

    private fun needsTransferFlow(
            isInBand: Boolean,
            securPassStatus: AccountList
    ) =
        !isInBand && needsTransferOrReinstall(securPassStatus)

    /**
     * This is the only featured step that applies in-band.
     */
    private fun needsBiometricActivation(
            isInBand: Boolean,
            securPassStatus: AccountList
    ) = isInBand && hasActiveSecurPass(securPassStatus)

    /**
     * Requires out-of-band, a gate that reports activation as needed, and a status where
     * activation is available.
     */
    private fun needsNotificationStep(
            isInBand: Boolean,
            securPassStatus: AccountList
    ) = !isInBand && isNotificationActivated() && securPassStatus.isActivationAvailable()

    private fun needsAgencyInvitation(
            isInBand: Boolean,
            securPassStatus: AccountList
    ) = !isInBand && isStepRequiredFor(securPassStatus)

    /**
     * Out-of-band with autopromotion on, enrolment allowed, a compatible device and no existing
     * enrolment gives true; an already enrolled device always gives false.
     */
    private fun needsEnrolment(isInBand: Boolean, securPassStatus: AccountList) =
        !isInBand && (isBioEnabled()
            && securPassStatus.isEnrolmentAllowed()
            && securPassStatus.isDeviceCompatible()
            && !securPassStatus.isEnrolled())

    /**
     * The transfer/reinstall checker is queried a second time to get the actual mode. NOTHING is
     * filtered out, other answers map to TRANSFER or REINSTALL, and an error becomes an empty
     * completion.
     */
    private fun transferReinstallModes(): Maybe<OnboardingEnrolmentMode> =
        transferReinstallManager
            .checkOnBoardingNeed()
            .filter(NotNothingPredicate)
            .map(EnrolmentModeMapper)
            .onErrorComplete()

    /**
     * Each side pairs a status flag with the matching checker answer: a transferable SecurPass
     * with isTransfer, or a reinstall that lost the SecurPass with isReinstall.
     */
    private fun needsTransferOrReinstall(securPassStatus: AccountList) =
        (securPassStatus.hasTransferableSecurPass() && isTransfer())
            || (securPassStatus.getReinstallInfo().hasUserReinstallAndLooseSecurpass() && isReinstall())

    private fun isStepRequiredFor(securPassStatus: AccountList) =
        isAgencyConfigured() && securPassStatus.hasAgencyInvitation()

    /**
     * Requires SecurPass to be activated and the status to allow either activation or
     * reactivation.
     */
    private fun hasActiveSecurPass(securPassStatus: AccountList) =
        isSecurPassEnabled() && (securPassStatus.isActivationAvailable() || securPassStatus.isReactivationAvailable())

    /**
     * Object form of the buildStep lambda; each invoke returns a new LazyFragmentFactory wrapping
     * BiometricResetFragmentFactory.
     */
    private object BiometricStepFactory : () -> PrivateConstructorBase {
        override fun invoke(): PrivateConstructorBase =
            LazyFragmentFactory(BiometricResetFragmentFactory)

        private object BiometricResetFragmentFactory :
            () -> Fragment {

            override fun invoke(): Fragment =
                BiometricResetFragment()
        }
    }


    /**
     * Each invoke creates a new fragment instance and differs from AgencyInvitationFragmentFactory
     * only in tray type.
     */
    private object AutoPromoFragmentFactory :
        () -> Fragment {

        override fun invoke(): Fragment =
            SecurPassOnBoardingFragment.newInstance(OperationTrayType.AUTOPROMO, true)
    }

    private object AgencyInvitationFragmentFactory :
        () -> Fragment {

        override fun invoke(): Fragment =
            SecurPassOnBoardingFragment.newInstance(OperationTrayType.AGENCY_INVITATION, true)
    }

    /**
     * Holds the step so it can reach the private notification gate field.
     */
    private class NotificationFragmentProvider(
        val step: SecurPassOnboardingStep
    ) :
        () -> Fragment? {

        override fun invoke(): Fragment? =
            step.securPassNotificationActivationManager.getFragment()
    }

    /**
     * startEnrolment creates a new instance for every run, so previous starts at null each time.
     */
    private class EnrolmentStateConsumer(
            private val step: SecurPassOnboardingStep
    ) : Consumer<UserAuthenticationState> {

        private var previous: UserAuthenticationState? = null

        override fun accept(enrolmentState: UserAuthenticationState) {
            step.handleEnrolmentState(enrolmentState, previous)
            // Updated only after handling, so handleEnrolmentState always sees the state that came
            // before the current one.
            previous = enrolmentState
        }
    }
    private object ErrorToEmptyMapper :
        Function<Throwable, ObservableSource<out PrivateConstructorBase>> {

        /**
         * Any error while fetching the status turns into Observable.empty() instead of an error for the
         * onboarding stream.
         */
        override fun apply(it: Throwable): ObservableSource<out PrivateConstructorBase> =
            Observable.empty()
    }

    private class SecurPassStatusMapper(
        private val step: SecurPassOnboardingStep,
        private val inbandStatus: ServerBand
    ) :
        Function<AccountList, ObservableSource<out PrivateConstructorBase>> {

        override fun apply(securPassStatus: AccountList): ObservableSource<out PrivateConstructorBase> {
            // Stored before resolving because startEnrolment and handleEnrolmentState later read
            // step.securPassStatus.
            step.securPassStatus = securPassStatus
            return step.resolveFeaturedSteps(inbandStatus == ServerBand.INBAND, securPassStatus)
        }
    }

    private class InBandStatusMapper(
        private val step: SecurPassOnboardingStep
    ) :
        Function<ServerBand, ObservableSource<out PrivateConstructorBase>> {

        /**
         * Loading is emitted first while loadData runs. forceCall is reset after the load ends by
         * completion, error or disposal, and straight away when no step is required, so a true
         * value set elsewhere lasts for only one evaluation.
         */
        override fun apply(it: ServerBand): ObservableSource<out PrivateConstructorBase> {
            Timber.i("Onboarding isInBand ${it == ServerBand.INBAND}".prefixSecurPassLog())
            return if (step.isStepRequired(it == ServerBand.INBAND)) {
                Timber.i("SP status needed".prefixSecurPassLog())
                Observable.concat(
                    Observable.just(OnboardingStepLoading),
                    step.securPassStateUseCase.loadData(step.securPassStateUseCase.forceCall)
                        .toObservable()
                        .flatMap(SecurPassStatusMapper(step, it))
                        .onErrorResumeNext(ErrorToEmptyMapper)
                        .doFinally { step.securPassStateUseCase.forceCall = false }
                )
            } else {
                step.securPassStateUseCase.forceCall = false
                Observable.empty()
            }
        }
    }

    /**
     * Every action other than TRANSFER maps to REINSTALL; NOTHING never reaches this mapper
     * because NotNothingPredicate filters it out first.
     */
    private object EnrolmentModeMapper :
        Function<PostTransferAction, OnboardingEnrolmentMode> {

        override fun apply(it: PostTransferAction): OnboardingEnrolmentMode =
            if (it == PostTransferAction.TRANSFER) {
                OnboardingEnrolmentMode.TRANSFER
            } else {
                OnboardingEnrolmentMode.REINSTALL
            }
    }

    private object NotNothingPredicate : Predicate<PostTransferAction> {

        override fun test(it: PostTransferAction): Boolean =
            it != PostTransferAction.NOTHING
    }

}
