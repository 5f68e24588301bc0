/*
 * Wraps a callback-based terminal service in RxJava streams for keyring discovery, activation, OTP
 * and PIN checks, fingerprint signing, and transaction lookup and cancellation. Each service call
 * is made inside a create block and reports back through bindSingle or bindCompletable, with
 * optional result and error transforms. Transactions returned by activate, retrieveKeyring,
 * restoreKeyring and listKeyrings are stored in transactionsById, and the later calls only work on
 * a transaction stored that way. Keyring listing reads stored server entries from securPassDao,
 * checks each server's app instance, fetches its keyrings and keeps only the active ones. The
 * result is handed to cacheManager under KeyringsStep.KEYRINGS.
 */
package fr.lantabex.pulsar.securpass.data.sdk

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassBlockedException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassBlockedSMSException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassErrorOTPSMSException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassInitSdkException
import fr.lantabex.pulsar.securpass.domain.exceptions.SecurPassNoTransactionFoundException
import fr.lantabex.pulsar.securpass.domain.exceptions.WrongCurrentPinException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.security.Signature
import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import morpho.ccmid.api.error.exceptions.CcmidCredentialsBlockedException
import morpho.ccmid.api.error.exceptions.CcmidInvalidCredentialsException
import morpho.ccmid.api.error.exceptions.CcmidTransactionNotFoundException
import morpho.ccmid.sdk.data.Transaction
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor
import morpho.ccmid.sdk.model.Keyring
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import unnamed.ActivationQrDecoder
import unnamed.AuthenticationMethod
import unnamed.AuthenticationMode
import unnamed.AuthenticatorRegistry
import unnamed.CCMIDSDKOperationType
import unnamed.KeyringService
import unnamed.LifecycleState
import unnamed.OperationType4
import unnamed.ResourceRegistry
import unnamed.SchedulerProvider
import unnamed.KeyringsStep
import unnamed.SecurPassKeyring
import unnamed.SecurPassOperationError
import unnamed.SecurPassTransaction
import unnamed.StringResultListener
import unnamed.TerminalIdVerifier
import unnamed.maskMiddle
import unnamed.platform
import unnamed.prefixSecurPassLog
import unnamed.toAuthenticationMode
import unnamed.toSdkAuthenticationMethod
import unnamed.toSdkOperationType
import unnamed.toSecurPassItems
import unnamed.toSecurPassTransaction
import unnamed.toSecurPassTransactions
import unnamed.token
import unnamed.url
import unnamed.withCompletableTimeout
import unnamed.withObservableTimeout
import unnamed.withSingleTimeout

/**
 * Implements AuthenticatorRegistry on top of ICcmidTerminalService. The two maps below are plain
 * HashMaps shared by every operation, and no code here synchronises access to them.
 */
