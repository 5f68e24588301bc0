/*
 * Runs a multi-step login transaction and turns each server step into a ChallengeType for the
 * caller. authenticate builds the authorize request, starts a transaction and stores the
 * parameters and latest transaction in a BehaviorSubject-backed session state. login reads the
 * current factor from that state, may poll for out-of-band approval, submits the credential and
 * maps the next step. When a transaction carries a SAML post, it is consumed, and the returned
 * location yields a code, a token or an error. authenticate must run before login or disconnect,
 * and saveToken ends the session by clearing both params and state.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.AbstractPaddingSource
import fr.lantabex.pulsar.sdk.authentication.datasource.AuthenticationApiClient
import fr.lantabex.pulsar.sdk.authentication.datasource.TransactionDataSource
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationFailedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationLockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationServerException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationTemporaryLockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.FallBackException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.GenericAuthenticationException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.IcgException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.NoPluginException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.SecurpassInactiveException
import fr.lantabex.pulsar.sdk.authentication.datasource.request.AuthFactor
import fr.lantabex.pulsar.sdk.authentication.datasource.request.EmptyAuthFactor
import fr.lantabex.pulsar.sdk.authentication.datasource.request.Emv
import fr.lantabex.pulsar.sdk.authentication.datasource.request.GsuSession
import fr.lantabex.pulsar.sdk.authentication.datasource.request.Identifier
import fr.lantabex.pulsar.sdk.authentication.datasource.request.InitGsu
import fr.lantabex.pulsar.sdk.authentication.datasource.request.OtpEmail
import fr.lantabex.pulsar.sdk.authentication.datasource.request.OtpSms
import fr.lantabex.pulsar.sdk.authentication.datasource.request.Password
import fr.lantabex.pulsar.sdk.authentication.datasource.request.PasswordLookup
import fr.lantabex.pulsar.sdk.authentication.datasource.response.AuthenticationFactor
import fr.lantabex.pulsar.sdk.authentication.datasource.response.IcgTransaction
import fr.lantabex.pulsar.sdk.authentication.datasource.response.InitAuthResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.Response
import fr.lantabex.pulsar.sdk.authentication.datasource.response.Step
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.VirtualKeyboard
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WaitingStatus
import timber.log.Timber
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Gère la session d'authentification SAML/OIDC.
 */
