/*
 * Implements AuthenticatorRegistry with canned answers so the authentication flows can run without
 * a server. Most calls ignore their arguments and complete or emit fixed objects, many after
 * passing through delayObservable or delaySingle with the main scheduler. verifyCode and cancel
 * share a mutable PIN attempt counter, so call order changes later results. listKeyrings returns
 * transactions read from JSON assets, and only when a boolean flag is set in the shared
 * preferences opened at construction.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.securpass.datasource.error.SecurPassWrongSmsException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassBlockedException
import fr.lantabex.pulsar.securpass.domain.exceptions.WrongCurrentPinException
import java.security.Signature
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import androidx.work.impl.model.Preference

/**
 * Repository class for testing purposes.
 *
 * Its functions return dummy values; some of them are delayed through the scheduler.
 */
class SecurPassRepository(schedulerProvider: SchedulerProvider, private val context: Context) : AuthenticatorRegistry {

    /**
     * Main scheduler handed to every delay helper, so delayed results are tied to it.
     */
    private val scheduler: Scheduler = schedulerProvider.mainScheduler()
    /**
     * Wrong PIN tries left; verifyCode decrements it, and a correct PIN or cancel sets it back to
     * 3.
     */
    private var pinAttempts : Int = 3
    private var preferences: SharedPreferences?

    init {
        // Opened once in the constructor and read only by isMockUsageEnabled.
        preferences = context.getSharedPreferences("USER_RECETTE_SHARED_PREFERENCE", Context.MODE_PRIVATE)
    }

    override fun renameAuthenticator(friendlyName: String): Completable {
        return Completable.complete()
    }

    override fun isTerminalRegistered(idTerminal: String): Boolean {
        return false
    }

    override fun abort(transactionId: String): Completable {
        // Completes after the delay applied by delayObservable, without checking transactionId.
        return Completable.complete().delayObservable(scheduler)
    }

    override fun getTerminalId(): String {
        // Fixed string for every terminal, with no registration state consulted.
        return "Tél de Marc"
    }

    override fun initServer(serverUrl: String): Completable {
        return Completable.complete()
    }

    override fun activate(activationCode: String, activationLink: String): Single<SecurPassTransaction> {
        // Ignores both arguments and emits the shared companion transaction after the delay.
        return Single.just(mockTransaction).delaySingle(scheduler)
    }

    override fun registerAuthenticatorFactor(transactionId: String, key: ByteArray, authenticatorFactorType: AuthenticationMethod, extraOptions: Bundle): Completable {
        return Completable.complete().delayObservable(scheduler)
    }

    override fun confirmOtp(otp: String, transactionId: String, activationCode: String, activationLink: String): Completable {
        // Only MOCK_OTP_CODE succeeds; any other value fails with SecurPassWrongSmsException, and
        // both outcomes go through the same delay.
        val completable = if (otp == MOCK_OTP_CODE) {
            Completable.complete()
        } else {
            Completable.error(SecurPassWrongSmsException())
        }
        return completable.delayObservable(scheduler)
    }

    /**
     * Emits one fixed ACTIVE, unlocked keyring and then completes; observeErrors emits the same
     * value.
     */
    override fun observeState(): Observable<SecurPassKeyring> = mockKeyrings()

    override fun listKeyrings(keyringId: String, remoteServerUrl: String): Single<List<SecurPassTransaction>> =
        if (isMockUsageEnabled()) {
            val internationalSepaTransfer = createTransaction(MockSecurpassTransaction.INTERNATIONAL_SEPA_TRANSFER, keyringId)
            val unknownCountrySepaTransfer = createTransaction(MockSecurpassTransaction.UNKNOWN_COUNTRY_SEPA_TRANSFER, keyringId)
            val addCreditor = createTransaction(MockSecurpassTransaction.ADD_CREDITOR, keyringId)
            val addCreditorWithoutIban = createTransaction(MockSecurpassTransaction.ADD_CREDITOR_WITHOUT_IBAN, keyringId)
            val threeDs = createTransaction(MockSecurpassTransaction.THREE_DS, keyringId)
            val unitTransfer = createTransaction(MockSecurpassTransaction.UNIT_TRANSFER, keyringId)
            val groupedTransfer = createTransaction(MockSecurpassTransaction.GROUPED_TRANSFER, keyringId)
            val monoSignature = createTransaction(MockSecurpassTransaction.MONO_SIGNATURE, keyringId)
            val sagsatMulti = createTransaction(MockSecurpassTransaction.SAGSAT_MULTI, keyringId)
            val signatureAccess = createTransaction(MockSecurpassTransaction.SIGNATURE_ACCESS, keyringId)
            val pisp = createTransaction(MockSecurpassTransaction.PISP, keyringId)
            val gene = createTransaction(MockSecurpassTransaction.GENE, keyringId)
            val modcoord = createTransaction(MockSecurpassTransaction.MODCOORD, keyringId)
            val threshold = createTransaction(MockSecurpassTransaction.THRESHOLD, keyringId)
            val secretCodeVisualisationCe = createTransaction(MockSecurpassTransaction.SECRET_CODE_VISUALISATION_CE, keyringId)
            val secretCodeVisualisationBp = createTransaction(MockSecurpassTransaction.SECRET_CODE_VISUALISATION_BP, keyringId)
            val unitTransferCe = createTransaction(MockSecurpassTransaction.UNIT_TRANSFER_CE, keyringId)
            val addCreditorCe = createTransaction(MockSecurpassTransaction.ADD_CREDITOR_CE, keyringId)
            val connection = createTransaction(MockSecurpassTransaction.CONNECTION, keyringId)
            val forgotPassword = createTransaction(MockSecurpassTransaction.FORGOT_PASSWORD, keyringId)
            val b2bMandate = createTransaction(MockSecurpassTransaction.B2B_MANDATE, keyringId)
            val transferGene = createTransaction(MockSecurpassTransaction.TRANSFER_GENE, keyringId)
            // Emits 23 transactions in this list order, each carrying the caller's keyringId and
            // CREATED status.
            Single.just(
                listOf(
                    createTransaction(MockSecurpassTransaction.UNIT_TRANSFER_91, keyringId),
                    transferGene,
                    internationalSepaTransfer,
                    unknownCountrySepaTransfer,
                    monoSignature,
                    sagsatMulti,
                    signatureAccess,
                    addCreditor,
                    addCreditorWithoutIban,
                    unitTransfer,
                    groupedTransfer,
                    gene,
                    modcoord,
                    threshold,
                    pisp,
                    threeDs,
                    secretCodeVisualisationCe,
                    secretCodeVisualisationBp,
                    unitTransferCe,
                    addCreditorCe,
                    forgotPassword,
                    connection,
                    b2bMandate
                )
            )
        } else {
            // Flag unset or missing gives a NotImplementedError through the Single.
            Single.error(NotImplementedError())
        }

