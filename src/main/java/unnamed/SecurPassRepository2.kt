/*
 * Implements the SecurPass enrolment steps by combining a backend service, an authenticator SDK
 * registry, a keyring service and the card repository. Backend requests carry the token from
 * ecrIdProvider and the bank code from the app configuration, and their responses are converted by
 * the mapper objects. Activation, OTP confirmation, factor registration, server initialisation and
 * cancellation are passed straight to the SDK. Only sendMetadata and sendPushToken chain two
 * steps, each waiting for the first step to complete before running the second.
 */
package unnamed

import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

internal class SecurPassRepository2(
    private val cardApi: CardRepository,
    private val authenticationFactorApi: SecurPassService,
    private val securPassSdk: AuthenticatorRegistry,
    private val securPassDao: KeyringService,
    private val terminalIdProvider: Labelled,
    private val ecrIdProvider: EcrIdProvider,
    private val config: AppConfiguration
) : KeyStoreWrapper {

    /**
     * This is a getter, so each read builds a new Single and reads the token and bank code at that
     * moment.
     */
    override val securPassStatus: Single<StartEnrolmentData>
        get() = authenticationFactorApi.startEnrolment(
            ecrIdProvider.getToken(),
            config.userParameters.bankCode
        ).map(SecurPassStartEnrolmentMapper::map)

    /**
     * Each read issues a new carousel request, and the list is converted inside map once the
     * response arrives.
     */
    override val cardsCarousel: Single<List<CardEntity2>>
        get() = cardApi.getCarouselViewsV2().map(CardCarouselMapper::map)

    /**
     * The token and terminal label are read when this method is called, not when the returned
     * Single is subscribed. A null friendlyName or controlToken goes into the request as null.
     */
    override fun startEnrolment(
        cardId: String,
        friendlyName: String?,
        controlToken: String?,
        enrolmentOriginCode: String,
        enrolmentOriginLabel: String
    ) = authenticationFactorApi.requestEnrolment(
        EnrolmentRequest(
            terminalIdProvider.label,
            ecrIdProvider.getToken(),
            config.userParameters.bankCode,
            cardId,
            friendlyName,
            controlToken,
            enrolmentOriginCode,
            enrolmentOriginLabel
        )
    ).map(SecurPassEnrolmentMapper::map)

    override fun checkPan(pan: String) =
        authenticationFactorApi.fetchPanDisplay(pan)

    override fun activate(activationCode: String, activationLink: String): Single<SecurPassTransaction> =
        securPassSdk.activate(
            activationCode = activationCode,
            activationLink = activationLink
        )

    override fun verifyOtp(
        otp: String,
        transactionId: String,
        activationCode: String,
        activationLink: String
    ): Completable =
        securPassSdk.confirmOtp(
            otp = otp,
            transactionId,
            activationCode,
            activationLink
        )

    /**
     * The PIN is encoded with String.toByteArray, which uses UTF-8, and registered for the
     * transaction as a PIN_SRP factor.
     */
    override fun enrolPin(pin: String, transactionId: String) =
        securPassSdk.registerAuthenticatorFactor(
            transactionId,
            pin.toByteArray(),
            AuthenticationMethod.PIN_SRP
        )

    /**
     * Same registration as enrolPin, but the public key bytes are passed unchanged under
     * FINGER_DEVICE.
     */
    override fun enrolFingerprint(publicKey: ByteArray, transactionId: String) =
        securPassSdk.registerAuthenticatorFactor(
            transactionId,
            publicKey,
            AuthenticationMethod.FINGER_DEVICE
        )

    /**
     * The finalizeEnrolment Single is built at call time, but andThen subscribes to it only after
     * initServer completes. If initServer fails, finalize is never requested and that error is
     * emitted instead.
     */
    override fun sendMetadata(
        securpassId: String,
        securPassFriendlyName: String,
        activationLink: String
    ) = securPassSdk.initServer(activationLink).andThen(
        authenticationFactorApi.finalizeEnrolment(securpassId, securPassFriendlyName)
            .map(SecurPassFinalizeEnrolmentMapper::map)
    )

    override fun cancelEnrolment(transactionId: String) =
        securPassSdk.cancel(transactionId)

    /**
     * The log line is written at call time, before subscription. The first element of the
     * generated pair is then passed to initServer as serverUrl.
     */
    override fun sendPushToken(): Completable {
        Timber.i("Send new token to SDK".prefixSecurPassLog())
        return securPassDao.generateKeyPair()
            .flatMapCompletable { securPassSdk.initServer(serverUrl = it.first) }
    }
}