class SdkGateway(
    private val application: Application,
    private val terminalService: ICcmidTerminalService,
    private val activationCodeGenerator: ActivationQrDecoder,
    private val calculateSecurPassIdController: TerminalIdVerifier,
    private val securPassDao: KeyringService,
    private val cacheManager: ResourceRegistry,
    private val scheduler: SchedulerProvider
) : AuthenticatorRegistry {

    /**
     * Written by fetchKeyrings for each keyring the server returns, keyed by keyring id, so a
     * later fetch overwrites entries that have the same id.
     */
    private val keyringsById: HashMap<String, Keyring> = HashMap()

    /**
     * Filled by activate, restoreKeyring and listKeyrings under each transaction's own id, and by
     * retrieveKeyring under the requested id. An entry is removed only when abort succeeds, so
     * otherwise it lives as long as this gateway.
     */
    private val transactionsById: HashMap<String, Transaction> = HashMap()

    /**
     * Reads the remaining attempts of the PIN_SRP factor. error() throws IllegalStateException if
     * the transaction is not cached, has no such factor, or reports no count.
     */
    private fun remainingPinAttempts(transactionId: String): Int {
        return transactionsById
            .get(transactionId)
            ?.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP)
            ?.remainingAuthenticationAttempts
            ?: error("Transaction should not be null")
    }

    /**
     * Checks the app instance for the given server URL and fails with [SecurPassInitSdkException] on error.
     */
    fun checkAppInstanceAction(serverUrl: String): Completable {
        // The check runs at subscription, on the subscribing thread. The service returns its
        // failure instead of throwing, so a non-null result is rethrown with the server URL
        // attached.
        return Completable.fromAction {
            val ccmidException = terminalService.checkAppInstance(serverUrl)
            if (ccmidException != null) {
                throw SecurPassInitSdkException(ccmidException, serverUrl)
            }
        }
    }

    /**
     * Produces the active keyrings of one server. The app-instance check must succeed before
     * fetchKeyrings runs, because andThen subscribes to the fetch only after the check completes.
     */
    private fun retrieveAllKeyringsForUrl(url: String): Observable<SecurPassKeyring> {
        return checkAppInstanceAction(url)
            .andThen(fetchKeyrings(url))
            .onErrorResumeNext { error: Throwable ->
                if (error is SecurPassInitSdkException) {
                    Timber.w(error, "SDK initialisation error".prefixSecurPassLog())
                    // An init failure becomes an empty list. That list reaches doOnSuccess below,
                    // so the stored entry for this URL is removed just as when the server has no
                    // keyrings. Fetch failures are not caught here, because fetchKeyrings wraps
                    // them in a plain Throwable and the type check fails.
                    Observable.empty<SecurPassKeyring>().toList()
                } else {
                    Timber.w(error, "Unknown error on retrieve SDK".prefixSecurPassLog())
                    Single.error(error)
                }
            }
            .doOnSuccess {
                if (it.isEmpty()) {
                    // Runs for both a genuinely empty server and an initialisation failure.
                    securPassDao.removeKeyring(url)
                    Timber.i("URL removed for $url (no keyring found)".prefixSecurPassLog())
                } else {
                    Timber.i("Keyrings retrieved for URL $url / # Keyrings ${it.size}".prefixSecurPassLog())
                }
            }
            .flattenAsObservable { it }
            .filter {
                // Only ACTIVE keyrings pass. The count logged above includes every status.
                val isActive = it.status == LifecycleState.ACTIVE
                Timber.i("isActive = $isActive".prefixSecurPassLog())
                isActive
            }
    }

    private fun retrieveAllKeyrings(): Single<List<SecurPassKeyring>> {
        // generateKeyPair yields the stored server entries. flatMap merges the per-URL streams, so
        // keyrings from different servers may arrive interleaved.
        return securPassDao.generateKeyPair()
            .flatMap {
                Timber.i("Retrieving keyring for url ${it.url()}".prefixSecurPassLog())
                retrieveAllKeyringsForUrl(it.url())
            }
            .withObservableTimeout()
            .onErrorResumeNext { error: Throwable ->
                Timber.w(error, "Error while retrieving keyrings".prefixSecurPassLog())
                // Throwing inside the resume function makes the stream fail. Any failure,
                // including the timeout, therefore reaches subscribers as a java.lang.Error whose
                // cause is the original exception.
                throw Error("Erreur récupération keyring".prefixSecurPassLog(), error)
            }
            .toList()
    }

    /**
     * Same pipeline as retrieveAllKeyrings, but any error just ends the stream. Keyrings already
     * emitted stay in the list, so a failure on a later server can yield a partial result instead
     * of an error.
     */
    private fun forceRetrieveAllKeyrings(): Single<List<SecurPassKeyring>> {
        return securPassDao.generateKeyPair()
            .flatMap { retrieveAllKeyringsForUrl(it.url()) }
            .withObservableTimeout()
            .onErrorResumeNext { _: Throwable -> Observable.empty() }
            .toList()
    }

    /**
     * Builds terminal metadata from the application and the token and platform halves of the pair,
     * and completes the given emitter through bindCompletable.
     */
    private fun sendMetadata(
        serverUrl: String,
        tokenAndPlatform: Pair<String?, String?>,
        emitter: CompletableEmitter
    ) {
        terminalService.sendMetadata(
            serverUrl,
            AndroidTerminalMetadata(
                application,
                tokenAndPlatform.token,
                tokenAndPlatform.platform
            ),
            bindCompletable(emitter, CCMIDSDKOperationType.SEND_METADATA)
        )
    }

    /**
     * Used for enrolment OTP checks: blocked credentials become SecurPassBlockedSMSException,
     * invalid ones become SecurPassErrorOTPSMSException, and anything else goes through
     * toCcmidError.
     */
    private fun mapSmsError(throwable: Throwable?, operationType: CCMIDSDKOperationType) =
        when (throwable) {
            is CcmidCredentialsBlockedException -> SecurPassBlockedSMSException()
            is CcmidInvalidCredentialsException -> SecurPassErrorOTPSMSException()
            else -> throwable.toCcmidError(operationType)
        }

    /**
     * Used for PIN and fingerprint checks. An invalid-credentials error re-reads the transaction's
     * PIN counter, so the transaction must still be in transactionsById. Otherwise
     * remainingPinAttempts throws inside this mapping.
     */
    private fun mapTransactionError(
        throwable: Throwable?,
        transactionId: String,
        operationType: CCMIDSDKOperationType
    ) =
        when (throwable) {
            is CcmidTransactionNotFoundException -> SecurPassNoTransactionFoundException
            is CcmidCredentialsBlockedException -> SecurPassBlockedException()
            is CcmidInvalidCredentialsException -> remainingPinAttempts(transactionId).let {
                // Example: with 2 attempts left the result is WrongCurrentPinException(2); at 0 it
                // is SecurPassBlockedException.
                if (it > 0) {
                    WrongCurrentPinException(it)
                } else {
                    SecurPassBlockedException()
                }
            }
            else -> throwable.toCcmidError(operationType)
        }

    /**
     * Shared by confirmOtp, verifyCode and signTransaction. The key string is sent as its UTF-8
     * bytes, so signTransaction's empty key becomes an empty array. Success needs no extra work,
     * and failures pass through the caller's transformError.
     */
    private fun validateAuthenticationFactor(
        transactionId: String,
        authenticatorFactorType: AuthenticationMethod,
        authenticationMode: AuthenticationMode,
        extraOptions: Bundle,
        key: String,
        signature: Signature?,
        transformError: (Throwable?) -> Throwable
    ): Completable {
        return Completable.create {
            Timber.i("SDK validate auth factor for transaction $transactionId".prefixSecurPassLog())
            val operationType = CCMIDSDKOperationType.VALIDATE_AUTHENTICATION_FACTOR
            // The lookup happens at subscription, not when the Completable is built. An unknown id
            // fails with SecurPassOperationError and the service is never called.
            transactionsById[transactionId]?.let { transaction ->
                terminalService.validateAuthenticationFactor(
                    transaction,
                    key.toByteArray(),
                    authenticatorFactorType.toSdkAuthenticationMethod(),
                    authenticationMode.toAuthenticationMode(),
                    signature,
                    extraOptions,
                    bindCompletable(
                        it,
                        operationType,
                        {
                            // Do Nothing
                        },
                        transformError
                    ))
            } ?: it.onError(
                SecurPassOperationError(operationType, "Confirm operation error. Transaction does not exist")
            )
        }
    }

    /**
     * Each keyring is logged with its id and pan masked, or as empty text when null, and is cached
     * before the list is converted with toSecurPassItems.
     */
    private fun fetchKeyrings(serverURL: String): Single<List<SecurPassKeyring>> {
        return Single.create {

            terminalService.retrieveKeyrings(
                serverURL,
                bindSingle(
                    emitter = it,
                    operationType = CCMIDSDKOperationType.RETRIEVE_KEYRINGS,
                    transformResult = {
                        it.forEach { keyring ->
                            val keyringMaskId = keyring.id?.let {
                                it.maskMiddle()
                            }
                                ?: ""
                            val masquerPan = keyring.pan?.let {
                                it.maskMiddle()
                            } ?: ""
                            Timber.i("Keyring retrieved id = $keyringMaskId / pan = $masquerPan / status = ${keyring.keyringStatus}".prefixSecurPassLog())
                            // Fills keyringsById as a side effect of every keyring fetch.
                            keyringsById[keyring.id] = keyring
                        }
                        it.toSecurPassItems()
                    },
                    transformError = {
                        Timber.w(it, "Error on retrieve keyrings".prefixSecurPassLog())
                        Throwable(it)
                    })
            )
        }
    }

    /**
     * The friendly-name update is bounded by withCompletableTimeout like most calls here.
     */
    override fun renameAuthenticator(friendlyName: String): Completable {
        return Completable.create {
            terminalService.updateTerminalFriendlyName(
                friendlyName,
                bindCompletable(it, CCMIDSDKOperationType.UPDATE_FRIENDLY_NAME)
            )
        }.withCompletableTimeout()
    }

    override fun activate(activationCode: String, activationLink: String): Single<SecurPassTransaction> {
        // Decoding happens when activate is called, not at subscription, so a decoding exception
        // is thrown to the caller instead of through the Single.
        val activationData = activationCodeGenerator.decodeQrCode(activationCode, activationLink)
        return Single.create<SecurPassTransaction> { emitter ->
            terminalService.validateActivationCode(
                activationData,
                bindSingle(
                    emitter,
                    CCMIDSDKOperationType.VALIDATE_ACTION_CODE,
                    transformResult = { registrationTransaction ->
                        transactionsById[registrationTransaction.id] = registrationTransaction
                        registrationTransaction.toSecurPassTransaction()
                    }))
        }.withSingleTimeout()
    }

    /**
     * Confirms the enrolment OTP on a transaction that activate stored. The activation code and
     * link are decoded again, eagerly at call time, and passed in the options bundle under
     * "PARAM_ACTIVATION_DATA_OBJECT".
     */
    override fun confirmOtp(
        otp: String, transactionId: String, activationCode: String, activationLink: String
    ): Completable {
        return validateAuthenticationFactor(
            transactionId,
            AuthenticationMethod.OTP,
            AuthenticationMode.VALIDATE_OTP,
            bundleOf("PARAM_ACTIVATION_DATA_OBJECT" to activationCodeGenerator.decodeQrCode(activationCode, activationLink)),
            otp,
            null
        ) {
            // The error is logged before it is mapped to an SMS-specific exception.
            Timber.e(it, "Error on validating enrolment SMS".prefixSecurPassLog())
            mapSmsError(it, CCMIDSDKOperationType.VALIDATE_AUTHENTICATION_FACTOR)
        }.withCompletableTimeout()
    }

    /**
     * Passes the cached transaction to the service's activate call. If the id is unknown, null is
     * passed.
     */
    override fun cancel(transactionId: String): Completable {
        return Completable.create {
            terminalService.activate(
                transactionsById[transactionId],
                bindCompletable(it, CCMIDSDKOperationType.ACTIVATE_SECUR_PASS)
            )
        }.withCompletableTimeout()
    }

    /**
     * Checks a PIN through PIN_SRP in NORMAL mode with no extra options. Example: a wrong PIN with
     * 1 try left fails with WrongCurrentPinException(1).
     */
    override fun verifyCode(code: String, transactionId: String): Completable {
        return validateAuthenticationFactor(
            transactionId,
            AuthenticationMethod.PIN_SRP,
            AuthenticationMode.NORMAL,
            Bundle(),
            code,
            null
        ) {
            // The mapping needs transactionId to read the remaining PIN attempts.
            mapTransactionError(it, transactionId, CCMIDSDKOperationType.VALIDATE_AUTHENTICATION_FACTOR)
        }.withCompletableTimeout()
    }

    override fun initServer(serverUrl: String): Completable {
        // The `by` delegate resolves the listener lazily through Koin, on first use inside the
        // Single.
        val fbMessaging: StringResultListener by KoinJavaComponent.inject(StringResultListener::class.java)
        // Subscribes to the token listener on the main scheduler and continues on the io
        // scheduler. Any token failure is replaced by the pair ("NO-TOKEN", null), so metadata is
        // still sent to the server.
        return Single.create<Pair<String?, String?>> { emitter ->
            fbMessaging.subscribe(serverUrl, emitter)
        }
            .subscribeOn(scheduler.mainScheduler())
            .observeOn(scheduler.ioScheduler())
            .onErrorResumeNext { _: Throwable ->
                Single.just("NO-TOKEN" to null)
            }
            .flatMapCompletable { sendTokenMetadata(it, serverUrl) }
            .withCompletableTimeout()
    }

    /**
     * The Completable finishes when the sendMetadata callback completes its emitter. Only a masked
     * form of the token is logged.
     */
    private fun sendTokenMetadata(securPassTokenAndPlatform: Pair<String?, String?>, serverUrl: String): Completable {
        return Completable.create {
            val maskedToken = securPassTokenAndPlatform.token?.let { token -> token.maskMiddle() } ?: ""
            Timber.d("On FCM/HCM token received: $maskedToken from platform ${securPassTokenAndPlatform.platform}".prefixSecurPassLog())
            sendMetadata(serverUrl, securPassTokenAndPlatform, it)
        }
    }

    /**
     * Fetches an existing AUTHENTICATION transaction. It is cached under the requested
     * transactionId rather than the returned transaction's id.
     */
    override fun retrieveKeyring(
        transactionId: String,
        remoteServerUrl: String
    ): Single<SecurPassTransaction> {
        return Single.create<SecurPassTransaction> {
            terminalService.retrieveExistingTransaction(
                transactionId,
                OperationType4.AUTHENTICATION.toSdkOperationType(),
                remoteServerUrl,
                bindSingle(
                    emitter = it,
                    operationType = CCMIDSDKOperationType.RETRIEVE_EXISTING_TRANSACTION,
                    transformResult = { transaction ->
                        transactionsById[transactionId] = transaction
                        transaction.toSecurPassTransaction()
                    })
            )
        }.withSingleTimeout()
    }

    override fun observeState(): Observable<SecurPassKeyring> {
        // Hands retrieveAllKeyrings to cacheManager under KeyringsStep.KEYRINGS and flattens the
        // returned list into one emission per keyring.
        return cacheManager.registerProvider(KeyringsStep.KEYRINGS, retrieveAllKeyrings())
            .flattenAsObservable { it }
    }

    override fun reset() {
        // Removes whatever observeState or observeErrors registered under the same key.
        cacheManager.removeResources(KeyringsStep.KEYRINGS)
    }

    override fun restoreKeyring(
        keyringId: String,
        remoteServerUrl: String
    ): Single<SecurPassTransaction> {
        // Fetches the update transaction for a keyring and caches it under the transaction's own
        // id.
        return Single.create<SecurPassTransaction> {
            terminalService.retrieveUpdateTransaction(
                keyringId,
                remoteServerUrl,
                bindSingle(
                    emitter = it,
                    operationType = CCMIDSDKOperationType.RETRIEVE_UPDATE_TRANSACTION,
                    transformResult = { transaction ->
                        transactionsById[transaction.id] = transaction
                        transaction.toSecurPassTransaction()
                    })
            )
        }.withSingleTimeout()
    }

    override fun abort(transactionId: String): Completable {
        // An unknown id passes null to cancelTransaction. The cache entry is dropped only in the
        // success callback, so it stays after a failed cancel.
        return Completable.create {
            terminalService.cancelTransaction(
                transactionsById[transactionId],
                bindCompletable(it, CCMIDSDKOperationType.CANCEL_TRANSACTION, {
                    transactionsById.remove(transactionId)
                })
            )
        }.withCompletableTimeout()
    }

    override fun registerAuthenticatorFactor(
        transactionId: String,
        key: ByteArray,
        authenticatorFactorType: AuthenticationMethod,
        extraOptions: Bundle
    ): Completable {
        // Unlike the other service calls here, this one has no timeout. The raw key bytes and
        // options go to the service unchanged.
        return Completable.create {
            terminalService.registerAuthenticatorFactor(
                transactionsById[transactionId],
                key,
                authenticatorFactorType.toSdkAuthenticationMethod(),
                extraOptions,
                bindCompletable(it, CCMIDSDKOperationType.REGISTER_AUTHENTICATION_FACTOR)
            )
        }
    }

    override fun observeErrors(): Observable<SecurPassKeyring> {

        // Uses the error-swallowing retrieval, so this stream ends with the keyrings gathered so
        // far rather than failing.
        return cacheManager.getOrRegisterProvider(KeyringsStep.KEYRINGS, forceRetrieveAllKeyrings())
            .flattenAsObservable { it }
    }

    override fun listKeyrings(
        keyringId: String, remoteServerUrl: String
    ): Single<List<SecurPassTransaction>> {
        // Fetches pending transactions for a keyring and caches each under its own id before
        // converting the list.
        return Single.create<List<SecurPassTransaction>> {
            terminalService.retrievePendingTransactions(
                keyringId,
                remoteServerUrl,
                bindSingle(
                    emitter = it,
                    operationType = CCMIDSDKOperationType.RETRIEVE_PENDING_TRANSACTIONS,
                    transformResult = { transactions ->
                        transactions.forEach { transaction ->
                            transactionsById[transaction.id] = transaction
                        }
                        transactions.toSecurPassTransactions()
                    })
            )
        }.withSingleTimeout()
    }

    /**
     * Validates a FINGER_DEVICE factor with the given Signature and an empty key. Failures are
     * mapped as for PIN checks, including the remaining-attempt lookup.
     */
    override fun signTransaction(signature: Signature, transactionId: String): Completable {
        return validateAuthenticationFactor(
            transactionId,
            AuthenticationMethod.FINGER_DEVICE,
            AuthenticationMode.NORMAL,
            Bundle(),
            "",
            signature
        ) {
            mapTransactionError(it, transactionId, CCMIDSDKOperationType.VALIDATE_AUTHENTICATION_FACTOR)
        }.withCompletableTimeout()
    }

    override fun isTerminalRegistered(idTerminal: String): Boolean {
        // Delegates to calculateSecurPassIdController.isTerminalIdMatch.
        return calculateSecurPassIdController.isTerminalIdMatch(idTerminal)
    }

    override fun getTerminalId(): String {
        // Builds terminal metadata with "NO_TERMINAL_ID" as the second argument and returns its
        // terminalFriendlyName.
        return AndroidTerminalMetadata(application, "NO_TERMINAL_ID").terminalFriendlyName
    }

}
