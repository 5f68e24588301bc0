/*
 * Runs a login state machine whose steps are pushed into a BehaviorSubject and read by callers
 * through stateFlow. Public entry points reset state, choose a first step, and start network
 * streams through processAuthFlow. processAuthFlow sends each ChallengeType reply to
 * processAuthResult, which stores it in lastAuthResult and then either posts an input step or
 * sends the stored credentials. Input methods only stash a value and post a "submitted" step;
 * checkStateInvariant then replays lastAuthResult with it. A SuccessChallenge leads to
 * loadUserSession and persistSession, and any stream failure lands in handleError, which clears
 * pending input and posts an Error step.
 */
package unnamed

import androidx.annotation.StringRes
import fr.lantabex.pulsar.login.domain.biometric.BiometricAuthenticationManager
import fr.lantabex.pulsar.login.domain.biometric.BiometricState
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationFailedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.EIPartBlockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.GenericAuthenticationException
import fr.lantabex.pulsar.sdk.domain.digitalparameter.DigitalParameterConfigurer
import fr.lantabex.pulsar.sdk.domain.model.BpceCode
import fr.lantabex.pulsar.sdk.domain.model.LoginMethod
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import fr.lantabex.pulsar.sdk.domain.model.SubscribeItem
import fr.lantabex.pulsar.sdk.domain.model.UserIdentification
import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.UserAccessFeature2 as LoginFeature

/**
 * Orchestrates the complete login flow: user identification, authentication challenges, and post-login verification.
 */
