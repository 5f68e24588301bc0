package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The SecurPass enrolment repository (implemented by SecurPassRepository2): start data, card list,
 * enrolment request, activation, OTP, authenticator factors, finalisation and push token.
 */
interface KeyStoreWrapper {
    val securPassStatus: Single<StartEnrolmentData>
    val cardsCarousel: Single<List<CardEntity2>>

    fun startEnrolment(
        cardId: String,
        friendlyName: String?,
        controlToken: String?,
        enrolmentOriginCode: String,
        enrolmentOriginLabel: String
    ): Single<SecurPassActivation>

    fun checkPan(pan: String): Completable

    fun activate(activationCode: String, activationLink: String): Single<SecurPassTransaction>

    fun verifyOtp(otp: String, transactionId: String, activationCode: String, activationLink: String): Completable

    fun enrolPin(pin: String, transactionId: String): Completable

    fun enrolFingerprint(publicKey: ByteArray, transactionId: String): Completable

    fun sendMetadata(securpassId: String, securPassFriendlyName: String, activationLink: String): Single<SecurPassActivationSchedule>

    /** Activates the SecurPass of the transaction (the SDK's cancel call runs the activation). */
    fun cancelEnrolment(transactionId: String): Completable

    fun sendPushToken(): Completable
}