    override fun cancel(transactionId: String): Completable {
        // Restores the full three tries before the delayed completion.
        pinAttempts = 3
        return Completable.complete()
            .delayObservable(scheduler)

    }

    /**
     * The counter changes when this method is called, not on subscription. Starting from 3, three
     * wrong codes give WrongCurrentPinException(2), then (1), then SecurPassBlockedException once
     * the decrement reaches 0; later wrong codes keep lowering it and stay blocked. MOCK_ERROR_PIN
     * leaves the counter untouched.
     */
    override fun verifyCode(code: String, transactionId: String): Completable {
        return when {
            code == MOCK_CORRECT_PIN -> {
                pinAttempts = 3
                Completable.complete()
            }
            // The supplier form creates the BAPIException only when the Completable is subscribed.
            code == MOCK_ERROR_PIN -> Completable.error { createBapiError() }
            --pinAttempts > 0 -> Completable.error(WrongCurrentPinException(pinAttempts))
            else -> Completable.error(SecurPassBlockedException())
        }.delayObservable(scheduler)
    }

    /**
     * Always fails, whatever the arguments.
     */
    override fun retrieveKeyring(keyringId: String, remoteServerUrl: String): Single<SecurPassTransaction> =
        Single.error(NotImplementedError())

    override fun restoreKeyring(transactionId: String, remoteServerUrl: String): Single<SecurPassTransaction> =
        Single.error(NotImplementedError())

    /**
     * Completes immediately, with no delay, whatever the signature.
     */
    override fun signTransaction(signature: Signature, transactionId: String): Completable =
        Completable.complete()

    override fun observeErrors(): Observable<SecurPassKeyring> = mockKeyrings()

    /**
     * Does nothing, so pinAttempts keeps its current value.
     */
    override fun reset() = Unit

    /**
     * Builds a new single-item Observable on each call.
     */
    private fun mockKeyrings(): Observable<SecurPassKeyring> =
        Observable.just(
            SecurPassKeyring(
                id = "A_KEYRING_ID",
                pan = "10000_000000000_2020-01-01-00:00:00",
                status = LifecycleState.ACTIVE,
                serverUrl = "A_URL",
                isLocked = false
            )
        )

    /**
     * Reads the whole asset named by the type as text, and the use block closes the reader even if
     * reading fails; the id comes from the type, and the status defaults to CREATED.
     */
    private fun createTransaction(type: MockSecurpassTransaction, keyringId: String, status: RequestStatus = RequestStatus.CREATED): SecurPassTransaction {
        return SecurPassTransaction(
            id = type.id,
            keyringId = keyringId,
            descriptionJson = context.assets.open(type.jsonFilename).reader().use { it.readText() },
            state = status
        )
    }

    /**
     * Error returned by verifyCode for MOCK_ERROR_PIN.
     */
    private fun createBapiError(): Throwable = BAPIException(500)

    /**
     * False when the key is absent or preferences is null.
     */
    private fun isMockUsageEnabled() = preferences?.getBoolean(IS_MOCK_USAGE_ENABLED, false) ?: false

    companion object {
        /**
         * Created once and shared by every instance; activate returns this same object.
         */
        private val mockTransaction = SecurPassTransaction(
            id = "1",
            keyringId = "-1",
            descriptionJson = "",
            state = RequestStatus.CREATED
        )
        /**
         * The only OTP that confirmOtp accepts.
         */
        private const val MOCK_OTP_CODE = "111111"
        /**
         * PIN that succeeds and restores the attempt counter.
         */
        private const val MOCK_CORRECT_PIN = "1212"
        /**
         * PIN that always yields the BAPIException.
         */
        private const val MOCK_ERROR_PIN = "0666"
        /**
         * Preference key whose boolean value gates listKeyrings.
         */
        private const val IS_MOCK_USAGE_ENABLED = "SECURPASS_MOCK_USAGE_KEY"
    }

}