class AuthSessionManager(
    private val asCaller: AuthenticationApiClient,
    private val icgCaller: TransactionDataSource,
    private val config: AppConfiguration,
    private val cipher: AbstractPaddingSource,
    private val scheduler: SchedulerProvider,
    private val urlNormalizer: RedirectUrlParser,
    private val terminalIdProvider: AuthenticatorRegistry,
    private val airshipWrapper: Storage,
    private val brand: String,
    private val packageName: String
) : AuthenticationService {

    /**
     * Defaults used by parseSizeRange when the factor gives no size bounds.
     */
    companion object {
        /**
         * Used as the upper bound when only a minimum size is sent, so min "4" gives the range 4
         * to 8.
         */
        const val DEFAULT_MAX_SIZE = 8
        val DEFAULT_SIZE_RANGE = 8 to 8
    }

    /**
     * Replaced by a new subject on every authenticate call and set back to null by saveToken; null
     * means login and disconnect fail with IllegalStateException.
     */
    private var sessionState: BehaviorSubject<SessionState>? = null
    /**
     * Read later by handleSamlResponse for the redirect URI and by parseErrorUrl for the purpose,
     * so it must outlive the SAML round trip until saveToken.
     */
    private var currentParams: AuthentParams? = null
    /**
     * Despite its name, works as a stop flag for Securpass polling: true (set by clearSession)
     * ends waitForSecurpass, and login resets it to false before submitting.
     */
    private val loading = BehaviorSubject.createDefault(false)
    /**
     * Both keys are looked up in the fragment query of an error redirect by parseErrorUrl.
     */
    private val errorDescriptionKey = "error_description"
    private val errorUriKey = "error_uri"

    /**
     * Pairs the request parameters with the latest transaction; updateTransaction and recordError
     * replace it with new copies rather than mutating it.
     */
    internal data class SessionState(
        val params: AuthentParams?,
        val transaction: IcgTransaction?
    )

    /**
     * clearSession first raises the stop flag so any pending Securpass poll ends, then the current
     * transaction is confirmed, stored and mapped to a challenge. Errors are mapped to
     * FallBackException. mapStep2 also calls this when a virtual keyboard step offers a fallback
     * factor.
     */
    override fun connect(): Maybe<ChallengeType> = clearSession().let {
        icgCaller.confirmTransaction(sessionState?.getValue()?.transaction)
            .doOnSuccess(::updateTransaction)
            .flatMapMaybe(::mapStep)
    }.mapError { FallBackException() }

    /**
     * Starts a fresh transaction: the authorize request is initialised, passed to the transaction
     * source with the web SSO prefix, and the resulting transaction is pushed into a new session
     * subject before its step is mapped.
     */
    override fun authenticate(authentParams: AuthentParams): Maybe<ChallengeType> {
        // Created empty, so a login subscribed before the transaction arrives waits on
        // firstOrError until onNext or onError reaches this subject.
        val dc = BehaviorSubject.create<SessionState>()
        sessionState = dc
        currentParams = authentParams
        return buildAuthUrl(authentParams)
            .flatMap { icgCaller.requestAuthentication(it, authServerConfig().webSsoPrefix) }
            .flatMap {
                // Any response other than an IcgTransaction is handed to unexpectedResponse
                // instead of being stored.
                when (it) {
                    is IcgTransaction -> Single.just(it)
                    else -> null
                } ?: icgCaller.unexpectedResponse()
            }
            .toMaybe()
            .doOnSuccess { dc.onNext(SessionState(authentParams, it)) }
            .doOnError { dc.onError(it) }
            .flatMap(::mapStep)
    }

    /**
     * Runs authenticate with parameters taken from the user configuration and the SSO protocol,
     * expecting the transaction to finish without an interactive challenge.
     */
    override fun fetchToken(): Maybe<TokenResponse> = authenticate(
        AuthentParams(
            cdetab = config.user.bankCode,
            description = null,
            rpssoParams = null,
            tokenContext = null,
            serviceType = config.user.serviceType,
            protocol = TerminalRequest.ActionType.SSO,
            authMode = config.user.getAuthMode(config.isFeatureEnabled(UserAccessFeature.FORCE_SIMPLE_AUTH_FACTOR)),
            pro = config.environment.envVariant,
            idTokenHint = null,
            loginHint = null
        )
    ).map {
        // Only a SuccessChallenge with a token passes; a SuccessChallenge holding only a code, or
        // any other challenge such as a password prompt, fails with
        // GenericAuthenticationException.
        if (it is ChallengeType.SuccessChallenge) {
            it.token ?: throw GenericAuthenticationException()
        } else {
            throw GenericAuthenticationException()
        }
    }

    /**
     * Cancels the current transaction and runs its response through handleSamlResponse, keeping
     * only completion or error.
     */
    override fun disconnect(): Completable {
        // Raises the stop flag before cancelling so an ongoing Securpass wait ends rather than
        // submitting after the cancel.
        clearSession()
        val state: Observable<SessionState> = sessionState
            ?: Observable.error(IllegalStateException("Authentication hasn't been initialized"))
        // Waits for the first session state, so it also fails if authenticate pushed an error into
        // the subject.
        return state.firstOrError().flatMapCompletable {
            icgCaller.cancelTransaction(sessionState?.getValue()?.transaction).toMaybe().flatMap {
                // A cancelled transaction without a response fails here with IllegalStateException
                // "Missing response".
                handleSamlResponse(checkNotNull(it.response) { "Missing response" })
            }.ignoreElement()
        }
    }

    /**
     * In the isTwoAndRemote mode the transaction is deleted on the server and the token argument
     * is not used; otherwise the token is revoked with the authorization server.
     */
    override fun loadToken(token: String): Completable = if (config.isTwoAndRemote) {
        icgCaller.deleteTransaction()
    } else {
        asCaller.revokeToken(token)
    }

    override fun refreshToken(): Completable {
        return icgCaller.ensureAuthenticated()
    }

    /**
     * Resolves the current factor from session state, optionally waits for Securpass approval,
     * then submits the credential. Errors are first recorded into the state and then mapped by
     * mapError.
     */
    override fun login(credentials: AuthMethod): Maybe<ChallengeType> {
        // Clears the stop flag that clearSession or connect may have set, so waitForSecurpass can
        // poll again.
        loading.onNext(false)
        val state: Observable<SessionState> = sessionState ?: notInitializedError()
        return findAuthFactor(state).toMaybe().flatMap { waitIfNeeded(credentials, it) }
            .doOnError { recordError(it, sessionState) }
            .onErrorResumeNext(::mapError)
    }

    /**
     * In isTwoAndRemote mode, the obtained tokens are registered for a GSU session; otherwise
     * nothing is sent.
     */
    override fun saveToken(token: TokenResponse): Completable {
        val gsu = config.isTwoAndRemote
        return if (gsu) {
            // concatArray subscribes in order, so postGsuSession starts only after initGsuSession
            // completes and is skipped if it fails.
            Completable.concatArray(
                icgCaller.initGsuSession(
                    InitGsu(brand, sessionState?.getValue()?.params?.description, token.idToken, terminalIdProvider.getTerminalId())
                ),
                icgCaller.postGsuSession(GsuSession(token.oauthToken, authServerConfig().dsp2Credentials.value, config.environment.coreConfig.urlAuthentServer))
            )
        } else {
            Completable.complete()
        }.doFinally {
            currentParams = null
            sessionState = null
        }
    }

    /**
     * Only sets the stop flag; the session state and params are left in place.
     */
    override fun clearSession() {
        loading.onNext(true)
    }

    private fun authServerConfig() = config.authenticationConfig

    private fun notInitializedError() = Observable.error<SessionState>(IllegalStateException("Init hasn't been called"))

    /**
     * Only a CloudCard credential with usePolling waits for approval first; if that wait ends
     * empty because the stop flag was raised, flatMap produces nothing and no factor is submitted.
     */
    private fun waitIfNeeded(
        credentials: AuthMethod,
        validationUnit: Pair<String, AuthenticationFactor>
    ): Maybe<ChallengeType> = if (credentials is AuthMethod.CloudCard && credentials.usePolling) {
        waitForSecurpass(validationUnit.second).flatMap {
            sendAuthentication(credentials, validationUnit)
        }
    } else {
        sendAuthentication(credentials, validationUnit)
    }

    // After the asynchronous delay, polls the waiting status and keeps the first success
    private fun waitForSecurpass(factor: AuthenticationFactor): Maybe<WaitingStatus> = Observable.combineLatest(
            Observable.interval(
                factor.asynchronousWaitingTimeInMs,
                TimeUnit.MILLISECONDS,
                scheduler.ioScheduler()
            ), loading, BiFunction<Long, Boolean, Boolean> { _, stopped -> stopped }
        )
        .takeWhile { loading -> !loading }
        .flatMap {
            // combineLatest emits on each interval tick and on each loading change, and every
            // emission after takeWhile triggers a status poll; for example a 2000 ms wait with a
            // 60 s lifetime allows about 30 polls before the timeout error.
            icgCaller.pollWaitingStatus().toObservable()
        }
        .filter { it == WaitingStatus.SUCCESS }
        .firstElement()
        .timeout(factor.requestTimeToLiveInS, TimeUnit.SECONDS, scheduler.ioScheduler())

    /**
     * Keeps the stored params and swaps in the new transaction; does nothing when no session
     * exists or the subject has no value yet.
     */
    private fun updateTransaction(transaction: IcgTransaction) {
        sessionState?.getValue()?.let { state ->
            sessionState?.onNext(SessionState(state.params, transaction))
        }
    }

    /**
     * An IcgException carries the step the server moved to, so it is written into the stored
     * transaction and the next findAuthFactor sees the new factor; other errors leave the state
     * unchanged.
     */
    private fun recordError(error: Throwable, state: BehaviorSubject<SessionState>?) {
        if (error is IcgException && state != null) {
            val current = state.getValue()
            if (current != null) {
                val transaction = current.transaction
                state.onNext(current.copy(transaction = transaction?.copy(step = error.step)))
            }
        }
    }

    /**
     * Reads the first session state and returns the validation unit id with its factor, optionally
     * filtered by type; absent factors fail with IllegalStateException.
     */
    private fun findAuthFactor(
        transaction: Observable<SessionState>,
        type: String? = null
    ): Single<Pair<String, AuthenticationFactor>> {
        // firstOrError waits for the subject's first item, so it also propagates an error pushed
        // by authenticate.
        return transaction.firstOrError()
            .map { sessionState ->
                val validationUnit = sessionState.transaction?.step?.validationUnits?.findFactor(type)
                if (validationUnit != null) validationUnit else throw IllegalStateException("No authentication factor found")
            }
    }

    /**
     * A transaction carrying a SAML post ends the flow through handleSamlResponse; otherwise its
     * step is mapped to the next challenge. The added callbacks only log.
     */
    private fun mapStep(transaction: IcgTransaction): Maybe<ChallengeType> {
        val step = if (transaction.response?.samlPost != null) {
            handleSamlResponse(transaction.response)
        } else {
            mapStep2(transaction.step)
        }
        val message = "transaction: $transaction"
        return step
            .doOnSuccess { Timber.i("[ICG_STEP] Success with message $message") }
            .doOnError { Timber.e("[ICG_STEP] Error $it with message $message") }
            .doOnComplete { Timber.i("[ICG_STEP] Complete $step with message $message") }
    }

    /**
     * Chooses between downloading a virtual keyboard, switching to the fallback via connect, and
     * the plain factor mapping.
     */
    private fun mapStep2(step: Step?): Maybe<ChallengeType> {
        val factor = step?.validationUnits?.findFactor()?.second
        val virtualKeyboard = factor?.virtualKeyboard

        return when {
            // The keyboard path applies only to PASSWORD and PASSWORD_ENROLL factors whose
            // keyboard has an external media URL; all other factors go to mapFactorToStep.
            factor != null && virtualKeyboard != null &&
                (factor.type == "PASSWORD" || factor.type == "PASSWORD_ENROLL") &&
                virtualKeyboard.externalRestMediaApiUrl != null -> {
                // if we have a virtual keyboard we retrieve it
                if (step!!.phase!!.fallbackFactorAvailable == true) {
                    // When a fallback factor is available, the keyboard is not fetched and the
                    // transaction is confirmed again through connect.
                    connect()
                } else {
                    retrieveVirtualKeyboard(virtualKeyboard, factor)
                }
            }

            else -> mapFactorToStep(factor, step?.phase?.fallbackFactorAvailable)
        }
    }

    /**
     * Turns the final response into a result: a locked status becomes an error, otherwise the SAML
     * post is exchanged for a redirect location that is classified.
     */
    private fun handleSamlResponse(response: Response): Maybe<ChallengeType> {
        // A locked account with an unlocking date gives a temporary lock error; without one the
        // lock is reported as permanent.
        return if (response.status == "AUTHENTICATION_LOCKED") {
            Maybe.error(
                if (response.unlockingDate != null) {
                    AuthenticationTemporaryLockedException(response.unlockingDate)
                } else {
                    AuthenticationLockedException()
                }
            )
        } else {
            // The redirect URI from the RP SSO params wins over the configured redirect URL, and
            // the same URI drives the first branch below.
            asCaller.consumeSamlResponse(
                response.samlPost,
                currentParams?.rpssoParams?.redirectUri ?: authServerConfig().redirectUrl
            )
                .toMaybe()
                .map {
                    Timber.d("Location received")
                    // Order matters: a location starting with the RP SSO redirect URI is returned
                    // as is, then a location with a code yields that code, then an error URL is
                    // thrown, and anything else is read as a token in the fragment.
                    when {
                        currentParams?.rpssoParams?.redirectUri?.let { s -> it.startsWith(s) } == true -> {
                            ChallengeType.SuccessChallenge(redirectUrl = it)
                        }
                        urlNormalizer.hasCode(it) -> {
                            ChallengeType.SuccessChallenge(code = urlNormalizer.getCode(it), redirectUrl = it)
                        }
                        else -> if (isErrorUrl(it)) {
                            throw parseErrorUrl(it)
                        } else {
                            ChallengeType.SuccessChallenge(
                                token = TokenResponse(urlNormalizer.extractFragmentUrl(it)),
                                redirectUrl = it
                            )
                        }
                    }
                }
        }
    }

    private fun isErrorUrl(url: String) = url.contains("#error")

    /**
     * Pairs the credential with the validation unit, submits it against the stored transaction,
     * stores the returned transaction, completes a pending enrollment and maps the resulting step;
     * errors are recorded and mapped here and pass unchanged through login's mapError, which
     * leaves exceptions other than IcgException as they are.
     */
    private fun sendAuthentication(
        credentials: AuthMethod,
        validationUnit: Pair<String, AuthenticationFactor>
    ): Maybe<ChallengeType> = buildAuthFactor(credentials, validationUnit)
        .let { factor ->
            icgCaller.submitAuthFactor(
                authData = factor,
                transaction = sessionState?.getValue()?.transaction
            ).toMaybe()
                .doOnSuccess { updateTransaction(it) }
                .flatMap(::enrollOrPass)
                .flatMap(::mapStep)
        }
        .doOnError { recordError(it, sessionState) }
        .onErrorResumeNext(::mapError)

    /**
     * After a PASSWORD_ENROLL factor reaches the POST_ENROLLMENT inner step, an empty factor is
     * submitted at once so the caller receives the step after enrollment; every other transaction
     * passes through unchanged.
     */
    private fun enrollOrPass(transaction: IcgTransaction): Maybe<IcgTransaction> {
        val validationUnit = transaction.step?.validationUnits?.findFactor()
        val factorType = validationUnit?.second?.type

        return if (validationUnit != null && ("PASSWORD_ENROLL" == factorType) &&
            "POST_ENROLLMENT" == transaction.step!!.phase!!.innerStep
        ) {
            icgCaller.submitAuthFactor(
                validationUnit.first to EmptyAuthFactor(validationUnit.second),
                sessionState?.getValue()?.transaction
            ).toMaybe()
        } else Maybe.just(transaction)
    }

    /**
     * Copies the configured authorize parameters into a new map, so the configuration is not
     * modified, then adds fields for one of three contexts: RP SSO params, token context, or the
     * default context.
     */
    private fun buildAuthParams(params: AuthentParams): MutableMap<String, String> {
        // toMutableMap returns a LinkedHashMap, so removing and re-adding redirect_uri below also
        // moves it to the end of the parameters.
        val authParams = config.authenticationConfig.authorizeParameters.toMutableMap()
        params.loginHint?.let { authParams["login_hint"] = it.normalizeLogin() }
        authParams["cdetab"] = params.cdetab
        if (params.rpssoParams != null) {
            //rpsso context
            authParams["client_id"] = params.rpssoParams.clientId
            authParams["response_type"] = "code"
            authParams["display"] = "touch"
            authParams["bpcesta"] = buildBpcesta(params)
            authParams.remove("redirect_uri")
            authParams["redirect_uri"] = params.rpssoParams.redirectUri
        } else if (params.tokenContext != null) {
            //rpsso token context
            authParams["client_id"] = params.tokenContext.clientId
            authParams["response_type"] = "code"
            authParams["display"] = "touch"
            authParams["bpcesta"] = buildBpcesta(params)
        } else {
            //rep context
            params.idTokenHint?.let { authParams["id_token_hint"] = it }
                ?: authParams.set(
                    "claims",
                    buildUserInfoClaims(config.isFeatureEnabled(UserAccessFeature.RPSSO_WITH_TOKEN))
                )
            // In the default context, a supplied id token hint replaces the claims parameter;
            // claims are requested only when there is no hint.
            authParams["bpcesta"] = buildBpcesta(params)
            authParams["display"] = "touch"
            authParams["client_id"] = config.authenticationConfig.dsp2Credentials.value
        }
        return authParams
    }

    /**
     * The authorize URL comes from the RP SSO params when present, otherwise from the
     * configuration.
     */
    private fun buildAuthUrl(authentParams: AuthentParams): Single<InitAuthResponse> {
        val url = (authentParams.rpssoParams?.uri ?: authorizeUrl(config)).parseUrl()
        val params = buildAuthParams(authentParams)
        // The state parameter is sent only when the RP SSO params carry one.
        authentParams.rpssoParams?.state?.let { params["state"] = it }
        return asCaller.initAuth(url, params)
    }

    /**
     * Serialises device, brand, mode and feature information into the bpcesta parameter through
     * TerminalRequest.toString; a missing description becomes an empty ecrId.
     */
    private fun buildBpcesta(params: AuthentParams) = TerminalRequest(
        bankCode = params.cdetab,
        ecrId = params.description ?: "",
        terminalId = terminalIdProvider.getTerminalId(),
        appType = TerminalRequest.AppType.REST,
        serviceType = params.serviceType,
        brand = brand,
        authMode = params.authMode,
        actionType = params.protocol,
        securPassInbandStatus = params.authentMode,
        envVariant = params.pro,
        phase = params.purpose,
        channelId = airshipWrapper.getChannelId(),
        packageName = packageName,
        isTrustedDeviceActivated = config.isFeatureEnabled(FeatureFlag.TRUSTED_DEVICE_V2),
    ).toString()

    /**
     * Maps each credential kind to its request type, keyed by the validation unit id that the
     * server expects back; the when covers every AuthMethod subtype it lists.
     */
    private fun buildAuthFactor(
        credentials: AuthMethod,
        validationUnit: Pair<String, AuthenticationFactor>
    ): Pair<String, AuthFactor> {
        return when (credentials) {
            is AuthMethod.Login -> validationUnit.first to Identifier(
                credentials.login.normalizeLogin(),
                validationUnit.second
            )
            is AuthMethod.Password -> validationUnit.first to Password(
                if (validationUnit.second.virtualKeyboard != null) {
                    // With a virtual keyboard the password is sent as entered; without one it is
                    // encrypted first.
                    credentials.password
                } else {
                    encryptPassword(credentials)
                }, validationUnit.second
            )
            is AuthMethod.CloudCard -> validationUnit.first to EmptyAuthFactor(validationUnit.second)
            is AuthMethod.SMS -> validationUnit.first to OtpSms(credentials.otpSms, validationUnit.second)
            is AuthMethod.Email -> validationUnit.first to OtpEmail(credentials.otpEmail, validationUnit.second)
            is AuthMethod.EMV -> validationUnit.first to Emv(credentials.emvPassword, validationUnit.second)
            is AuthMethod.LoginPassword -> validationUnit.first to PasswordLookup(
                credentials.identifier.normalizeLogin(),
                credentials.password,
                validationUnit.second
            )
        }
    }

    /**
     * The encryption is keyed with the id of the stored transaction.
     */
    private fun encryptPassword(cred: AuthMethod.Password): String =
        cipher.encrypt(cred.password, sessionState?.getValue()?.transaction?.id ?: "")

    /**
     * Builds the challenge shown to the user from the factor type; a null fallback flag counts as
     * false.
     */
    private fun mapFactorToStep(factor: AuthenticationFactor?, fallback: Boolean?): Maybe<ChallengeType> {
        // With no factor, for example a step without validation units, the caller gets
        // EmptyChallenge rather than an error.
        if (factor == null) return Maybe.just<ChallengeType>(ChallengeType.EmptyChallenge)
        return when (factor.type) {
            "CLOUDCARD" -> ChallengeType.CloudcardChallenge(
                fallback ?: false,
                factor.cloudCardRequestId ?: "",
                factor.devices?.firstOrNull()?.friendlyName ?: ""
            )
            "PASSWORD" -> {
                // Size bounds come from the factor strings, e.g. minSize "6" and maxSize "8" give
                // a 6 to 8 range.
                val (min, max) = parseSizeRange(factor.minSize, factor.maxSize)
                ChallengeType.PasswordChallenge(min, max, fallback ?: false)
            }
            "PASSWORD_ENROLL" -> {
                val (min, max) = parseSizeRange(factor.minSize, factor.maxSize)
                ChallengeType.ChangePasswordChallenge(min, max)
            }
            "PASSWORD_LOOKUP" -> ChallengeType.LoginPasswordChallenge(
                fallback ?: false
            )
            "EMV" -> ChallengeType.EmvChallenge(
                fallback ?: false,
                EmvMode.fromMode(factor.mode),
                factor.challenge
            )
            "SMS" -> {
                val (min, max) = parseSizeRange(factor.minSize, factor.maxSize)
                ChallengeType.SmsChallenge(
                    factor.phoneNumber ?: "",
                    min,
                    max,
                    fallback ?: false
                )
            }
            "EMAIL" -> {
                // A blank or missing address from the server falls back to the user's configured
                // email.
                val (min, max) = parseSizeRange(factor.minSize, factor.maxSize)
                ChallengeType.EmailChallenge(
                    factor.emailAddress?.takeUnless { it.isBlank() }
                        ?: config.user.email,
                    min,
                    max,
                    fallback ?: false
                )
            }
            "IDENTIFIER" -> {
                ChallengeType.IdentifierChallenge
            }
            else -> {
                ChallengeType.EmptyChallenge
            }
        }.let { Maybe.just<ChallengeType>(it) }
    }

    /**
     * Builds the OIDC claims JSON for the default context, requesting the listed userinfo and
     * id_token claims with null values except auth_time, which is marked essential; extendedClaims
     * adds nine more userinfo claims.
     */
    fun buildUserInfoClaims(extendedClaims: Boolean): String {
        val stringBuilder = StringBuilder("")
        stringBuilder.append("{")
        stringBuilder.append("\"userinfo\":")
        stringBuilder.append("{")
        stringBuilder.append("\"pro\": null, \"cdetab\": null, \"authMethod\": null, \"authLevel\": null")
        if (extendedClaims) {
            stringBuilder.append(", \"dacsId\": null, \"last_login\": null, \"auth_time\": null, \"opsId\": null, \"appid\": null, \"userRef\": null, \"apidp\": null, \"env\": null, \"bpAttributeId\": null")
        }
        stringBuilder.append("},")
        stringBuilder.append("\"id_token\":")
        stringBuilder.append("{")
        stringBuilder.append("\"cdetab\":null,\"pro\":null,\"auth_time\":{\"essential\": true}, \"last_login\": null")
        stringBuilder.append("}")
        stringBuilder.append("}")
        return stringBuilder.toString()
    }

    /**
     * An IcgException becomes an AuthenticationFailedException that carries the challenge for the
     * server's next step, so the caller can show it with the message; other errors pass unchanged.
     */
    private fun mapError(error: Throwable): Maybe<ChallengeType> = if (error is IcgException) {
        mapStep2(error.step)
            .flatMap { step ->
                val phase = error.step!!.phase!!
                // The message is the previous result when present, else the first notification,
                // else a fixed default text.
                val message = if (!phase.previousResult.isNullOrEmpty()) {
                    phase.previousResult
                } else if (!phase.notifications.isNullOrEmpty()) {
                    phase.notifications[0]
                } else {
                    "Erreur lors de l'authentification"
                }
                Timber.d("Step error message $message")
                Maybe.error<ChallengeType>(AuthenticationFailedException(message, step, error))
            }
    } else {
        Maybe.error(error)
    }

    /**
     * defer makes the refresh call happen on each subscription instead of when this method runs.
     */
    fun getOfflineTokenFromServer(code: String): Single<TokenResponse> {
        return Single.defer {
            asCaller.refreshToken(code)
                .doOnError {
                    // An invalid_grant refusal clears the stored offline refresh token date; other
                    // errors leave it.
                    if ((it as? AuthenticationServerException)?.errorCode == "invalid_grant") {
                        config.user.offlineRefreshToken.date = null
                    }
                }
        }
    }

    /**
     * Reads error_uri and error_description from the fragment of an error redirect and picks the
     * exception in order: error URI, NoPlugin during forgotten-password-with-Securpass, NoPlugin,
     * described server error, generic server error.
     */
    fun parseErrorUrl(url: String): AuthenticationException {
        return try {
            val httpUrl = urlNormalizer.extractFragmentUrl(url)
            val errorUri = httpUrl.queryParameter(errorUriKey)
            val errorDescription = httpUrl.queryParameter(errorDescriptionKey)
            when {
                errorUri != null -> AuthenticationServerException(errorUri.parseUrl())
                // The same NoPlugin description is reported as SecurpassInactiveException only
                // during that password reset purpose, which is why this case precedes the plain
                // NoPlugin one.
                errorDescription?.contains("NoPlugin") == true && currentParams?.purpose == PasswordResetPhase.FORGOT_PASSWORD_WITH_SECURPASS -> SecurpassInactiveException()
                errorDescription?.contains("NoPlugin") == true -> NoPluginException()
                errorDescription != null -> AuthenticationServerException(errorMessage = errorDescription)
                else -> AuthenticationServerException()
            }
        } catch (e: Exception) {
            Timber.e(e, "Erreur lors du parsing de l'url d'erreur après authentification forte")
            AuthenticationServerException()
        }
    }

    /**
     * Deferred so the code exchange runs once per subscription.
     */
    fun getOfflineToken(code: String): Single<TokenResponse> {
        return Single.defer {
            asCaller.exchangeAuthCode(code)
        }
    }

    /**
     * Converts optional size strings: "4" and null give 4 to 8, null and "6" give 1 to 6, two
     * nulls give 8 to 8; a non-numeric string makes toInt throw NumberFormatException.
     */
    private fun parseSizeRange(min: String?, max: String?): Pair<Int, Int> =
        when {
            min != null && max != null -> min.toInt() to max.toInt()
            min != null && max == null -> min.toInt() to DEFAULT_MAX_SIZE
            min == null && max != null -> 1 to max.toInt()
            else -> DEFAULT_SIZE_RANGE
        }

    /**
     * Downloads the keyboard's image list, then each image's text one at a time with concatMap so
     * the pairs keep the server order, and builds a password or change-password challenge from
     * them; a password challenge here never offers a fallback.
     */
    private fun retrieveVirtualKeyboard(vk: VirtualKeyboard, factor: AuthenticationFactor): Maybe<ChallengeType> {
        return icgCaller.fetchVirtualKeyboardImages(vk)
            .flattenAsObservable { it }
            .concatMap { svkImage ->
                icgCaller.fetchText(svkImage.uri ?: "")
                    .map { image -> svkImage.value to image }
                    .toObservable()
            }
            .toList()
            .map { challengeImages ->
                val (minSize, maxSize) = parseSizeRange(factor.minSize, factor.maxSize)
                // Only PASSWORD gives a login challenge; PASSWORD_ENROLL, the other type that
                // reaches this method, gives a change-password challenge.
                if ("PASSWORD" == factor.type) {
                    ChallengeType.PasswordChallenge(minSize, maxSize, false, challengeImages)
                } else {
                    ChallengeType.ChangePasswordChallenge(
                        minSize,
                        maxSize,
                        challengeImages
                    )
                }
            }
            .toMaybe()
    }
}