@Suppress("LongParameterList")
class LoginUseCase(
    private val sessionManager: SessionManager,
    private val userRepository: UserRepository,
    private val digitalParameterManager: DigitalParameterConfigurer,
    private val loginUserManager: UserSessionManager,
    private val identRepository: UserIdentificationService,
    private val loginRepository: UserResource,
    private val securPassRepository: SecurPassStatusRepository,
    private val pulsarConf: AppConfiguration,
    private val biometricManager: BiometricAuthenticationManager,
    private val authentSso: AuthenticationManager,
    private val loginAuthentProvider: ProfileFlowLauncher,
    private val riskAssessmentUseCase: TasSessionManager,
    private val scheduler: SchedulerProvider,
    private val ecrIdProvider: EcrIdProvider,
    private val legacyConfigurationHelper: ActionCallback3,
    private val maintenanceNoticeManager: MaintenanceMessages,
    private val tagManagerDao: TagManagerPreferences,
    private val customerSynthesisViewManager: CustomerSynthesisService,
    private val applicationPerformanceManager: AppLogger,
    private val promoUseCase: PromoFeatureUseCase,
    private val userBapiRepository: UserRepository,
    private val brand: String,
) {
    /**
     * Delegates to pulsarConf, so assigning a new object here (startNewLogin, startLoginForUser,
     * loadUserData) replaces the configuration's object. Property writes such as
     * userParameters.userId change that shared object in place.
     */
    var userParameters: UserParameters
        get() = pulsarConf.userParameters
        set(value) {
            pulsarConf.userParameters = value
        }

    /**
     * Always deletes the stored entry for the current userId and secondary identifier first, then
     * saves again. The branch depends on how the login started: a renewal saves the identity too,
     * a user reported as stored gets a refreshed biometry suggestion, and any other case saves
     * null. The isUserStored check runs after the delete.
     */
    private fun persistSession() {
        loginUserManager.deleteUser(
            userId = userParameters.userId,
            subId = userParameters.loginConfiguration.secondaryIdentifier,
        )
        when {
            isRenewal -> {
                persistIdentity()
                loginUserManager.saveUser(user = userParameters)
            }
            loginUserManager.isUserStored(user = userParameters) -> {
                loginUserManager.updateBiometrySuggestion()
                loginUserManager.saveUser(user = userParameters)
            }
            else -> loginUserManager.saveUser(user = null)
        }
    }

    /**
     * Fetches native-ad promos only for an AUTHENTICATION action, and only when both promo flags
     * and customer synthesis are enabled. A RENEWAL action or any disabled flag yields an empty
     * list. The caller only logs the result.
     */
    private fun prefetchPromos2(action: TerminalRequest.ActionType): Single<out List<PromoItem>> =
        if (action == TerminalRequest.ActionType.AUTHENTICATION && arePromosEnabled() &&
            customerSynthesisViewManager.isEnabled()
        ) {
            promoUseCase.getPromos(
                PromoFeature.PromoFeatureNativeAd(),
            )
        } else {
            Single.just(emptyList())
        }

    /**
     * Called when the user id is missing or at the start of a login. With bank selection required
     * and no bank code, it stops at BankSelection, and onBankSelected resumes later through
     * submitUserId.
     */
    private fun handleMissingBank() {
        when {
            requiresBankSelection() -> postState(step = AuthStep.BankSelection)
            else -> startLoginRaw()
        }
    }

    /**
     * Only runs when the EI profile identification feature is on. A failed capacities call counts
     * as "not in double subscription", so it never blocks login by itself.
     */
    private fun verifyUserCapacities(): Completable =
        when {
            pulsarConf.loginFeature().isFeatureEnabled(LoginFeature.EI_PROFILE_IDENTIFICATION) ->
                userBapiRepository
                    .loadCapacities()
                    .map { it.isIndividualEnterpriseInDoubleSubscriptionPart() }
                    .onErrorReturn { false }
                    .doOnSuccess { isInDouble ->
                        if (isInDouble) {
                            // The stored user is deleted only if one exists, and the exception
                            // carries that flag so the error handling can tell the two cases
                            // apart.
                            val shouldWarn = loginUserManager.isCurrentUserStored()
                            if (shouldWarn) {
                                loginUserManager.deleteUser(
                                    userParameters.userId,
                                    userParameters.loginConfiguration.secondaryIdentifier,
                                )
                            }
                            // Throwing inside doOnSuccess turns the Single into an error.
                            // loadUserSession's subscriber then routes it to handleError, so
                            // finishAuthenticationFlow and persistSession do not run.
                            throw EIPartBlockedException(shouldWarn)
                        }
                    }.ignoreElement()
            else -> Completable.complete()
        }

    /**
     * Defaults to AUTHENTICATION, which is what startLoginAction relies on. RENEWAL is passed only
     * by renewSession.
     */
    private fun proceedWithAuthentication(
        action: TerminalRequest.ActionType = TerminalRequest.ActionType.AUTHENTICATION,
    ): Maybe<ChallengeType> {
        // The promo prefetch is subscribed as soon as this method is called, not when the returned
        // Maybe is subscribed. It sits in disposables, so a later clear() cancels it.
        disposables.add(
            prefetchPromos2(action = action).subscribe(
                { success -> Timber.d(success.toString()) },
                { throwable -> Timber.e(throwable) },
            ),
        )
        // AuthentParams is built inside the flatMap lambda, so authToken, authMode, tppParameters
        // and the user fields are read when the in-band status arrives, not when this method is
        // called.
        return securPassRepository.getInbandStatus().flatMapMaybe { isInband ->
            sessionManager.authenticate(
                AuthentParams(
                    userParameters.bankCode,
                    userParameters.getUserIdForAuthRequest(
                        pulsarConf.hasFeature(feature = FeatureFlag.REQUIRE_USER_CE),
                    ),
                    authToken,
                    ecrIdProvider.getToken(),
                    userParameters.serviceType,
                    action,
                    userParameters.getAuthMode(pulsarConf.isFeatureEnabled(UserAccessFeature.FORCE_SIMPLE_AUTH_FACTOR)),
                    isInband,
                    authMode,
                    pulsarConf.environment.envVariant,
                    tppParameters,
                ),
            )
        }
    }

    /**
     * Blocking maintenance messages stop the flow here. Maybe.never() neither emits nor fails, so
     * processAuthFlow stays silent and RegionalMaintenance remains the visible step.
     */
    private fun resolveAuthState(action: TerminalRequest.ActionType): Maybe<ChallengeType> =
        when {
            maintenanceNoticeManager.hasBlockingMessages() -> {
                postState(step = AuthStep.RegionalMaintenance)
                Maybe.never()
            }
            else -> proceedWithAuthentication(action = action)
        }

    /**
     * An empty userId means nothing is known yet, so the user is asked to type one. Otherwise
     * identification starts with the stored secondary identifier.
     */
    private fun submitUserId() {
        when {
            userParameters.userId.isEmpty() -> postState(step = AuthStep.InputUser())
            else ->
                saveUserAndProceed(
                    userId = userParameters.userId,
                    secondaryIdentifier = userParameters.loginConfiguration.secondaryIdentifier,
                )
        }
    }

    /**
     * Decides how a SecurPass challenge is shown. In-band status skips the re-enrolment lookup and
     * pairs with NOT_AVAILABLE, while any other status asks for the re-enrolment state. For
     * example, OTHER with REINSTALLATION leads to Dismissed, and OTHER with NOT_AVAILABLE leads to
     * WaitSecurPass.
     */
    private fun computeSecurPassResult(response: ChallengeType.CloudcardChallenge) {
        disposables.add(
            securPassRepository
                .getInbandStatus()
                .flatMap { isInband ->
                    when (isInband) {
                        // Only INBAND skips the second call. Every other ServerBand value goes
                        // through the re-enrolment lookup.
                        ServerBand.INBAND ->
                            Single.just(
                                Pair(
                                    first = isInband,
                                    second = DeviceTransferType.NOT_AVAILABLE,
                                ),
                            )
                        else ->
                            securPassRepository
                                .getReEnrolmentStatus()
                                .onErrorReturn { DeviceTransferType.NOT_AVAILABLE }
                                .map {
                                    // A failed re-enrolment lookup has already been turned into
                                    // NOT_AVAILABLE. Only a failure of getInbandStatus itself
                                    // reaches handleError.
                                    Pair(
                                        first = isInband,
                                        second = it,
                                    )
                                }
                    }
                }.subscribeOn(scheduler.ioScheduler())
                .subscribe(
                    { pair ->
                        val isInband = pair.first
                        val inbandStatus = pair.second
                        // The extra error log is written only for OTHER status with the extra-log
                        // flag on. It does not change the posted step.
                        if (isInband == ServerBand.OTHER &&
                            pulsarConf.hasFeature(feature = SecurPassFlag.SECURPASS_EXTRA_LOG_USAGE)
                        ) {
                            Timber.e(
                                Throwable(
                                    message = "isInband : Keyring not found for " + response.transactionId,
                                ),
                            )
                        }
                        // There is no observeOn in this chain, so the step is posted, and reaches
                        // stateFlow observers, on whatever thread delivers the pair.
                        handleSecurPassStatus(
                            isInband = isInband == ServerBand.INBAND,
                            isReinstallation = inbandStatus == DeviceTransferType.REINSTALLATION,
                            response = response,
                        )
                    },
                    ::handleError,
                ),
        )
    }

    /**
     * Every auth stream passes through here. Adding it to disposables lets checkStateInvariant and
     * observeBiometry cancel it with clear(). A value goes to processAuthResult and an error goes
     * to handleError. An empty or never-ending Maybe triggers neither, so the last posted step
     * stays.
     */
    private fun processAuthFlow(authStream: Maybe<ChallengeType>) {
        disposables.add(
            authStream
                .subscribeOn(scheduler.ioScheduler())
                .subscribe(::processAuthResult, ::handleError),
        )
    }

    /**
     * Turns a failed authentication into the step the user should retry from, or null when none
     * applies. A null result makes handleError post a non-recoverable Error.
     */
    private fun mapAuthFailure(failure: AuthenticationFailedException): AuthStep? {
        val nextStep = failure.nextStep
        // Stored before mapping so that checkStateInvariant replays the server's next challenge,
        // not the one that failed.
        lastAuthResult = nextStep
        return when (nextStep) {
            // Identifier and login/password challenges go back to the user-id step prefilled with
            // the current userId.
            ChallengeType.IdentifierChallenge -> AuthStep.InputUser(userParameters.userId)
            is ChallengeType.LoginPasswordChallenge -> AuthStep.InputUser(userParameters.userId)
            is ChallengeType.PasswordChallenge ->
                when {
                    // A CE-net client with a stored user and the secondary identifier feature is
                    // sent to re-enter the secondary identifier instead of the password. Any other
                    // password challenge shows the keypad, using the second value of each key pair
                    // as labels.
                    userParameters.isCeNetClient(
                        pulsarConf.hasFeature(
                            feature = FeatureFlag.REQUIRE_USER_CE,
                        ),
                    ) && loginUserManager.isUserStored(user = userParameters) &&
                        pulsarConf.hasFeature(feature = LoginFeature.SECONDARY_IDENTIFIER) ->
                        AuthStep.SecondaryIdentifierInput
                    else ->
                        AuthStep.InputPassword(
                            keys = nextStep.keys?.map { it.second },
                            fallback = nextStep.fallback,
                            shouldMemorizeLogin = isRenewal,
                            isTemporary = shouldSkipBiometry,
                        )
                }
            is ChallengeType.ChangePasswordChallenge ->
                AuthStep.NewPassword(keys = nextStep.keys?.map { it.second })
            else ->
                when (nextStep) {
                    is ChallengeType.SmsChallenge ->
                        AuthStep.InputOtpSms(
                            safePhoneNumber = nextStep.safePhoneNumber,
                            minSize = nextStep.minSize,
                            maxSize = nextStep.maxSize,
                            fallback = nextStep.fallback,
                        )
                    is ChallengeType.EmailChallenge ->
                        AuthStep.InputOtpEmail(
                            emailAddress = nextStep.emailAddress,
                            minSize = nextStep.minSize,
                            maxSize = nextStep.maxSize,
                            fallback = nextStep.fallback,
                        )
                    is ChallengeType.CloudcardChallenge ->
                        AuthStep.WaitSecurPass(
                            nextStep.friendlyName,
                            nextStep.fallback,
                        )
                    is ChallengeType.EmvChallenge ->
                        AuthStep.InputEmv(
                            challenge = nextStep.challenge,
                            mode = nextStep.mode,
                            fallback = nextStep.fallback,
                        )
                    else -> null
                }
        }
    }

    /**
     * Reacts to the biometric prompt. Only a successful recognition actually submits anything.
     */
    private fun processBiometryChange(biometricState: BiometricState) {
        Timber.d("Biometry state change: $biometricState")
        when (biometricState) {
            is BiometricState.RecognitionSuccess -> {
                // submitPassword posts Retrying, which is one of the states checkStateInvariant
                // accepts. The replay therefore sends the biometric password with biometryPending
                // set to true.
                submitPassword(pwd = biometricState.password, fromBiometry = true)
                checkStateInvariant()
            }
            is BiometricState.Idle -> {
                // Falls back to the manual password keypad. Keys come from lastAuthResult only if
                // it is a PasswordChallenge, and are null otherwise.
                postState(
                    step =
                        AuthStep.InputPassword(
                            keys =
                                lastAuthResult.getSecondaryItems()?.map {
                                    it.second
                                },
                            fallback = false,
                        ),
                )
            }
            is BiometricState.Locked -> postState(step = AuthStep.Warning(LoginStrings.biometryLocked))
            else -> Timber.d("Ignored biometry state: $biometricState")
        }
    }

    /**
     * Password normalization: each character is replaced by the key mapped to it, keys joined by spaces.
     */
    private fun decodePassword(
        password: String,
        keys: List<Pair<String, String>>?,
    ) = keys?.let {
        // Each typed character is matched to the first pair whose second element equals it. For
        // example, keys [("A","1"),("B","2")] and password "21" give "B A". A character with no
        // pair makes first() throw NoSuchElementException, and an empty password gives "".
        password.map { string -> keys.first { it.second == string.toString() }.first }.joinToString(separator = " ")
    } ?: password

    /**
     * Refines the stored service type using the legal situation returned by loadUserInfo; the
     * first matching branch wins. PROFESSIONAL with label "PM" becomes MORAL_PERSON. COMPANY with
     * label "EI" becomes EI_CE_NET even if the code is "1", because the label branch is checked
     * first. Every other combination keeps the current type.
     */
    private fun computeServiceType(
        legalSituationLabel: String?,
        legalSituationCode: String?,
    ): ServiceType =
        when {
            pulsarConf.userParameters.serviceType == ServiceType.PROFESSIONAL &&
                legalSituationLabel == "PM" -> ServiceType.MORAL_PERSON
            pulsarConf.userParameters.serviceType == ServiceType.COMPANY &&
                legalSituationLabel == "EI" -> ServiceType.EI_CE_NET
            pulsarConf.userParameters.serviceType ==
                ServiceType.COMPANY &&
                legalSituationCode == "1" -> ServiceType.EI_SUBSCRIPTION_PRO
            pulsarConf.userParameters.serviceType ==
                ServiceType.PRIVATE &&
                legalSituationCode == "1" -> ServiceType.EI_SUBSCRIPTION_PART
            else -> pulsarConf.userParameters.serviceType
        }

    /**
     * The password is cleared so the new-password screen starts empty. The later replay goes
     * through resubmitCodeChallenge, not back here.
     */
    private fun handleCodeChallenge(challenge: ChallengeType.ChangePasswordChallenge) {
        password = ""
        postState(step = AuthStep.NewPassword(keys = challenge.keys?.map { it.second }))
    }

    /**
     * Works in two passes. On the first arrival pendingCode is empty and the OTP screen is shown.
     * After submitEmailCode and checkStateInvariant, the same challenge is replayed and the code
     * is sent.
     */
    private fun handleEmailLogin(response: ChallengeType.EmailChallenge) {
        userParameters.loginMethod = LoginMethod.Email
        when {
            pendingCode.isEmpty() ->
                postState(
                    step =
                        AuthStep.InputOtpEmail(
                            emailAddress = response.emailAddress,
                            minSize = response.minSize,
                            maxSize = response.maxSize,
                            fallback = response.fallback,
                        ),
                )
            else -> {
                processAuthFlow(
                    authStream = sessionManager.sendCredentials(credentials = AuthMethod.Email(otpEmail = pendingCode)),
                )
                // Cleared only after AuthMethod.Email has captured the code, so the request still
                // carries it while a later replay cannot resend it.
                pendingCode = ""
            }
        }
    }

    /**
     * Uses the same two-pass pattern as the SMS and email handlers, with pendingEmvCode as the
     * stored input.
     */
    private fun handleEmvLogin(response: ChallengeType.EmvChallenge) {
        userParameters.loginMethod = LoginMethod.Emv
        when {
            // An EMV challenge that carries a challenge value is not handled when the EMV feature
            // is off. The flow switches to startLogoutFlow instead, whose reply is routed like any
            // other challenge.
            response.challenge != null && !pulsarConf.hasFeature(feature = LoginFeature.EMV) -> startLogoutFlow()
            pendingEmvCode.isEmpty() ->
                postState(
                    step =
                        AuthStep.InputEmv(
                            challenge = response.challenge,
                            mode = response.mode,
                            fallback = response.fallback,
                        ),
                )
            else -> {
                // decodePassword with null keys returns the code unchanged, so the EMV code is
                // sent exactly as typed.
                processAuthFlow(
                    authStream =
                        sessionManager.sendCredentials(
                            credentials =
                                AuthMethod.EMV(
                                    emvPassword =
                                        decodePassword(
                                            password = pendingEmvCode,
                                            keys = null,
                                        ),
                                ),
                        ),
                )
                pendingEmvCode = ""
            }
        }
    }

    /**
     * First gate of a fresh login: non-blocking maintenance notices are shown before anything
     * else. Blocking messages are only checked later, in resolveAuthState.
     */
    private fun handleMaintenance() {
        when {
            maintenanceNoticeManager.shouldShowMessages() -> postState(step = AuthStep.MaintenanceNotice)
            else -> handleMissingBank()
        }
    }

    /**
     * Runs after a SuccessChallenge carrying a token. In forgot-password mode no user data is
     * loaded and nothing is persisted; the user is only marked authenticated.
     */
    private fun loadUserSession() {
        when {
            // Otherwise user info, SSO and the capacity check run strictly in sequence. Any
            // failure goes to handleError and skips finishAuthenticationFlow. The last-connect
            // fetch is started from doOnComplete as a separate subscription that is not awaited.
            isForgotPasswordFlow() -> {
                userParameters.authenticated = true
                emitAuthenticatedState()
            }
            else ->
                disposables.add(
                    loadUserData()
                        .andThen(buildSsoFlow())
                        .andThen(verifyUserCapacities())
                        .doOnComplete { loadLoginRepositoryData().subscribeWithScheduler(scheduler.ioScheduler()) }
                        .subscribe(::finishAuthenticationFlow, ::handleError),
                )
        }
    }

    /**
     * The session is persisted before Connected is posted, so the stored user already exists when
     * observers react. Customer synthesis and the SSO login observable are started afterwards and
     * are not added to disposables.
     */
    private fun finishAuthenticationFlow() {
        persistSession()
        emitAuthenticatedState()
        if (shouldLoadCustomerSynthesis()) {
            getCustomerSynthesisData()
                .andThen(authentSso.loginObservable)
                .subscribeWithScheduler(scheduler.ioScheduler())
        }
    }

    /**
     * Password login sends the identifier and the raw password without key decoding. With no
     * userId it returns to the bank/user-id gate. With no password it shows a keypad without keys,
     * proposing biometry when isAuthProvided is true.
     */
    private fun handlePasswordLogin(response: ChallengeType.LoginPasswordChallenge) {
        userParameters.loginMethod = LoginMethod.Password
        when {
            userParameters.userId.length == 0 -> handleMissingBank()
            password.isEmpty() ->
                postState(
                    step =
                        AuthStep.InputPassword(
                            keys = null,
                            shouldUseBiometry = isAuthProvided,
                            fallback = response.fallback,
                            shouldMemorizeLogin = isRenewal,
                            isTemporary = shouldSkipBiometry,
                        ),
                )
            else ->
                processAuthFlow(
                    authStream =
                        sessionManager.sendCredentials(
                            credentials =
                                AuthMethod.LoginPassword(
                                    identifier = userParameters.userId,
                                    password = password,
                                ),
                        ),
                )
        }
    }

    /**
     * Answers an identifier challenge by sending the current userId as the login. An empty id goes
     * back to the bank/user-id gate.
     */
    private fun authenticateUser() {
        when {
            userParameters.userId.isEmpty() -> handleMissingBank()
            else ->
                processAuthFlow(
                    authStream =
                        sessionManager.sendCredentials(
                            credentials = AuthMethod.Login(login = userParameters.userId),
                        ),
                )
        }
    }

    /**
     * The keypad shows the second value of each key pair. The typed string is translated back
     * through decodePassword before being sent, so the request carries key names, not the typed
     * characters.
     */
    private fun handlePasswordChallenge(response: ChallengeType.PasswordChallenge) {
        userParameters.loginMethod = LoginMethod.Password
        when {
            password.isEmpty() ->
                postState(
                    step =
                        AuthStep.InputPassword(
                            keys = response.keys?.map { it.second },
                            shouldUseBiometry = isAuthProvided,
                            fallback = response.fallback,
                            shouldMemorizeLogin = isRenewal,
                            isTemporary = shouldSkipBiometry,
                        ),
                )
            else ->
                processAuthFlow(
                    authStream =
                        sessionManager.sendCredentials(
                            credentials =
                                AuthMethod.Password(
                                    password =
                                        decodePassword(
                                            password = password,
                                            keys = response.keys,
                                        ),
                                ),
                        ),
                )
        }
    }

    /**
     * Reached only from a replay in checkStateInvariant; the first arrival of a Cloudcard
     * challenge goes to computeSecurPassResult. Polling is turned off when the SecurPassSet
     * confirmation asked for the forgot-password path.
     */
    private fun handleSecurPassLogin(useForgotPassword: Boolean) {
        when {
            // The login method is recorded as SecurPass only when no session token was given.
            !hasAuthToken() -> userParameters.loginMethod = LoginMethod.SecurPass
        }
        processAuthFlow(
            authStream =
                sessionManager.sendCredentials(
                    credentials =
                        AuthMethod.CloudCard(
                            usePolling = !useForgotPassword,
                        ),
                ),
        )
    }

    /**
     * Uses the same two-pass pattern as handleEmailLogin. pendingCode is shared by the SMS and
     * email paths, so only the challenge being replayed decides which method sends it.
     */
    private fun handleSmsLogin(response: ChallengeType.SmsChallenge) {
        userParameters.loginMethod = LoginMethod.Sms
        when {
            pendingCode.isEmpty() ->
                postState(
                    step =
                        AuthStep.InputOtpSms(
                            safePhoneNumber = response.safePhoneNumber,
                            minSize = response.minSize,
                            maxSize = response.maxSize,
                            fallback = response.fallback,
                        ),
                )
            else -> {
                processAuthFlow(
                    authStream = sessionManager.sendCredentials(credentials = AuthMethod.SMS(otpSms = pendingCode)),
                )
                pendingCode = ""
            }
        }
    }

    /**
     * Biometric failure takes priority over an EMV failure, and both take priority over the
     * generic failure title.
     */
    @StringRes
    private fun getTitleResId(): Int =
        when {
            biometryPending -> LoginStrings.biometryAuthFailed
            errorState?.failedStep == AuthStep.EmvCodeSubmitted -> LoginStrings.emvCodeInvalid
            else -> LoginStrings.authFailed
        }

    /**
     * The login-success tag is sent before any routing. The redirect checks come first, so a
     * professional or private user who must be redirected is logged out even when a token is
     * present. With no token and no redirect URL, no step is posted.
     */
    private fun handleConnected(response: ChallengeType.SuccessChallenge) {
        Timber.d("Connected")
        tagManagerDao.onLoginSuccess()
        val tokenResponse = response.token
        val redirectUrl = response.redirectUrl
        when {
            isRedirectProfessionalUser() -> redirectAfterLogout(redirection = AuthStep.ProfessionalRedirection)
            isRedirectPrivateUser() -> redirectAfterLogout(redirection = AuthStep.PrivateRedirection)
            tokenResponse != null -> loadUserSession()
            redirectUrl != null -> handleRedirect(redirectUrl = redirectUrl)
        }
    }

    /**
     * The first matching branch wins. A biometric password rejected during a Retrying replay gets
     * the "password changed" text. Failures during SMS (Processing) or email validation, or for
     * any stored user, get the title from getTitleResId. The CE-net and fallback branches return
     * the same generic text, while the professional CE network case formats its message with the
     * app name.
     */
    private fun getAuthFailureMessage(): Message =
        when {
            biometryPending && errorState?.failedStep ==
                AuthStep.Retrying -> StringResources.resolve(resId = LoginStrings.biometryPasswordChanged)
            errorState?.failedStep == AuthStep.Processing ||
                errorState?.failedStep == AuthStep.ValidatingEmail ||
                loginUserManager.isUserStored(user = userParameters) ->
                StringResources.resolve(resId = getTitleResId())
            userParameters.isCeNetClient(
                pulsarConf.hasFeature(
                    feature = FeatureFlag.REQUIRE_USER_CE,
                ),
            ) -> StringResources.resolve(resId = LoginStrings.genericError)
            userParameters.isProfessionalCeNetwork(
                pulsarConf.hasFeature(
                    feature = FeatureFlag.REQUIRE_USER_CE,
                ),
            ) -> StringResources.resolve(LoginStrings.professionalCeNetError, LoginStrings.ceNetAppName)
            else -> StringResources.resolve(resId = LoginStrings.genericError)
        }

    /**
     * resetLoginState clears shouldSkipBiometry, so it must run before the flag is set to true
     * here. Passing the current isRenewal keeps that value through the reset, but the reset does
     * nothing if the state is already Idle.
     */
    private fun setAuthMode(mode: PasswordResetPhase) {
        resetLoginState(isRenewal = isRenewal)
        authMode = mode
        shouldSkipBiometry = true
        when {
            userParameters.shouldUseBiometryToLogin ->
                loginUserManager.updateBiometrySuggestion(shouldSuggest = true)
        }
    }

    /**
     * A new UserParameters replaces the configuration's object, so nothing from a previous user
     * carries into this login.
     */
    private fun startNewLogin() {
        userParameters = UserParameters()
        handleMaintenance()
    }

    /**
     * With a session token or TPP parameters the SSO step is skipped. Otherwise the SSO login must
     * complete before the profile flow runs. doOnError only logs, so the error still fails
     * loadUserSession.
     */
    private fun buildSsoFlow(): Completable =
        when {
            hasAuthToken() || hasTppParameters() -> Completable.complete()
            else ->
                authentSso
                    .loginCompletable
                    .doOnError { error -> Timber.e(error, "Error in authentication callback") }
                    .andThen(loginAuthentProvider.flow)
        }

    /**
     * The bank code is resolved before the request from stored data, the environment, or the
     * userId. After success it is resolved again, this time with the bank returned by the server.
     */
    private fun retrieveIdentification(userId: String): Single<UserIdentification> =
        identRepository
            .identify(
                brand,
                userId,
                resolveBankCode(userId = userId),
                hasAuthToken(),
            ).doOnSuccess {
                userParameters.userId = userId
                userParameters.connectionId = it.connectionId
                // The server's bank code is used only when the stored code is empty and the
                // environment has none; otherwise the earlier source wins.
                userParameters.bankCode = resolveBankCode(userId = userId, userBank = it.bankCode)
                userParameters.bankId =
                    pulsarConf.findBankByCode()?.shortEntityCode
                userParameters.ident = it
                // The pro sticker is shown when any subscribe item has a code other than Private.
                // A null list gives false.
                userParameters.loginConfiguration.shouldDisplayProSticker =
                    it.subscribeItems?.any { subscribeItem -> subscribeItem.bpceCode != BpceCode.Private } ?: false
            }

    /**
     * The service type is written before the branch, so the auth params built later carry the
     * chosen type.
     */
    private fun startServiceAuth(
        serviceType: ServiceType,
        secondaryIdentifier: String?,
    ): Maybe<ChallengeType> {
        userParameters.serviceType = serviceType
        return when {
            userParameters.isCeNetClient(
                pulsarConf.hasFeature(
                    feature = FeatureFlag.REQUIRE_USER_CE,
                ),
            ) && pulsarConf.hasFeature(feature = LoginFeature.SECONDARY_IDENTIFIER) -> {
                // If a secondary identifier is already known, submitSecondaryIdentifier starts its
                // own auth stream. Otherwise the user is asked for one.
                secondaryIdentifier?.let { submitSecondaryIdentifier(secondaryIdentifier = it) }
                    ?: postState(step = AuthStep.SecondaryIdentifierInput)
                // Either way the caller's stream gets Maybe.never(), so processAuthFlow receives
                // nothing from this path and the other stream or the posted step drives the flow.
                Maybe.never()
            }
            else ->
                startLoginFlow(
                    action = TerminalRequest.ActionType.AUTHENTICATION,
                )
        }
    }

    /**
     * Builds the identification stream. The ECR collection timing is logged as a request now and
     * as a response when sessionCreation terminates, whether it succeeds or fails. Identification
     * starts only after session creation completes.
     */
    private fun saveUserAndProceed(
        userId: String,
        secondaryIdentifier: String? = null,
    ) {
        applicationPerformanceManager.logRequest(AuthenticationStep.COLLECT_ECR)
        val authStream =
            riskAssessmentUseCase
                .sessionCreation
                .doOnTerminate { applicationPerformanceManager.logResponse(AuthenticationStep.COLLECT_ECR) }
                .andThen(
                    retrieveIdentification(userId = userId).flatMapMaybe { identification ->
                        identification.subscribeItems?.filterRedirectItems()?.let { items ->
                            when (items.size) {
                                // filterRedirectItems never turns a non-empty list into an empty
                                // one, so this branch is reached only when the server returned an
                                // empty list.
                                0 ->
                                    Maybe.error<ChallengeType>(
                                        GenericAuthenticationException("Aucune identification"),
                                    )
                                // A single profile is selected automatically. Example: one
                                // Professional item leads to startServiceAuth(PROFESSIONAL,
                                // secondaryIdentifier).
                                1 -> startServiceAuth(items.single().toServiceType(), secondaryIdentifier)
                                else ->
                                    Maybe.fromAction<ChallengeType> {
                                        // With several profiles, a Corporation item wins when the
                                        // secondary identifier feature is on. Otherwise the user
                                        // picks from ClientTypeSelection, and selectServiceType
                                        // continues from there.
                                        val corporateItem = items.firstOrNull { it.bpceCode == BpceCode.Corporation }
                                        if (corporateItem != null &&
                                            pulsarConf.hasFeature(feature = LoginFeature.SECONDARY_IDENTIFIER)
                                        ) {
                                            startServiceAuth(corporateItem.toServiceType(), secondaryIdentifier)
                                        } else {
                                            // Remembered so that loadUserData shows the personal
                                            // name instead of the company name on the info tile.
                                            hasProfileChoice = true
                                            postState(
                                                step = AuthStep.ClientTypeSelection(items.map { it.toServiceType() }),
                                            )
                                        }
                                    }
                            }
                        } ?: Maybe.error(GenericAuthenticationException("Service indisponible"))
                    },
                )
        // A null subscribeItems list fails the stream with the "Service indisponible" exception,
        // which handleError receives.
        processAuthFlow(authStream = authStream)
    }

    /**
     * Set by setAuthMode and cleared by submitPassword, handleError and resetLoginState. It is
     * passed to password prompts as isTemporary and to Connected.
     */
    private var shouldSkipBiometry: Boolean = false

    // Current mode: full login vs password reset
    private var authMode: PasswordResetPhase = PasswordResetPhase.DEFAULT
    /**
     * Filled by submitEmvCode and consumed once by handleEmvLogin. It is also cleared on errors
     * and resets.
     */
    private var pendingEmvCode: String = ""
    /**
     * Set by loginWithUserId or by the argument to resetLoginState. persistSession reads it, and
     * persistIdentity turns it off again.
     */
    private var isRenewal: Boolean = false

    companion object

    /**
     * Set only through submitPassword. A successful send does not clear it; handleCodeChallenge,
     * handleError and resetLoginState do. persistIdentity reads it to decide whether to suggest
     * biometry.
     */
    var password: String = ""
        private set
    /**
     * Created with Idle, so new stateFlow subscribers get the latest step at once and
     * currentState() has a value from the start.
     */
    private val stateStore: BehaviorSubject<AuthStep> = BehaviorSubject.createDefault(AuthStep.Idle)

    /**
     * Holds auth streams, the promo prefetch and the biometric subscription together, so one
     * clear() cancels all of them. After clear() the container can still accept new streams.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Used to re-emit the last challenge when retrying after an error
    private var lastAuthResult: ChallengeType? = null
    /**
     * True only when the last submitted password came from biometry. It steers error handling, the
     * failure message, and requestBiometryIfNeeded.
     */
    private var biometryPending: Boolean = false

    // Set once the user has to choose between several profiles
    private var hasProfileChoice: Boolean = false

    /**
     * BiometryReset is posted only from an InputPassword state.
     */
    fun startForgotPasswordFromError() {
        // Any other current state is ignored silently.
        val passwordState = currentState() as? AuthStep.InputPassword
        if (passwordState != null) {
            postState(step = AuthStep.BiometryReset(passwordState))
        }
    }

    /**
     * Input methods only post a "submitted" step. This is what sends the stored input: it replays
     * the challenge in lastAuthResult with the current password or code. States are compared by
     * class only, so the arguments of the sample WaitSecurPass and SecurPassSet do not
     * matter.
     */
    fun checkStateInvariant() {
        val confirmationState = currentState() as? AuthStep.SecurPassSet
        // useForgotPassword is true only when the current step is a SecurPassSet that asked for
        // it. From any other accepted state the SecurPass replay polls.
        val useForgotPassword = confirmationState?.useForgotPassword ?: false
        val allowed =
            listOf(
                AuthStep.Retrying,
                AuthStep.Processing,
                AuthStep.ValidatingEmail,
                AuthStep.WaitSecurPass("", false),
                AuthStep.SecurPassSet(useForgotPassword),
                AuthStep.EmvCodeSubmitted,
            ).map { it.javaClass }
        // Any step outside the list, for example InputUser, leads to a non-recoverable Error whose
        // failedStep is that step, and nothing is sent.
        if (currentState()?.javaClass !in allowed) {
            val message = "Invalid state ${currentState()?.javaClass} is not in the allowed list: $allowed"
            val errorStep =
                AuthStep.Error(error = RuntimeException(message), recoverable = false, failedStep = currentState())
            errorState = errorStep
            postState(step = errorStep)
        } else {
            // Connecting records the submitted step as connectionType, and handleError later reads it as
            // the error's failedStep. Clearing disposables drops every in-flight stream,
            // including the promo prefetch, before the challenge is answered again.
            postState(step = AuthStep.Connecting(connectionType = currentState()))
            disposables.clear()
            // A null lastAuthResult means there is nothing to replay, so Connecting stays as the
            // visible step.
            when (val result = lastAuthResult) {
                null -> Unit
                ChallengeType.IdentifierChallenge -> authenticateUser()
                is ChallengeType.LoginPasswordChallenge -> handlePasswordLogin(result)
                is ChallengeType.PasswordChallenge -> handlePasswordChallenge(result)
                is ChallengeType.ChangePasswordChallenge -> resubmitCodeChallenge(result)
                is ChallengeType.SmsChallenge -> handleSmsLogin(result)
                is ChallengeType.EmailChallenge -> handleEmailLogin(result)
                is ChallengeType.CloudcardChallenge -> handleSecurPassLogin(useForgotPassword)
                is ChallengeType.SuccessChallenge -> handleConnected(result)
                is ChallengeType.EmvChallenge -> handleEmvLogin(result)
                else -> Unit
            }
        }
    }

    /**
     * The forgot-password SecurPass path skips the maintenance and bank-selection gates and goes
     * straight to configuration and the user id.
     */
    fun startForgotPasswordSecurPass() {
        setAuthMode(mode = PasswordResetPhase.FORGOT_PASSWORD_WITH_SECURPASS)
        startLoginRaw()
    }

    /**
     * Clears every pending input first, so a later replay cannot resend rejected credentials.
     */
    fun handleError(e: Throwable) {
        password = ""
        pendingCode = ""
        pendingEmvCode = ""
        var recoveryState: AuthStep? = null
        when (e) {
            is AuthenticationFailedException -> {
                when {
                    // A failure after a biometric password flags a biometry and password update,
                    // unless the server has just moved on to an SMS challenge.
                    biometryPending && lastAuthResult !is ChallengeType.SmsChallenge -> {
                        loginUserManager.updateBiometrySuggestion(shouldSuggest = true)
                        userParameters.shouldSuggestPasswordUpdate = true
                    }
                }
                // Only AuthenticationFailedException can yield a recovery step. Any other error
                // also drops the TPP parameters.
                recoveryState = mapAuthFailure(failure = e)
            }
            else -> tppParameters = null
        }
        // failedStep is set only when checkStateInvariant posted Connecting before the failure;
        // otherwise it is null.
        val cancelledState = currentState() as? AuthStep.Connecting
        // For example, a rejected SMS code whose nextStep is again an SmsChallenge gives
        // Error(recoverable = true) followed immediately by InputOtpSms.
        val errorStep =
            AuthStep.Error(error = e, recoverable = recoveryState != null, failedStep = cancelledState?.connectionType)
        errorState = errorStep
        postState(step = errorStep)
        // The recovery step is posted right after the Error, so observers see both in order.
        // errorState keeps the Error for getErrorMessage.
        recoveryState?.let { postState(step = it) }
        shouldSkipBiometry = false
    }

    /**
     * Resets without the renewal flag and authenticates with the RENEWAL action, so no promo
     * prefetch is started.
     */
    fun renewSession() {
        resetLoginState()
        processAuthFlow(authStream = proceedWithAuthentication(action = TerminalRequest.ActionType.RENEWAL))
    }

    /**
     * Uses the size limits of the last password or change-password challenge, and the default
     * range for anything else.
     */
    fun getPasswordLengthRange(): Pair<Int, Int> =
        when (val result = lastAuthResult) {
            is ChallengeType.PasswordChallenge -> result.minSize to result.maxSize
            is ChallengeType.ChangePasswordChallenge -> result.minSize to result.maxSize
            else -> AuthSessionManager.DEFAULT_SIZE_RANGE
        }

    /**
     * Does nothing when the state is already Idle, and then the isRenewal argument is not applied
     * either. authMode, tppParameters, biometryPending and userParameters are left untouched.
     */
    fun resetLoginState(isRenewal: Boolean = false) {
        when {
            currentState() == AuthStep.Idle -> Unit
            else -> {
                password = ""
                lastAuthResult = null
                this@LoginUseCase.isRenewal = isRenewal
                pendingCode = ""
                pendingEmvCode = ""
                authToken = null
                errorState = null
                hasProfileChoice = false
                shouldSkipBiometry = false
                postState(step = AuthStep.Idle)
            }
        }
    }

    /**
     * Starts a normal login, leaving forgot-password mode, and goes through the maintenance and
     * bank gates.
     */
    fun startDefaultAuth() {
        setAuthMode(mode = PasswordResetPhase.DEFAULT)
        handleMaintenance()
    }

    /**
     * Only from BiometryReset. It reposts the wrapped password step with biometry disabled, so the
     * user types the password.
     */
    fun retryFromError() {
        val retrying = currentState() as? AuthStep.BiometryReset
        when {
            retrying != null ->
                postState(
                    step = retrying.passwordState.copy(shouldUseBiometry = false),
                )
        }
    }

    /**
     * Resets first so nothing from a previous attempt leaks in. The token and mode are set before
     * the branches, which read them.
     */
    fun startLogin(
        userId: String?,
        secondaryIdentifier: String?,
        sessionToken: String?,
        shouldRestoreLogin: Boolean,
        authenticationMode: PasswordResetPhase?,
    ) {
        resetLoginState()
        authToken = sessionToken
        authMode = authenticationMode ?: PasswordResetPhase.DEFAULT
        when {
            // Restoring with saved users shows the saved-user list (Expired), where
            // loginWithUserId continues.
            shouldRestoreLogin && loginUserManager.hasStoredUsers() ->
                postState(step = AuthStep.Expired)
            // With a session token, identification is skipped and authentication starts directly.
            hasAuthToken() -> {
                processAuthFlow(
                    authStream = proceedWithAuthentication(action = TerminalRequest.ActionType.AUTHENTICATION),
                )
            }
            else ->
                userId
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        // A blank id such as "  " counts as missing and leads to startNewLogin.
                        startLoginForUser(
                            id = it,
                            secondaryIdentifier = secondaryIdentifier,
                        )
                    } ?: startNewLogin()
        }
    }

    /**
     * Only stores the password and posts Retrying; nothing is sent until checkStateInvariant
     * replays the last challenge.
     */
    fun submitPassword(
        pwd: String,
        fromBiometry: Boolean = false,
    ) {
        this.password = pwd
        biometryPending = fromBiometry
        postState(step = AuthStep.Retrying)
        shouldSkipBiometry = false
    }

    /**
     * A saved user restores its stored parameters; otherwise a new object holds just the id.
     */
    fun startLoginForUser(
        id: String,
        secondaryIdentifier: String?,
    ) {
        val cachedUser = loginUserManager.findUser(id, secondaryIdentifier)
        userParameters = cachedUser ?: UserParameters(userId = id)
        when {
            // In forgot-password mode the environment's bank code overrides the user's, and the
            // maintenance and bank gates are skipped.
            authMode == PasswordResetPhase.FORGOT_PASSWORD_WITH_SECURPASS -> {
                userParameters.bankCode =
                    pulsarConf.environment.bankCode ?: userParameters.bankCode
                startLoginRaw()
            }
            else -> handleMaintenance()
        }
    }

    fun onBankSelected(
        bankId: String,
        bankCode: String,
    ) {
        userParameters.bankId = bankId
        userParameters.bankCode = bankCode
        // the bank configurator applies the environment's bank, as for a saved user's bank code
        pulsarConf.environment = pulsarConf.environment.copy(bankCode = bankCode)
        // Unlike startLoginRaw, there is no try/catch here, so an exception from onAction reaches
        // the caller.
        legacyConfigurationHelper.onAction()
        submitUserId()
    }

    /**
     * Posts ValidatingEmail, a state accepted by checkStateInvariant and also matched by
     * getAuthFailureMessage.
     */
    fun submitEmailCode(emailCode: String) {
        pendingCode = emailCode
        postState(step = AuthStep.ValidatingEmail)
    }

    /**
     * EmvCodeSubmitted is both a replay state and the marker getTitleResId uses for an invalid EMV
     * code.
     */
    fun submitEmvCode(code: String) {
        pendingEmvCode = code
        postState(step = AuthStep.EmvCodeSubmitted)
    }

    /**
     * Stores the identifier before the flow starts, so the auth request built later includes it.
     * Loading is posted immediately.
     */
    fun submitSecondaryIdentifier(secondaryIdentifier: String) {
        userParameters.loginConfiguration.secondaryIdentifier = secondaryIdentifier
        val stream = startLoginFlow(action = TerminalRequest.ActionType.AUTHENTICATION)
        processAuthFlow(authStream = stream)
    }

    /**
     * Continues after ClientTypeSelection with the stored secondary identifier. For CE-net clients
     * this may submit that identifier directly.
     */
    fun selectServiceType(type: ServiceType) {
        val stream =
            startServiceAuth(
                serviceType = type,
                secondaryIdentifier = userParameters.loginConfiguration.secondaryIdentifier,
            )
        processAuthFlow(authStream = stream)
    }

    /**
     * The SMS submission uses Processing as its submitted state; getAuthFailureMessage treats it
     * like the email step.
     */
    fun submitSmsCode(smsCode: String) {
        pendingCode = smsCode
        postState(step = AuthStep.Processing)
    }

    /**
     * Kept across resetLoginState. It is cleared by handleError, handleRedirect,
     * clearSessionForBiometry and logOutSession. While set, it skips SSO and customer synthesis
     * and is sent in the auth params.
     */
    fun setTppParameters(tppParameters: TppParameters) {
        this.tppParameters = tppParameters
    }

    fun loginWithUserId(userId: String, isRenewal: Boolean) {
        // Only an Expired (saved users shown) or InputUser state may start a login by user id; the check compares
        // classes only.
        val allowedTransitions =
            listOf(
                AuthStep.Expired,
                AuthStep.InputUser(),
            ).map { it.javaClass }
        val currentState = currentState()
        if (currentState?.javaClass !in allowedTransitions) {
            val message = "Invalid state ${currentState()?.javaClass} is not in the allowed list: $allowedTransitions"
            val errorStep =
                AuthStep.Error(error = RuntimeException(message), recoverable = false, failedStep = currentState())
            errorState = errorStep
            postState(step = errorStep)
        } else {
            // The renewal flag is set only after the check passes. persistSession reads it once
            // login succeeds.
            this@LoginUseCase.isRenewal = isRenewal
            saveUserAndProceed(
                userId = userId,
            )
        }
    }

    fun observeBiometry(): PromptBundle {
        // Clearing cancels every in-flight auth stream and the previous biometric subscription, so
        // only one biometric subscription is active after each call.
        disposables.clear()
        disposables.add(
            biometricManager.biometricState.subscribe(
                ::processBiometryChange,
            ),
        )
        return biometricManager.createAuthenticationPrompt()
    }

    /**
     * When the password did not come from biometry, the server session is cleared in the
     * background and the flow returns to the user-id step.
     */
    fun requestBiometryIfNeeded() {
        when {
            !biometryPending -> {
                clearSessionForBiometry().subscribeWithScheduler(scheduler.ioScheduler())
                postState(step = AuthStep.InputUser())
            }
        }
    }

    /**
     * The SecurPassSet step records whether the forgot-password path was chosen;
     * checkStateInvariant reads that flag when it replays.
     */
    fun showSecurPassConfirmation(useForgotPassword: Boolean) {
        postState(step = AuthStep.SecurPassSet(useForgotPassword))
    }

    /**
     * Asks the session manager for its auth steps and routes the reply through processAuthResult
     * like any other challenge.
     */
    fun startLogoutFlow() {
        processAuthFlow(authStream = sessionManager.getAuthSteps())
    }

    /**
     * Exposes the subject only as an Observable, so callers can observe the steps but cannot push
     * new ones.
     */
    val stateFlow: Observable<AuthStep>
        get() = stateStore

    fun startLoginAction() {
        processAuthFlow(authStream = proceedWithAuthentication())
    }

    fun logOutAndRedirect() {
        sessionManager.resetAuthManager()
    }

    /**
     * The session clear runs in the background, and the method always returns true.
     */
    fun handleBack(): Boolean {
        clearSessionForBiometry().subscribeWithScheduler(scheduler.ioScheduler())
        return true
    }

    /**
     * TPP parameters and the biometry suggestion are reset as soon as this is called. Only the
     * session clear waits for a subscriber.
     */
    fun clearSessionForBiometry(): Completable {
        tppParameters = null
        when {
            userParameters.shouldSuggestBiometry -> {
                userParameters.shouldSuggestBiometry = false
                loginUserManager.updateBiometrySuggestion()
            }
        }
        return sessionManager.clearSession()
    }

    /**
     * TPP parameters are dropped immediately. With a session token nothing is logged out and the
     * Completable completes at once.
     */
    fun logOutSession(): Completable {
        tppParameters = null
        return when {
            hasAuthToken() -> Completable.complete()
            else -> sessionManager.logout()
        }
    }

    /**
     * Reads the subject's latest value synchronously.
     */
    private fun currentState(): AuthStep? = stateStore.value

    val isBiometryPending: Boolean
        get() = biometryPending

    /**
     * Passed as shouldUseBiometry to the password prompts. It needs both the device biometry and
     * the user's biometric login preference.
     */
    val isAuthProvided: Boolean
        get() = biometricManager.isBiometryEnabled() && userParameters.shouldUseBiometryToLogin

    /**
     * handleConnected checks both redirect rules before the token, so a matching user is logged
     * out and redirected instead of entering a session.
     */
    private fun isRedirectPrivateUser(): Boolean =
        !userParameters.serviceType.isCompany &&
            pulsarConf.hasFeature(feature = LoginFeature.REDIRECT_PRIVATE_USERS)

    private fun isRedirectProfessionalUser(): Boolean =
        userParameters.serviceType.isCompany &&
            pulsarConf.hasFeature(
                feature = LoginFeature.REDIRECT_PROFESSIONAL_USERS,
            )

    /**
     * Bank selection is needed only when the feature is on and no bank code is known yet.
     */
    private fun requiresBankSelection(): Boolean =
        pulsarConf.hasFeature(feature = LoginFeature.REQUIRE_BANK_SELECTION) && userParameters.bankCode.isEmpty()

    private fun arePromosEnabled(): Boolean =
        pulsarConf.isNativeAdEnabled() && pulsarConf.isNewsOnboardingEnabled()

    /**
     * Customer synthesis loads only for a normal login: no session token, no TPP parameters, and
     * not the forgot-password flow.
     */
    fun shouldLoadCustomerSynthesis(): Boolean =
        !hasAuthToken() && !hasTppParameters() && !isForgotPasswordFlow()

    fun isForgotPasswordFlow(): Boolean =
        authMode == PasswordResetPhase.FORGOT_PASSWORD_WITH_SECURPASS

    private var tppParameters: TppParameters? = null

    /**
     * Set only by startLogin and cleared by resetLoginState. Its presence changes identification,
     * SSO, the last-connect fetch and logout behaviour.
     */
    private var authToken: String? = null

    // Track an in-flight error state (if any)
    private var errorState: AuthStep.Error? = null
    /**
     * Shared by the SMS and email paths. It is also cleared after Connected is posted.
     */
    private var pendingCode: String = ""

    fun hasAuthToken(): Boolean = authToken != null

    private fun hasTppParameters(): Boolean = tppParameters != null

    // Pull bank code, falling back on the brand configuration if needed
    private fun resolveBankCode(userId: String, userBank: String? = null): String {
        // A non-empty stored code is always returned as is. For example, with an empty stored
        // code, no environment code and userBank "X", the result is "X". If all are missing, the
        // code is derived from the userId.
        var bankCode = userParameters.bankCode
        if (bankCode.isNotEmpty().not()) {
            bankCode = pulsarConf.environment.bankCode
                ?: userBank
                ?: BankCodeResolver.fromUserId(userId = userId)
        }
        return bankCode
    }

    /**
     * Only a PasswordChallenge carries keypad keys; every other challenge, and null, gives null.
     */
    private fun ChallengeType?.getSecondaryItems(): List<Pair<String, String>>? =
        when (this) {
            is ChallengeType.PasswordChallenge -> keys
            else -> null
        }

    // Keeps the items matching no redirection rule, or all of them when none is left
    private fun List<SubscribeItem>.filterRedirectItems(): List<SubscribeItem> =
        filter {
            // Corporation items follow the professional redirect flag and all other items follow
            // the private flag. If both flags remove everything, the original list is kept, and
            // handleConnected's redirect checks apply after authentication.
            if (it.bpceCode == BpceCode.Corporation) {
                !pulsarConf.hasFeature(feature = LoginFeature.REDIRECT_PROFESSIONAL_USERS)
            } else {
                !pulsarConf.hasFeature(feature = LoginFeature.REDIRECT_PRIVATE_USERS)
            }
        }.ifEmpty { this }

    /**
     * Any code not listed, including Private, maps to PRIVATE.
     */
    private fun SubscribeItem.toServiceType(): ServiceType =
        when (bpceCode) {
            BpceCode.Professional -> ServiceType.PROFESSIONAL
            BpceCode.ProtectedPerson -> ServiceType.PROTECTED_PERSON
            BpceCode.PublicSector -> ServiceType.PUBLIC_SECTOR
            BpceCode.Corporation -> ServiceType.COMPANY
            BpceCode.LegalPerson -> ServiceType.LEGAL_PERSON
            else -> ServiceType.PRIVATE
        }

    /**
     * In-band status wins over reinstallation. Without either, the user waits for SecurPass
     * approval on another device.
     */
    private fun handleSecurPassStatus(
        isInband: Boolean,
        isReinstallation: Boolean,
        response: ChallengeType.CloudcardChallenge,
    ) {
        when {
            isInband -> postState(step = AuthStep.InputSecurPass(response.transactionId, response.fallback))
            isReinstallation -> postState(step = AuthStep.Dismissed)
            else -> postState(step = AuthStep.WaitSecurPass(response.friendlyName, response.fallback))
        }
    }

    // Configuration failures are reported as a non-critical error state
    private fun startLoginRaw() {
        // Catches exceptions thrown synchronously by configuration or by the start of
        // identification. The resulting Error does not set errorState, so getErrorMessage returns
        // null for it.
        try {
            legacyConfigurationHelper.onAction()
            submitUserId()
        } catch (e: Throwable) {
            postState(step = AuthStep.Error(error = e, recoverable = false, failedStep = null))
        }
    }

    /**
     * Loading is posted as soon as this is called. Digital parameters must load before
     * authentication, and the deferred maintenance check runs only after they have loaded.
     */
    private fun startLoginFlow(action: TerminalRequest.ActionType): Maybe<ChallengeType> {
        postState(step = AuthStep.Loading)
        return digitalParameterManager.loadDigitalParameters().andThen(
            createAuthenticationFlow(action = action),
        )
    }

    /**
     * A failed user-info call is replaced by an empty UserInfo, so login continues with whatever
     * fields stay unset.
     */
    private fun loadUserData(): Completable =
        userRepository
            .loadUserInfo()
            .onErrorReturn {
                UserInfo()
            }.subscribeOn(scheduler.ioScheduler())
            .doOnSuccess { user: UserInfo ->
                userParameters = userParameters.updateName(user)
                userParameters.authenticated = true
                userParameters.serviceType =
                    computeServiceType(
                        legalSituationLabel = user.legalSituationLabel,
                        legalSituationCode = user.legalSituationCode,
                    )
                // Company clients with no profile choice get the company label and initials on the
                // info tile. Everyone else gets the personal full name and initials.
                userParameters =
                    userParameters.updateInfoTile(
                        if (!hasProfileChoice && userParameters.isCompanyClient()) {
                            userParameters.labelCompanyName
                        } else {
                            userParameters.getFullName()
                        },
                        if (!hasProfileChoice && userParameters.isCompanyClient()) {
                            userParameters.initialsCompanyName
                        } else {
                            userParameters.initials
                        },
                    )
            }.flatMapCompletable {
                // Events are loaded only when the user report feature is on, and their failure is
                // ignored.
                when {
                    pulsarConf.loginFeature().isFeatureEnabled(LoginFeature.USER_REPORT) ->
                        userRepository
                            .loadEvents()
                            .onErrorComplete()
                    else -> Completable.complete()
                }
            }

    /**
     * A failed logout is ignored, so the redirection step is always posted once the logout call
     * ends.
     */
    private fun redirectAfterLogout(redirection: AuthStep) {
        disposables.add(
            sessionManager
                .logout()
                .onErrorComplete()
                .subscribe {
                    postState(
                        step = redirection,
                    )
                },
        )
    }

    /**
     * The TPP redirect URL is handed to the UI, then the TPP parameters are dropped.
     */
    private fun handleRedirect(redirectUrl: String) {
        postState(step = AuthStep.TppSuccess(redirect = redirectUrl))
        tppParameters = null
    }

    /**
     * Biometry is suggested only if a password was typed in this session. The identification is
     * saved only when one was obtained.
     */
    private fun persistIdentity() {
        isRenewal = false
        userParameters.shouldSuggestBiometry = password.isNotEmpty()
        loginUserManager.removeCurrentUserIfNeeded(force = true)
        userParameters.ident?.let {
            identRepository.saveIdentification(
                userParameters.userId,
                userParameters.bankCode,
                it,
            )
        }
    }

    /**
     * Emits synchronously on the calling thread. Error steps are also logged at error level with
     * their throwable.
     */
    private fun postState(step: AuthStep) {
        Timber.d("LoginUseCase state is $step $this")
        if (step is AuthStep.Error) {
            Timber.e(step.error)
        }
        stateStore.onNext(step)
    }

    // Returns the message of the pending error, if any, and clears it
    fun getErrorMessage(): Message? {
        val error = errorState
        return error?.run {
            // Known enrolment and failure messages map to fixed texts, and FAILED_AUTHENTICATION
            // goes through getAuthFailureMessage. Any other message is shown as is, and a null
            // message gives the generic error.
            when (val localizedMessage = error.error.localizedMessage) {
                "EnrollPasswordInvalidCharacter" ->
                    StringResources.resolve(resId = LoginStrings.invalidCharacter)
                "EnrollPasswordInvalidPassword" ->
                    StringResources.resolve(resId = LoginStrings.invalidPassword)
                "EnrollPasswordWrongPassword" ->
                    StringResources.resolve(resId = LoginStrings.wrongPassword)
                "EnrollPasswordInputMismatch" ->
                    StringResources.resolve(resId = LoginStrings.inputMismatch)
                "EnrollPasswordTooShortPassword",
                "EnrollPasswordTooLongPassword",
                "EnrollCertificateUnauthorizedNotification",
                "EnrollCertificateOutOfValidityPeriodNotification",
                "EnrollCertificateRevokedNotification",
                "EnrollCertificateBusinessInvalidNotification",
                "EnrollCertificateInvalidNotification",
                ->
                    StringResources.resolve(resId = LoginStrings.enrollError)
                "EnrollPasswordAscOrDescPassword" ->
                    StringResources.resolve(resId = LoginStrings.ascOrDescPassword)
                "EnrollPasswordCharacterRepetition" ->
                    StringResources.resolve(resId = LoginStrings.characterRepetition)
                "EnrollPasswordBlacklistedPassword" ->
                    StringResources.resolve(resId = LoginStrings.blacklistedPassword)
                "EnrollPasswordAlreadyUsedPassword" ->
                    StringResources.resolve(resId = LoginStrings.alreadyUsedPassword)
                "FALLBACK_INTERNAL_ERROR" ->
                    StringResources.resolve(resId = LoginStrings.genericError)
                "FAILED_AUTHENTICATION" ->
                    getAuthFailureMessage()
                else ->
                    localizedMessage?.let { message -> StringResources.fromText(message) }
                        ?: StringResources.resolve(resId = LoginStrings.genericError)
            }
        }.also {
            // Runs even when there was no error, so one call consumes the pending error.
            errorState = null
        }
    }

    /**
     * Connected carries shouldSkipBiometry. The OTP buffer is cleared once the session is
     * established.
     */
    private fun emitAuthenticatedState() {
        postState(step = AuthStep.Connected(shouldSkipBiometry))
        pendingCode = ""
    }

    /**
     * Subscribed from loadUserSession's doOnComplete and not awaited, so its outcome never affects
     * login.
     */
    private fun loadLoginRepositoryData(): Completable =
        when {
            // The user's last connection is recorded only when enabled, without a session token
            // and outside the forgot-password flow; failures are ignored.
            LoginFeatureConfig.isLastConnectEnabled(pulsarConf) &&
                !hasAuthToken() &&
                !isForgotPasswordFlow() -> loginRepository.fetchLastConnect().onErrorComplete()
            else -> Completable.complete()
        }

    /**
     * Failures are ignored, so the chained SSO login observable still runs.
     */
    private fun getCustomerSynthesisData(): Completable =
        customerSynthesisViewManager.fetchCustomerData().onErrorComplete()

    /**
     * Used when checkStateInvariant replays a change-password challenge. The stored password is
     * key-decoded the same way as in handlePasswordChallenge.
     */
    private fun resubmitCodeChallenge(challenge: ChallengeType.ChangePasswordChallenge) {
        processAuthFlow(
            authStream =
                sessionManager.sendCredentials(
                    credentials =
                        AuthMethod.Password(
                            password =
                                decodePassword(
                                    password = password,
                                    keys = challenge.keys,
                                ),
                        ),
                ),
        )
    }

    /**
     * The defer delays the maintenance check until subscription, which in startLoginFlow is after
     * the digital parameters complete.
     */
    private fun createAuthenticationFlow(action: TerminalRequest.ActionType): Maybe<ChallengeType> =
        Maybe.defer {
            resolveAuthState(action = action)
        }

    /**
     * Central dispatch for every server reply. The challenge is stored first so that replays and
     * error mapping see it. Unlike the replay in checkStateInvariant, a change-password challenge
     * here only prompts for a new password, and a Cloudcard challenge first checks the SecurPass
     * status.
     */
    private fun processAuthResult(authResult: ChallengeType?) {
        lastAuthResult = authResult
        // A null reply or an unlisted challenge type changes nothing, so the last posted step
        // stays.
        when (authResult) {
            ChallengeType.IdentifierChallenge -> authenticateUser()
            is ChallengeType.LoginPasswordChallenge -> handlePasswordLogin(authResult)
            is ChallengeType.PasswordChallenge -> handlePasswordChallenge(authResult)
            is ChallengeType.ChangePasswordChallenge -> handleCodeChallenge(authResult)
            is ChallengeType.SmsChallenge -> handleSmsLogin(authResult)
            is ChallengeType.EmailChallenge -> handleEmailLogin(authResult)
            is ChallengeType.CloudcardChallenge -> computeSecurPassResult(authResult)
            is ChallengeType.SuccessChallenge -> handleConnected(authResult)
            is ChallengeType.EmvChallenge -> handleEmvLogin(authResult)
            else -> Unit
        }
    }
}
