package morpho.ccmid.android.sdk.service;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.spec.SecretKeySpec;

import morpho.ccmid.android.sdk.deviceauthenticator.DeviceAuthenticationHelper;
import morpho.ccmid.android.sdk.model.AndroidTerminalMetadata;
import morpho.ccmid.android.sdk.model.Idp;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.logical_operations.AbstractLogicRequest;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestActivateKeyring;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestActivateRomaingKeyring;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestAuthenticateActivation;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestAuthenticateTerminal;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCancelAuthentication;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCancelRegistrationQcpn;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCancelSignature;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCheckDeviceRooted;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestConfirmAuthenticationTransaction;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCreateApplicationInstance;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCreateB2CRoamingAuthenticationTransaction;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCreateDeleteTransaction;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCreateIdpAuthentication;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestCreateUpdateTransaction;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestDeleteKeyring;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestGetRoamingTransaction;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestRetrieveExistingTransaction;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestRetrieveKeyrings;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestRetrieveOauth2Token;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestRetrievePendingTransactions;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestRetrieveServerApiLevel;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestRetrieveTransactionHistory;
import morpho.ccmid.android.sdk.network.logical_operations.LogicRequestUpdateMetadata;
import morpho.ccmid.android.sdk.network.logical_operations.deviceonly.LogicRequestApproveAuthenticationDeviceOnly;
import morpho.ccmid.android.sdk.network.logical_operations.deviceonly.LogicRequestApproveUpdateDeviceOnly;
import morpho.ccmid.android.sdk.network.logical_operations.deviceonly.LogicRequestCreateDeviceOnly;
import morpho.ccmid.android.sdk.network.logical_operations.deviceonly.LogicRequestUpdateDeviceOnly;
import morpho.ccmid.android.sdk.network.logical_operations.deviceonly.LogicRequestUpdateDeviceOnlyStatus;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestCreateEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestInitApproveDeleteEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestInitApproveRegistrationEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestInitApproveUpdateEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestInitAuthenticationEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestInitCreateEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestUpdateEdocStatus;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestVerifyApproveDeleteEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestVerifyApproveRegistrationEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestVerifyApproveUpdateEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.edoc.LogicRequestVerifyAuthenticationEdoc;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestApproveAuthenticationFaceDevice;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestApproveDeleteFaceDevice;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestApproveRegistrationFaceDevice;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestApproveSignatureFaceDevice;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestApproveUpdateFaceDevice;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestCreateFaceDevice;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestUpdateFaceDevice;
import morpho.ccmid.android.sdk.network.logical_operations.face.face_device.LogicRequestUpdateFaceDeviceStatus;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestApproveAuthenticationFinger;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestApproveDeleteFinger;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestApproveRegistrationFinger;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestApproveSignatureFinger;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestApproveUpdateFinger;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestCreateFinger;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestCreateSensor;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestUpdateFinger;
import morpho.ccmid.android.sdk.network.logical_operations.finger.LogicRequestUpdateFingerStatus;
import morpho.ccmid.android.sdk.network.logical_operations.license.LogicRequestQcpnCertificate;
import morpho.ccmid.android.sdk.network.logical_operations.otp.LogicRequestOTPActivation;
import morpho.ccmid.android.sdk.network.logical_operations.otp.LogicRequestOTPAuthentication;
import morpho.ccmid.android.sdk.network.logical_operations.otp.LogicRequestOTPSignature;
import morpho.ccmid.android.sdk.network.logical_operations.password.LogicRequestApproveAuthenticationPassword;
import morpho.ccmid.android.sdk.network.logical_operations.password.LogicRequestApproveDeletePassword;
import morpho.ccmid.android.sdk.network.logical_operations.password.LogicRequestApproveSignaturePassword;
import morpho.ccmid.android.sdk.network.logical_operations.password.LogicRequestApproveUpdatePassword;
import morpho.ccmid.android.sdk.network.logical_operations.password.LogicRequestCreatePassword;
import morpho.ccmid.android.sdk.network.logical_operations.password.LogicRequestUpdatePassword;
import morpho.ccmid.android.sdk.network.logical_operations.password.LogicRequestUpdatePasswordStatus;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestApproveAuthenticationPin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestApproveDeletePin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestApprovePukPin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestApproveRegistrationPin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestApproveSignaturePin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestApproveUpdatePin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestCreatePin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestCreateSignToken;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestResetPin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestSynchronizePin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestUpdatePin;
import morpho.ccmid.android.sdk.network.logical_operations.pin.LogicRequestUpdatePinStatus;
import morpho.ccmid.android.sdk.network.responses.HistoryPageResponse;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.service.async.CCMIDUIActions;
import morpho.ccmid.android.sdk.service.async.CcmidServiceAsyncTask;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.OfflineAuthenticationHolder;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.AcodeUtil.QRCodeDataEnhanced;
import morpho.ccmid.android.sdk.util.AcodeUtil.QrCodeData;
import morpho.ccmid.android.sdk.util.EncryptionUtil;
import morpho.ccmid.android.sdk.util.ExceptionUtil;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.android.sdk.util.TransactionHistoryFilter;
import morpho.ccmid.android.sdk.util.UpgradeManager;
import morpho.ccmid.api.error.exceptions.CcmidAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidConnectionLostException;
import morpho.ccmid.api.error.exceptions.CcmidCredentialsBlockedException;
import morpho.ccmid.api.error.exceptions.CcmidCredentialsLockedException;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticatorDataNotFoundException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidInvalidAppInstanceSessionException;
import morpho.ccmid.api.error.exceptions.CcmidInvalidCredentialsException;
import morpho.ccmid.api.error.exceptions.CcmidNotValidAuthenticatorFactorsFoundException;
import morpho.ccmid.api.error.exceptions.CcmidRegistrationBlockedException;
import morpho.ccmid.api.error.exceptions.CcmidRegistrationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidRegistrationLockedException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.error.exceptions.CcmidUnauthorizedOperationException;
import morpho.ccmid.api.error.exceptions.CcmidUnauthorizedStateException;
import morpho.ccmid.api.error.exceptions.CcmidUnknownException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPType;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.AuthenticationTransaction;
import morpho.ccmid.sdk.data.DeleteTransaction;
import morpho.ccmid.sdk.data.ICombinationAuthenticationFactors;
import morpho.ccmid.sdk.data.ManagmentTransaction;
import morpho.ccmid.sdk.data.PendingTransaction;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.SignatureTransaction;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.Transaction.WorkflowStatus;
import morpho.ccmid.sdk.data.TransactionType;
import morpho.ccmid.sdk.data.UpdateTransaction;
import morpho.ccmid.sdk.data.authenticators.AuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor.STATUS;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor.TYPE;
import morpho.ccmid.sdk.data.authenticators.PinSrpAuthenticatorFactor;
import morpho.ccmid.sdk.model.Keyring;
import morpho.ccmid.sdk.model.SessionContext;
import morpho.ccmid.sdk.model.TerminalMetadata;
import morpho.ccmid.utils.StringUtils;
import morpho.ccmid.utils.HashUtil;
import morpho.ccmid.utils.HmacGenerator;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.binary.Hex;

import unnamed.AuthenticatorIdentity;
import unnamed.DeviceStaticIdProvider;
import unnamed.SdkInitializer;
import unnamed.DeviceAuthenticator;

/**
 * Declared abstract with a package-private constructor, so it is only instantiated through a
 * subclass in this package. It holds the context, the session cache, the shared unique id and the
 * last pending-transaction list, which its methods read and write across calls.
 */
public abstract class CcmidBasicTerminalService implements ICcmidBasicTerminalService {

    /**
     * Log tag for every log call here, taken from CcmidTerminalService's simple name rather than
     * from this class.
     */
    protected static final String TAG = CcmidTerminalService.class.getSimpleName();

    /**
     * An {@link Executor} that spawns multiple threads
     */
    static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        // Starts at 1 and is incremented only when the cached pool has to create a thread, so
        // threads are named "CCMID AsyncTask #1", "#2" and so on. Idle threads are reused without
        // taking a new number.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable r) {
            return new Thread(r, "CCMID AsyncTask #" + threadNumber.getAndIncrement());
        }
    });

    /**
     * Authenticated sessions keyed by server URL. The synchronized wrapper covers single calls,
     * but every lookup-then-write sequence (renewal in authenticateTerminal, compare-and-remove on
     * invalid session, key scan) also holds the map's own monitor explicitly. That keeps those
     * sequences atomic against each other.
     */
    protected final Map<URL, SessionContext> appInstanceSessionCache = Collections
            .synchronizedMap(new HashMap<URL, SessionContext>());
    /**
     * Correlation id shared across calls. retrieveKeyrings replaces it on every call.
     * retrievePendingTransactions, retrieveTransactionHistory and validateActivationCode set it
     * only while it is null. retrieveOAUTH2Token sends whatever value it currently holds. The
     * other retrieve methods use a fresh local id instead.
     */
    String uniqueId = null;

    Context context;
    /**
     * Result of the last successful retrievePendingTransactions call. The next call reads it to
     * carry completed-factor flags over to transactions with the same id, then replaces it.
     */
    List<Transaction> mTransactions;

    /**
     * Runs UpgradeManager.checkUpgrade and then SdkInitializer.initialize, in that order, with the
     * given context. This happens on every construction, before any service method can run on the
     * instance.
     */
    CcmidBasicTerminalService(Context context) {
        this.context = context;

        UpgradeManager.checkUpgrade(context);

        SdkInitializer.initialize(context);

    }

    /**
     * Parses a server URL and reports a malformed string as CcmidConnectionLostException, so
     * callers handle it on the same CcmidException path as network failures.
     */
    private static URL getURL(String url) throws CcmidConnectionLostException {

        URL u;

        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            throw new CcmidConnectionLostException("Unable to read server URL", e);
        }

        return u;
    }

    /**
     * Scans every combination in order and returns true at the first factor of the requested type.
     * It returns false when there are no combinations or no match. Completion state is not looked
     * at, only presence.
     */
    private boolean pendingTransactionContainsAFType(Transaction transaction, TYPE type) {

        boolean isEnrolledFor = false;

        List<ICombinationAuthenticationFactors> combinations = transaction.listAuthenticatorFactorCombination();
        for (ICombinationAuthenticationFactors combination : combinations) {

            List<IAuthenticatorFactor> authenticationFactors = combination.getAuthenticationFactors();
            for (IAuthenticatorFactor authenticatorFactor : authenticationFactors) {

                if (authenticatorFactor.getType() == type) {
                    return true;
                }
            }
        }
        return isEnrolledFor;
    }

    /**
     * Activates the keyring of a registration transaction. It marks ACTIVATING_KEYRING and
     * re-authenticates if the transaction has no app-instance session id. It then sends the
     * registration, session and keyring ids together with the session password. ACTIVATED_KEYRING
     * is set only after the request returns, so a failure leaves the status at ACTIVATING_KEYRING
     * for the caller to see.
     */
    protected IEnrolmentData activate(
            RegistrationTransaction transaction) throws CcmidException {
        Log.i(TAG, "activate (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("transaction may not be null");
        }

        transaction.setWorkflowStatus(WorkflowStatus.ACTIVATING_KEYRING);

        // A null id means the transaction never had a terminal session or
        // handleInvalidAppInstanceSession cleared it. The whole session context is replaced,
        // including its crypto context, by the freshly authenticated one.
        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "activate(), appInstanceSessionId not found...");
            transaction.setSessionContext(authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        final Bundle networkBundle = new Bundle();
        networkBundle.putString("REGISTRATION_SESSION_ID", transaction.getRegistrationSessionId());
        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());
        networkBundle.putBoolean("isQcpNGenerated", true);
        networkBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        AbstractLogicRequest request;
        // Roaming keyrings use the roaming activation request and put the session password into
        // the bundle when the transaction contains a roaming PIN factor. All other keyrings use
        // LogicRequestActivateKeyring.
        if (transaction.isRoamingKeyring()) {
            byte[] password = transaction.getSessionContext().getAuthenticationContext().getPassword();

            if (transaction.isContaingsRoamingPinSrpAuthenticatorFactor()) {
                networkBundle.putByteArray("AUTHENTICATION_DATA", password);
            }
            // For a roaming registration, checkDeviceRooted does not create the application
            // instance itself. So here it only sends the rooted-device check, before activation.
            checkDeviceRooted(transaction);
            request = new LogicRequestActivateRomaingKeyring();
        } else {
            request = new LogicRequestActivateKeyring();
        }

        networkBundle.putByteArray("AUTHENTICATION_DATA", transaction.getSessionContext().getAuthenticationContext().getPassword());

        // The NetworkParameter carries the transaction as well as the session's crypto context.
        // The generic request result is cast to IEnrolmentData for the caller.
        IEnrolmentData enrolmentData = (IEnrolmentData)request.execute(new NetworkParameter(context, transaction
                .getSessionContext().getAuthenticationContext(), null, networkBundle, transaction));
        transaction.setWorkflowStatus(WorkflowStatus.ACTIVATED_KEYRING);

        return enrolmentData;

    }

    /**
     * Returns an authenticated session for the server. It reuses the cached entry while it is
     * unexpired; otherwise it refreshes the server API level if needed, builds a device
     * authenticator for the stored terminal id and authenticates with a TK crypto context. The new
     * session must reach SRP status VERIFIED before it is cached. A null URL throws
     * IllegalArgumentException and a malformed one throws CcmidConnectionLostException, both
     * before any lock is taken.
     */
    protected SessionContext authenticateTerminal(String remoteServerUrl, String uniqueId) throws CcmidException {
        Log.i(TAG, "authenticateTerminal for url: " + remoteServerUrl);

        if (remoteServerUrl == null) {
            throw new IllegalArgumentException("Remote Server URL may not be null");
        }
        final URL url = getURL(remoteServerUrl);

        // Lookup, renewal and insertion all run under the map's lock, including the network calls.
        // Concurrent callers for any URL therefore wait here, and a second caller for the same URL
        // finds the session the first one just stored instead of authenticating again.
        synchronized (appInstanceSessionCache) {

            SessionContext cachedSession = appInstanceSessionCache.get(url);

            if (cachedSession != null) {

                if (!cachedSession.isExpired()) {
                    Log.i(TAG, "Returning sessionContext from cache");
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Log.d(TAG,
                                    "In cache since " + unit.toSeconds(cachedSession.getElapsedTime())
                                    + " seconds, expired in " + unit.toSeconds(cachedSession.getRemainingTime())
                                    + " seconds");
                    // A clone is handed out, so a caller that later changes its session id or
                    // crypto context does not alter the cached entry shared by other callers.
                    return cachedSession.clone();
                } else {
                    Log.i(TAG, "SessionContext expired, renewing it...");
                }

            } else {
                Log.i(TAG, "SessionContext not found in cache, creating a new one");
            }

            // The terminal id stored for this server URL is used both to build the device
            // authenticator and as the identity in the TK crypto context.
            TidTkHolder tidTkHolder = TidTkHolder.getInstance(context);
            String terminalId = tidTkHolder.getTid(remoteServerUrl);

            SessionContext session;
            try {
                AccountSettingsDAO dao = AccountSettingsDAO.getInstance();
                // The initial API level is recorded once per server URL. If it is missing but a
                // current level is already stored, that current level is copied into it without a
                // network call. For example, with no initial level and a stored level of 5, the
                // initial level becomes 5 here.
                if (!dao.hasInitialServerApiLevel(context, remoteServerUrl)) {

                    boolean hasApiLevel = dao.hasServerApiLevel(context, remoteServerUrl);

                    if (hasApiLevel) {

                        int apiLevel = dao.getServerApiLevel(context, remoteServerUrl);
                        dao.setInitialServerApiLevel(context, remoteServerUrl, apiLevel);
                    }
                }

                // A fetch happens when no level is stored or the refresh flag is set. The flag is
                // then cleared, the fetched level stored, and it also becomes the initial level
                // only when none exists yet. Example: with initial 5 stored and a refresh
                // returning 6, the current level becomes 6 and the initial level stays 5.
                if (!dao.hasServerApiLevel(context, remoteServerUrl) || dao.isServerApiLevelRefreshRequired(context)) {
                    // Retrieve server API level when it is not stored yet or a refresh is requested
                    final Bundle apiBundle = new Bundle();
                    apiBundle.putString("SERVER_URL", remoteServerUrl);
                    apiBundle.putString("UNIQUE_ID", uniqueId);
                    LogicRequestRetrieveServerApiLevel request = new LogicRequestRetrieveServerApiLevel();
                    // No crypto context is passed, since this request is made before the terminal
                    // has a session.
                    Integer level = request.execute(new NetworkParameter(context, null, null, apiBundle));
                    dao.setServerApiLevelRefreshRequired(context, false);
                    dao.setServerApiLevel(context, remoteServerUrl, level);
                    if (!dao.hasInitialServerApiLevel(context, remoteServerUrl)) {
                        dao.setInitialServerApiLevel(context, remoteServerUrl, level);
                    }

                }

                // UNIQUE_ID is added only for a non-null id. An empty string, as passed by
                // sendMetadata and createIDPAuthenticationInstance, is still sent.
                final Bundle networkBundle = new Bundle();
                if (uniqueId != null) {
                    networkBundle.putString("UNIQUE_ID", uniqueId);
                }
                LogicRequestAuthenticateTerminal logicRequestAuthenticate = new LogicRequestAuthenticateTerminal();

                DeviceAuthenticator authenticator;
                // A failure to build the authenticator is rethrown as
                // CcmidDeviceAuthenticationException. It carries the terminal id, the server
                // address and the storage hash as user info, plus whatever the original exception
                // held. createApplicationInstance watches for this type to decide that an app
                // instance must be created.
                try {
                    authenticator = DeviceAuthenticationHelper.createAppInstanceAuthenticator(
                            context, terminalId, url);

                } catch (DeviceAuthenticatorException e) {
                    throw new ExceptionUtil(
                            new CcmidDeviceAuthenticationException("Unable to initialize authentication", e))
                            .addUserInfo("deviceauth.tid", terminalId)
                            .addUserInfo("deviceauth.serverId",
                                    DeviceAuthenticationHelper.getServerAddress(context, url))
                            .addUserInfo("deviceauth.storageId",
                                    DeviceAuthenticationHelper.computeDeviceHash(context, terminalId, url))
                            .addAllUserInfo(e.getUserInfo())
                            .getException();
                }
                // The crypto context authenticates with SRPType.TK, using the terminal id as
                // identity and the bytes of the value from getTk() as secret, at the key size
                // fixed by validateSrpKeySize.
                final CryptoContext authenticationContext = new CryptoContext(remoteServerUrl, SRPType.TK,
                        terminalId, TidTkHolder.getInstance(context).getTk().getBytes(), null, CcmidTerminalPrefs
                                .getInstance(context).getSrpKeySize());
                session = logicRequestAuthenticate.execute(new NetworkParameter(context, authenticationContext,
                        null, networkBundle, authenticator));
                // The authenticator is kept on the session so that later requests (factor
                // registration, validation, sign token, confirmation) can pass it on through
                // NetworkParameter.
                session.setDeviceAuthenticator(authenticator);
                // A response whose SRP status is not VERIFIED counts as a failure. This throw
                // happens before the put below, so such a session is never cached.
                if (session.getAuthenticationContext().getStatus() != CryptoContext.SRPStatus.VERIFIED) {

                    throw new CcmidUnauthorizedStateException("Session SRP status not valid: " + session
                            .getAuthenticationContext().getStatus().name());
                }

            } catch (CcmidException e) {
                // Any CcmidException here is logged and rethrown with the server URL and terminal
                // id attached. Nothing is cached, so the next call authenticates again.
                LogUtil.log(Log.ERROR, TAG, "Error authenticating terminal", e);
                throw new ExceptionUtil(e)
                        .addUserInfo("method.serverUrl", remoteServerUrl)
                        .addUserInfo("appInstanceId", terminalId)
                        .addUserInfo("appInstanceSessionId", null)
                        .getException();
            }

            Log.d(TAG, "Adding sessionContext to cache");
            // Only a verified session reaches this put, which replaces any expired entry for the
            // same URL.
            appInstanceSessionCache.put(url, session);
            return session.clone();
        }

    }

    /**
     * Cancels a transaction on the server, re-authenticating first if the session id is missing.
     * The request is chosen by class, tested in order: signature, then authentication, then
     * registration. The registration case also sends its registration session id and the fixed
     * cancellation type and reason values.
     */
    protected void cancelTransaction(Transaction transaction) throws CcmidException {
        Log.i(TAG, "cancelTransaction (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        Keyring keyring = transaction.getKeyring();

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "cancelTransaction(), appInstanceSessionId not found...");
            transaction.setSessionContext(authenticateTerminal(keyring.getServerUrl(), transaction.getUniqueId()));
        }

        Bundle networkBundle = new Bundle();
        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        AbstractLogicRequest<Void> request = null;

        if (transaction instanceof SignatureTransaction) {
            request = new LogicRequestCancelSignature();
        } else if (transaction instanceof AuthenticationTransaction) {
            request = new LogicRequestCancelAuthentication();
        } else if (transaction instanceof RegistrationTransaction) {
            networkBundle.putString("REGISTRATION_SESSION_ID", ((RegistrationTransaction) transaction).getRegistrationSessionId());
            networkBundle.putString("type", "CANCEL_TRANSACTION");
            networkBundle.putString("cancellationReason", "CertificateAgreement");

            request = new LogicRequestCancelRegistrationQcpn();
        }

        request.execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(), null, networkBundle, transaction));

    }

    /**
     * Checks whether the app-instance authenticator for this server can be built. It returns null
     * on success and otherwise returns, rather than throws, an exception. A malformed URL returns
     * CcmidConnectionLostException; a device-authenticator failure returns
     * CcmidDeviceAuthenticationException whose message is an AppInstanceError name.
     */
    @Override
    public CcmidException checkAppInstance(String remoteServerUrl) {
        Log.i(TAG, "checkAppInstance");

        final URL url;
        try {
            url = new URL(remoteServerUrl);
        } catch (MalformedURLException e) {
            return new CcmidConnectionLostException("Unable to read server URL", e);
        }
        final String terminalId = TidTkHolder.getInstance(context).getTid(remoteServerUrl);

        try {
            DeviceAuthenticationHelper.createAppInstanceAuthenticator(context, terminalId, url);

            return null;

        } catch (DeviceAuthenticatorException e) {

            String error;

            // The cause decides the error. An IOException whose message contains "password" gives
            // DEVICE_CHANGED_OR_DATA_RESTORED; any other IOException, including one with a null
            // message, gives NOT_FOUND. An UnrecoverableEntryException gives DATA_BROKEN. Without
            // either cause, the exact message "Invalid environment data signature" also gives
            // DEVICE_CHANGED_OR_DATA_RESTORED, and anything else gives UNKNOWN.
            if (e.getCause() instanceof IOException) {
                String message = e.getCause().getMessage();
                if (message != null && message.contains("password")) {
                    error = AppInstanceError.DEVICE_CHANGED_OR_DATA_RESTORED.name();
                } else {
                    error = AppInstanceError.NOT_FOUND.name();
                }
            } else if (e.getCause() instanceof UnrecoverableEntryException) {
                error = AppInstanceError.DATA_BROKEN.name();
            } else {
                if ("Invalid environment data signature".equals(e.getMessage())) {
                    // device changed or data restored
                    error = AppInstanceError.DEVICE_CHANGED_OR_DATA_RESTORED.name();
                } else {
                    error = AppInstanceError.UNKNOWN.name();
                }
            }

            // The user info records the terminal id under both appInstanceId and deviceauth.tid.
            // It adds the server address and storage hash, and merges whatever user info the
            // device-authenticator exception already carried.
            return new ExceptionUtil(new CcmidDeviceAuthenticationException(error, e))
                    .addUserInfo("method.serverUrl", remoteServerUrl)
                    .addUserInfo("appInstanceId", terminalId)
                    .addUserInfo("deviceauth.tid", terminalId)
                    .addUserInfo("deviceauth.serverId",
                            DeviceAuthenticationHelper.getServerAddress(context, url))
                    .addUserInfo("deviceauth.storageId",
                            DeviceAuthenticationHelper.computeDeviceHash(context, terminalId, url))
                    .addAllUserInfo(e.getUserInfo())
                    .getException();

        }

    }

    /**
     * Sends the rooted-device check for a registration. For a registration that needs neither OTP
     * nor roaming, createApplicationInstance runs first. Because of that, the app-instance session
     * id read into the bundle below is the one that call sets on the transaction.
     */
    protected void checkDeviceRooted(RegistrationTransaction transaction) throws CcmidException {

        if (transaction == null) {
            throw new IllegalArgumentException("transaction may not be null");
        }

        if (!transaction.isRequiresOtp() && !transaction.isRoamingKeyring()) {
            createApplicationInstance(transaction);
        }

        final Bundle bundle = new Bundle();

        bundle.putString("REGISTRATION_SESSION_ID", transaction.getRegistrationSessionId());
        bundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        bundle.putString("UNIQUE_ID", transaction.getUniqueId());

        LogicRequestCheckDeviceRooted request = new LogicRequestCheckDeviceRooted();
        request.execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(), null, bundle, transaction));

    }

    /**
     * Returns true when at least one combination has every factor completed, since any one fully
     * completed combination is enough. The inner loop stops after the first incomplete factor. A
     * combination with no factors counts as completed, and a transaction with no combinations
     * gives false. Example: with [PIN done, FACE not done] and [FINGER done], the second
     * combination makes it true.
     */
    public boolean checkIfAllAFCompleted(Transaction transaction) {
        List<ICombinationAuthenticationFactors> listAuthenticatorFactorCombination = transaction.listAuthenticatorFactorCombination();

        for (ICombinationAuthenticationFactors combinationAuthenticationFactors : listAuthenticatorFactorCombination) {

            List<IAuthenticatorFactor> list = combinationAuthenticationFactors.getAuthenticationFactors();

            boolean allCompleted = true;
            for (IAuthenticatorFactor authenticatorFactor : list) {
                if (!allCompleted) {
                    break;
                }
                // If any factor is not completed, the combination is not fulfilled
                allCompleted = authenticatorFactor.isCompleted();

            }

            if (allCompleted) {
                LogUtil.log(Log.DEBUG, TAG, "All factors completed for current transaction", null);
                return true;
            }
        }

        LogUtil.log(Log.DEBUG, TAG, "All factors are NOT completed for current transaction", null);
        return false;
    }

    /**
     * Runs createApplicationInstance(RegistrationTransaction) on the pool. On
     * CcmidInvalidAppInstanceSessionException it clears the transaction's session id, evicts the
     * matching cached session and tries once more. Any other failure, or a second failure, is
     * thrown out of runTask.
     */
    protected void createApplicationInstance(final RegistrationTransaction transaction, CCMIDUIActions<Void> actions) {
        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Void>(actions) {
            @Override
            protected Void runTask() throws CcmidException {
                try {
                    createApplicationInstance(transaction);
                    return null;
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        createApplicationInstance(transaction);
                    } else {
                        throw exception;
                    }
                }
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs retrieveAuthenticationTransaction on the pool. An invalid-session error evicts the
     * cached session for serverUrl and the creation is tried once more; with the cache entry gone,
     * that retry authenticates anew.
     */
    @Override
    public void createAuthenticationTransaction(final String keyringId, final String serverUrl, final CCMIDUIActions<Transaction> actions) {
        Log.i(TAG, "createAuthenticationTransaction");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Transaction>(actions) {
            @Override
            protected Transaction runTask() throws CcmidException {
                try {
                    return retrieveAuthenticationTransaction(keyringId, serverUrl);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(serverUrl);
                        return retrieveAuthenticationTransaction(keyringId, serverUrl);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Creates an IdP-based authentication transaction on the server given by the idp's
     * getCloudcardUrl(), not on a keyring server URL, using an empty unique id. The idp must have
     * a client id and an IdP URL. Its cloudcard URL is not checked here, and a null one makes
     * authenticateTerminal throw IllegalArgumentException. The returned transaction gets the
     * session used to create it.
     */
    protected Transaction createIDPAuthenticationInstance(String keyring, Idp idp) throws CcmidException {

        if (keyring == null) {
            throw new IllegalArgumentException("keyring may not be null");
        }
        if (idp == null || idp.getClientId() == null || idp.getIdpUrl() == null) {
            throw new IllegalArgumentException("The idp is not valid");
        }

        SessionContext sessionContext = authenticateTerminal(idp.getCloudcardUrl(), "");

        Bundle bundle = new Bundle();
        bundle.putString("APP_INSTANCE_SESSION_ID", sessionContext.getAppInstanceSessionId());
        bundle.putString("KEYRING_ID", keyring);
        bundle.putSerializable("IDP", idp);

        LogicRequestCreateIdpAuthentication logicRequest = new LogicRequestCreateIdpAuthentication();
        Transaction transaction = logicRequest
                .execute(new NetworkParameter(context, sessionContext.getAuthenticationContext(), null, bundle));
        transaction.setSessionContext(sessionContext);

        return transaction;
    }

    /**
     * Actions and idp are validated on the calling thread, so bad arguments throw immediately
     * instead of reaching the task. The retry evicts the session cached for the idp's cloudcard
     * URL, the same URL the creation authenticates against.
     */
    @Override
    public void createIDPAuthenticationTransaction(final String keyring, final Idp idp, final CCMIDUIActions<Transaction> actions) {
        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }

        if (idp == null || idp.getIdpUrl() == null || idp.getClientId() == null) {
            throw new IllegalArgumentException("IDP data is not valid");
        }

        new CcmidServiceAsyncTask<Transaction>(actions) {
            @Override
            protected Transaction runTask() throws CcmidException {
                try {
                    return createIDPAuthenticationInstance(keyring, idp);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(idp.getCloudcardUrl());
                        return createIDPAuthenticationInstance(keyring, idp);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Requests a sign token for the transaction's keyring synchronously on the calling thread.
     * Caller bundle entries are copied first, so the session id, keyring id, authentication data
     * and unique id written afterwards override any of the same keys. The device authenticator
     * from the session travels with the request.
     */
    @Override
    public void createSignToken(final Transaction transaction, final byte[] authenticationData, final TYPE authenticatorFactorType,
            final Bundle networkBundle) throws CcmidException {
        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "registerAuthenticatorFactor(), appInstanceSessionId not found...");
            transaction.setSessionContext(authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        final Bundle receivedBundle = new Bundle();
        if (networkBundle != null) {
            receivedBundle.putAll(networkBundle);
        }

        receivedBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        receivedBundle.putString("KEYRING_ID", transaction.getKeyring().getId());
        receivedBundle.putByteArray("AUTHENTICATION_DATA", authenticationData);
        receivedBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        LogicRequestCreateSignToken request = new LogicRequestCreateSignToken();
        request.execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                null, receivedBundle, transaction.getSessionContext().getDeviceAuthenticator(), transaction));
    }

    /**
     * Runs deleteKeyring on the pool. On an invalid-session error it clears the transaction's
     * session id and evicts the cached session only if it is the same one, then deletes once more.
     */
    @Override
    public void deleteKeyring(final Transaction transaction, final boolean detachAccount, CCMIDUIActions<Void> actions) {
        Log.i(TAG, "deleteKeyring");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Void>(actions) {
            @Override
            protected Void runTask() throws CcmidException {
                try {
                    deleteKeyring(transaction, detachAccount);
                    return null;
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        deleteKeyring(transaction, detachAccount);
                    } else {
                        throw exception;
                    }
                }
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Computes an offline six-digit code for the keyring from the map kept by
     * OfflineAuthenticationHolder: entry 0 is fed to computeVerifier, entry 1 is the counter,
     * entry 2 the offline MAC key. A missing map throws CcmidServiceException. A map lacking any
     * of the three entries returns null without touching the counter.
     */
    @Override
    public String generateHOTP(String password, String keyringId)
            throws NoSuchAlgorithmException, CcmidServiceException {
        String hotp = null;

        final HashMap<Integer, byte[]> offlineAuthData = OfflineAuthenticationHolder.getInstance(
                context).getOfflineAuthData(keyringId);
        if (offlineAuthData == null) {
            throw new CcmidServiceException("No offline authentication data found for this keyring: " + keyringId);
        }

        final byte[] signalbytes = offlineAuthData.get(0);
        final byte[] offlineCounter = offlineAuthData.get(1);
        final byte[] offlineMacKey = offlineAuthData.get(2);

        if (signalbytes == null || offlineCounter == null || offlineMacKey == null) {
            return hotp;
        } else {
            // The password only shapes the derived key: the verifier from keyring id, password and
            // entry 0, at the stored key size, is mixed with the offline MAC key. Nothing here
            // checks the password, so a different password simply yields a different key and
            // therefore a different code.
            final MessageDigest messageDigest = SRPUtil.getMessageDigest();
            final String srpKeySize = CcmidTerminalPrefs.getInstance(context).getSrpKeySize();
            final byte[] xBytes = SRPUtil.asUnsignedByteArray(SRPUtil.computeVerifier(messageDigest,
                    keyringId.getBytes(), password.getBytes(), signalbytes, srpKeySize));

            // derive the OTP MAC key from the stored offline MAC key and the verifier
            final byte[] otpMacKey = HashUtil.deriveKey(offlineMacKey, xBytes);

            // The generator is asked for 6 digits with HMAC-SHA256. Integer.toString drops leading
            // zeros, so a code of 42 prints as two characters; that is why the string is passed
            // through roundSpecifiedLen with 6 before being returned.
            HmacGenerator hmacGen = HmacGenerator.getInstance(6, "HMAC-SHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(otpMacKey, "RAW");

            try {
                // The stored counter is advanced before use, and the advanced value is saved only
                // after a code has been produced. So each successful call consumes one counter
                // value. On InvalidKeyException the counter is not saved, and the method returns
                // null.
                long counter = OfflineAuthenticationHolder.increaseCounterC
                        (OfflineAuthenticationHolder.bytesToLong(offlineCounter));

                String hotpStr = Integer.toString(hmacGen.generateOtp(secretKeySpec, counter));
                hotp = OfflineAuthenticationHolder.roundSpecifiedLen(hotpStr, 6);
                LogUtil.log(Log.DEBUG, "", "HOTP code generated", null);

                OfflineAuthenticationHolder.getInstance(context)
                        .updateOfflineCounterInAppLocalStorage(OfflineAuthenticationHolder.longToBytes(counter),
                                keyringId);
            } catch (InvalidKeyException e) {
                LogUtil.log(Log.ERROR, "", e.getMessage(), null);
            }
        }
        return hotp;
    }

    /**
     * Builds the server authenticator used to create an app instance, for the terminal id
     * currently stored for the session's server URL. It reads the id on each call, so after
     * updateTerminalIdForGivenHost a second call uses the new one. A malformed URL returns null,
     * which createApplicationInstance turns into IllegalStateException. Authenticator errors
     * become CcmidDeviceAuthenticationException with diagnostic user info.
     */
    protected AuthenticatorIdentity getDeviceAuthenticatorForRegistration(Transaction transaction) throws CcmidException {
        String terminalId = TidTkHolder.getInstance(context).getTid(transaction.getSessionContext().getAuthenticationContext().getServerUrl());
        URL url = null;
        try {
            url = new URL(transaction.getSessionContext().getAuthenticationContext().getServerUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            return DeviceAuthenticationHelper.createServerAuthenticator(context, terminalId, url);
        } catch (DeviceAuthenticatorException e) {
            throw new ExceptionUtil(
                    new CcmidDeviceAuthenticationException("Unable to initialize registration", e))
                    .addUserInfo("deviceauth.tid", terminalId)
                    .addUserInfo("deviceauth.serverId", DeviceAuthenticationHelper.getServerAddress(context, url))
                    .addUserInfo("deviceauth.storageId",
                            DeviceAuthenticationHelper.computeDeviceHash(context, terminalId, url))
                    .addAllUserInfo(e.getUserInfo())
                    .getException();
        }
    }

    /**
     * Picks the static id source by OS level: Android O and later use the Android ID, and older
     * versions use serial and IMEI with false as the flag. A DeviceAuthenticatorException is
     * logged and null is returned.
     */
    @Override
    public byte[] getDeviceStaticId() {

        byte[] deviceStaticId = null;
        Log.i(TAG, "getDeviceStaticId");
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceStaticId = new DeviceStaticIdProvider(context)
                        .getStaticIdFromAndroidId();
            } else {
                deviceStaticId = new DeviceStaticIdProvider(context)
                        .getStaticIdFromSerialAndImei(false);
            }

        } catch (DeviceAuthenticatorException e) {
            Log.e(TAG, "Could not get device static id", e);
        }

        return deviceStaticId;
    }

    /**
     * Maps transaction class and factor type to the request that approves the transaction with
     * that factor. Classes are tested in order, so a transaction matching several takes the first
     * branch, and one matching none yields null. In each branch FINGER_DEVICE and SENSOR_DEVICE
     * share one request. A pair with no entry throws UnsupportedOperationException;
     * validateAuthenticationFactor turns that into CcmidServiceException.
     */
    protected AbstractLogicRequest getLogicRequestApproveTransaction(
            Transaction transaction, TYPE type, AuthenticationMode subMode)
            throws UnsupportedOperationException {

        AbstractLogicRequest<Void> request = null;
        if (transaction instanceof SignatureTransaction) {
            switch (type) {

                case PIN_SRP: {
                    request = new LogicRequestApproveSignaturePin();
                    break;
                }
                case FACE_DEVICE: {
                    request = new LogicRequestApproveSignatureFaceDevice();
                    break;
                }
                case PASSWORD_SRP: {
                    request = new LogicRequestApproveSignaturePassword();
                    break;
                }
                // OTP approval exists only for signature and authentication transactions in this
                // mapping.
                case OTP: {
                    request = new LogicRequestOTPSignature();
                    break;
                }
                case FINGER_DEVICE:
                case SENSOR_DEVICE:
                    request = new LogicRequestApproveSignatureFinger();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }

        } else if (transaction instanceof AuthenticationTransaction) {

            switch (type) {

                case PIN_SRP: {
                    request = new LogicRequestApproveAuthenticationPin();
                    break;
                }
                case FACE_DEVICE: {
                    request = new LogicRequestApproveAuthenticationFaceDevice();
                    break;
                }
                case PASSWORD_SRP: {
                    request = new LogicRequestApproveAuthenticationPassword();
                    break;
                }
                case OTP: {
                    request = new LogicRequestOTPAuthentication();
                    break;
                }
                case FINGER_DEVICE:
                case SENSOR_DEVICE:
                    request = new LogicRequestApproveAuthenticationFinger();
                    break;
                // DEVICE_ONLY and EDOC_DEVICE are accepted for authentication but not for
                // signature. EDOC_DEVICE maps to the verify half of a two-step flow whose first
                // half comes from getLogicRequestInitApproveTransaction.
                case DEVICE_ONLY:
                    request = new LogicRequestApproveAuthenticationDeviceOnly();
                    break;
                case EDOC_DEVICE:
                    request = new LogicRequestVerifyAuthenticationEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }
        } else if (transaction instanceof UpdateTransaction) {

            switch (type) {
                case PIN_SRP: {

                    request = new LogicRequestApproveUpdatePin();

                    break;
                }
                case FACE_DEVICE: {
                    request = new LogicRequestApproveUpdateFaceDevice();
                    break;
                }
                case PASSWORD_SRP: {
                    request = new LogicRequestApproveUpdatePassword();
                    break;
                }
                // PUK_SRP appears only in the update branch. It pairs with VALIDATE_RESET mode, in
                // which validateAuthenticationFactor marks the transaction PUK-authenticated just
                // before this lookup.
                case PUK_SRP: {
                    request = new LogicRequestApprovePukPin();
                    break;
                }
                case FINGER_DEVICE:
                case SENSOR_DEVICE:
                    request = new LogicRequestApproveUpdateFinger();
                    break;
                case DEVICE_ONLY:
                    request = new LogicRequestApproveUpdateDeviceOnly();
                    break;
                case EDOC_DEVICE:
                    request = new LogicRequestVerifyApproveUpdateEdoc();
                    break;
                default: {
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
                }
            }
        } else if (transaction instanceof DeleteTransaction) {
            switch (type) {
                case PIN_SRP: {
                    request = new LogicRequestApproveDeletePin();
                    break;
                }
                case FACE_DEVICE: {
                    request = new LogicRequestApproveDeleteFaceDevice();
                    break;
                }
                case PASSWORD_SRP: {
                    request = new LogicRequestApproveDeletePassword();
                    break;
                }
                case FINGER_DEVICE:
                case SENSOR_DEVICE:
                    request = new LogicRequestApproveDeleteFinger();
                    break;
                case EDOC_DEVICE:
                    request = new LogicRequestVerifyApproveDeleteEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }

        } else if (transaction instanceof RegistrationTransaction) {
            // Registration approval has no PASSWORD_SRP, OTP or DEVICE_ONLY entry. A registration
            // validated in VALIDATE_OTP or VALIDATE_ROAMING mode is handled by validateOTP or
            // validateRoaming before this lookup is reached.
            switch (type) {
                case PIN_SRP: {
                    request = new LogicRequestApproveRegistrationPin();
                    break;
                }
                case FACE_DEVICE: {
                    request = new LogicRequestApproveRegistrationFaceDevice();
                    break;
                }
                case FINGER_DEVICE:
                case SENSOR_DEVICE:
                    request = new LogicRequestApproveRegistrationFinger();
                    break;
                case EDOC_DEVICE:
                    request = new LogicRequestVerifyApproveRegistrationEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }
        }

        return request;
    }

    /**
     * Gives the first half of a two-step EDOC_DEVICE approval, whose Bundle result is returned to
     * the caller before the verify request runs through validateAuthenticationFactor. Only
     * EDOC_DEVICE has an entry, and signature transactions throw for every type. A transaction
     * matching no class yields null.
     */
    protected AbstractLogicRequest getLogicRequestInitApproveTransaction(
            Transaction transaction, TYPE type)
            throws UnsupportedOperationException {

        AbstractLogicRequest<Bundle> request = null;
        if (transaction instanceof SignatureTransaction) {
            switch (type) {
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }

        } else if (transaction instanceof AuthenticationTransaction) {
            switch (type) {
                case EDOC_DEVICE:
                    request = new LogicRequestInitAuthenticationEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }
        } else if (transaction instanceof UpdateTransaction) {
            switch (type) {
                case EDOC_DEVICE:
                    request = new LogicRequestInitApproveUpdateEdoc();
                    break;
                default: {
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
                }
            }
        } else if (transaction instanceof DeleteTransaction) {
            switch (type) {
                case EDOC_DEVICE:
                    request = new LogicRequestInitApproveDeleteEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }

        } else if (transaction instanceof RegistrationTransaction) {
            switch (type) {
                case EDOC_DEVICE:
                    request = new LogicRequestInitApproveRegistrationEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }
        }

        return request;
    }

    /**
     * Only a registration with EDOC_DEVICE gets a request. Any other type on a registration throws
     * UnsupportedOperationException, and a non-registration transaction yields null.
     */
    protected AbstractLogicRequest getLogicRequestInitEnrolment(Transaction transaction, TYPE type)
            throws UnsupportedOperationException {

        LogicRequestInitCreateEdoc request = null;
        if (transaction instanceof RegistrationTransaction) {
            switch (type) {
                case EDOC_DEVICE:
                    request = new LogicRequestInitCreateEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }
        }

        return request;
    }

    /**
     * Chooses the request that writes a factor: create requests for registrations and update
     * requests for updates. Any other transaction class yields null. Unlike the approval mapping,
     * a registration distinguishes FINGER_DEVICE from SENSOR_DEVICE.
     */
    protected AbstractLogicRequest getLogicRequestManagementTransaction(
            Transaction transaction, TYPE type)
            throws UnsupportedOperationException {

        AbstractLogicRequest request = null;
        if (transaction instanceof UpdateTransaction) {
            switch (type) {
                case PIN_SRP: {

                    // An update of a PIN has three cases. A PUK-authenticated transaction resets
                    // the PIN. Otherwise a transaction in SYNCHRONIZING_AF, set by
                    // registerAuthenticatorFactor for a PIN in MUST_CHANGE status, synchronizes
                    // it. Any other case is an ordinary PIN change.
                    boolean pukAuth = ((UpdateTransaction) transaction).isPukAuthenticated();

                    if (pukAuth) {
                        request = new LogicRequestResetPin();
                    } else {
                        request = transaction.getWorkflowStatus() == WorkflowStatus.SYNCHRONIZING_AF ?
                                new LogicRequestSynchronizePin() : new LogicRequestUpdatePin();
                    }
                    break;
                }
                case FACE_DEVICE: {
                    request = new LogicRequestUpdateFaceDevice();
                    break;
                }
                case PASSWORD_SRP: {
                    request = new LogicRequestUpdatePassword();
                    break;
                }
                case FINGER_DEVICE:
                case SENSOR_DEVICE:
                    request = new LogicRequestUpdateFinger();
                    break;
                case DEVICE_ONLY:
                    request = new LogicRequestUpdateDeviceOnly();
                    break;
                default: {
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
                }
            }
        } else if (transaction instanceof RegistrationTransaction) {
            switch (type) {
                case PIN_SRP: {
                    request = new LogicRequestCreatePin();
                    break;
                }
                case FACE_DEVICE: {
                    request = new LogicRequestCreateFaceDevice();
                    break;
                }
                case PASSWORD_SRP: {
                    request = new LogicRequestCreatePassword();
                    break;
                }
                case FINGER_DEVICE: {
                    request = new LogicRequestCreateFinger();
                    break;
                }
                case SENSOR_DEVICE: {
                    request = new LogicRequestCreateSensor();
                    break;
                }
                case DEVICE_ONLY:
                    request = new LogicRequestCreateDeviceOnly();
                    break;
                case EDOC_DEVICE:
                    request = new LogicRequestCreateEdoc();
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Implementation unavailable for this authenticator factor: " + type);
            }
        }
        return request;
    }

    /**
     * Status-change request per factor type, independent of transaction class. Types outside the
     * listed cases, such as PUK_SRP and OTP, throw UnsupportedOperationException.
     */
    protected AbstractLogicRequest getLogicRequestUpdateAFStatus(TYPE type)
            throws UnsupportedOperationException {

        AbstractLogicRequest request = null;

        switch (type) {
            case PIN_SRP: {
                request = new LogicRequestUpdatePinStatus();
                break;
            }
            case FACE_DEVICE: {
                request = new LogicRequestUpdateFaceDeviceStatus();
                break;
            }
            case PASSWORD_SRP: {
                request = new LogicRequestUpdatePasswordStatus();
                break;
            }
            case FINGER_DEVICE:
            case SENSOR_DEVICE:
                request = new LogicRequestUpdateFingerStatus();
                break;
            case DEVICE_ONLY:
                request = new LogicRequestUpdateDeviceOnlyStatus();
                break;
            case EDOC_DEVICE:
                request = new LogicRequestUpdateEdocStatus();
                break;
            default:
                throw new UnsupportedOperationException(
                        "Implementation unavailable for this authenticator factor: " + type);
        }
        return request;
    }

    @Deprecated
    protected URL getUrlFromAppInstanceSession(String serverUrl) throws NoSuchElementException {
        URL url = null;

        synchronized (appInstanceSessionCache) {

            Set<URL> urls = appInstanceSessionCache.keySet();

            for (URL url2 : urls) {
                if (url2.toString().equals(serverUrl)) {
                    url = url2;
                    break;
                }
            }

            if (url == null) {
                throw new NoSuchElementException("Previous session not found for this url: " + serverUrl);
            }
            return url;
        }
    }

    /**
     * Prepares like activate: status ACTIVATING_KEYRING, re-authentication if the session id is
     * missing, and the registration, session, keyring and unique ids in the bundle. The roaming
     * path runs the rooted-device check and the roaming activation request. The other path asks
     * for the certificate with LogicRequestQcpnCertificate and sends no password. The status is
     * not advanced here.
     */
    public Bundle getX509Certificate(RegistrationTransaction transaction) throws CcmidException {
        Log.i(TAG, "getX509Certificate (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("transaction may not be null");
        }
        transaction.setWorkflowStatus(WorkflowStatus.ACTIVATING_KEYRING);

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "getX509Certificate(), appInstanceSessionId not found...");
            transaction.setSessionContext(authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        final Bundle networkBundle = new Bundle();
        networkBundle.putString("REGISTRATION_SESSION_ID", transaction.getRegistrationSessionId());
        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());
        networkBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        AbstractLogicRequest request;
        if (transaction.isRoamingKeyring()) {

            byte[] password = transaction.getSessionContext().getAuthenticationContext().getPassword();
            if (transaction.isContaingsRoamingPinSrpAuthenticatorFactor()) {
                networkBundle.putByteArray("AUTHENTICATION_DATA", password);
            }
            checkDeviceRooted(transaction);
            request = new LogicRequestActivateRomaingKeyring();
        } else {
            request = new LogicRequestQcpnCertificate();
        }
        return (Bundle)request.execute(new NetworkParameter(context, transaction.getSessionContext()
                .getAuthenticationContext(), null, networkBundle, transaction));

    }

    /**
     * Handles when there is an invalid cached app session.
     *
     * @param serverUrl
     *         The server URL
     *
     * @throws CcmidException
     *         The CCMID exception
     */
    final void handleInvalidAppInstanceSession(String serverUrl) throws CcmidException {
        LogUtil.log(Log.DEBUG, TAG, "Invalid session", null);
        // Drops the cached session for the URL unconditionally. This variant is used by retries
        // that start from a keyring id and server URL; those calls authenticate again through
        // authenticateTerminal, which finds no entry and builds a new session.
        appInstanceSessionCache.remove(getURL(serverUrl));
    }

    /**
     * Runs initializeAuthenticatorFactorRegistration on the pool. An invalid-session error clears
     * the transaction's session id and evicts its cached session, then the initialization is tried
     * once more and returns its Bundle result.
     */
    @Override
    public void initializeAuthenticatorFactorRegistration(final Transaction transaction,
            final TYPE type, final Bundle bundle, CCMIDUIActions<Bundle> actions) {
        Log.i(TAG, "initializeAuthenticatorFactorRegistration");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Bundle>(actions) {

            @Override
            protected Bundle runTask() throws CcmidException {
                try {

                    return initializeAuthenticatorFactorRegistration(transaction, type, bundle);

                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        return initializeAuthenticatorFactorRegistration(transaction, type, bundle);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs initializeAuthenticatorFactorValidation on the pool with the same single retry after
     * clearing the transaction's session.
     */
    @Override
    public void initializeAuthenticatorFactorValidation(final Transaction transaction,
            final byte[] authenticationData, final TYPE authenticatorFactorType,
            final Bundle bundle, CCMIDUIActions<Bundle> actions) {
        Log.i(TAG, "initializeAuthenticatorFactorValidation");
        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Bundle>(actions) {

            @Override
            protected Bundle runTask() throws CcmidException {
                try {

                    return initializeAuthenticatorFactorValidation(transaction, authenticationData, authenticatorFactorType,
                            bundle);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        return initializeAuthenticatorFactorValidation(transaction, authenticationData,
                                authenticatorFactorType, bundle);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends terminal metadata with the new push token to every server listed under URLS. The HCM
     * key wins when both keys are present; otherwise the FCM token is used and the push method
     * label changes with it. Each URL gets its own asynchronous sendMetadata whose outcome is only
     * logged, so this returns before any upload finishes. A bundle with neither key does nothing.
     */
    public void notifyServerForPushNotification(Bundle bundle) {
        Log.i(TAG, "notifyServerForPushNotification");

        if (bundle.getString("FCM_PUSH_NOTIFICATION_ID") != null ||
                bundle.getString("HCM_PUSH_NOTIFICATION_ID") != null) {
            try {
                Iterator<String> iterator = null;
                String token = bundle.getString("HCM_PUSH_NOTIFICATION_ID");
                String pushMethod = "";

                if (token == null) {
                    token = bundle.getString("FCM_PUSH_NOTIFICATION_ID");
                    pushMethod = "Google";
                } else {
                    pushMethod = "Huawei";
                }
                // A missing URLS list makes the iterator call throw NullPointerException. The
                // catch below logs it, and no metadata is sent.
                final List<String> urls = bundle.getStringArrayList("URLS");
                iterator = urls.iterator();
                // One metadata object, built once, is shared by every URL's upload.
                AndroidTerminalMetadata androidTerminalMetadata = new AndroidTerminalMetadata(context, token, pushMethod);
                while (iterator.hasNext()) {
                    // entries are either "url" or "prefix|url"
                    String[] split = iterator.next().split("\\|");
                    String url = split.length == 1 ? split[0] : split[1];
                    sendMetadata(url, androidTerminalMetadata, new CCMIDUIActions<Void>() {

                        @Override
                        public void onCancelled() {

                        }

                        @Override
                        public void onError(CcmidException exception) {
                            LogUtil.log(Log.ERROR, TAG, "", exception);

                        }

                        @Override
                        public void onPreExecute() {
                        }

                        @Override
                        public void onSuccess(Void result) {
                            LogUtil.log(Log.DEBUG, TAG, "Metadata updated > URL: " + url, null);
                        }
                    });

                }
            } catch (Exception e) {
                LogUtil.log(Log.ERROR, TAG, "", e);
            }

        }

    }

    /**
     * Appends the factor's own type when the transaction has that factor and it is completed. A
     * missing or incomplete factor adds nothing.
     */
    void putValuesInList(List<TYPE> transactionTypes, Transaction transaction, TYPE af) {

        IAuthenticatorFactor authenticatorFactor = transaction.getAuthenticatorFactor(af);

        if (authenticatorFactor != null && authenticatorFactor.isCompleted()) {
            transactionTypes.add(transaction.getAuthenticatorFactor(af).getType());
        }
    }

    /**
     * Enrols or rewrites one factor. It sets the workflow status, makes sure a session exists and
     * builds the request bundle. It then picks the crypto context to send with, runs the
     * management request, marks the tracked factor VALID and moves the status to its completed
     * form. The request comes from getLogicRequestManagementTransaction, which has entries only
     * for registration and update transactions.
     */
    protected IEnrolmentData registerAuthenticatorFactor(final Transaction transaction,
            final byte[] authenticationData, final TYPE authenticatorFactorType,
            final Bundle bundle) throws CcmidException {

        Log.i(TAG, "registerAuthenticatorFactor (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        // An authenticated update of a PIN in MUST_CHANGE status becomes SYNCHRONIZING_AF, which
        // also steers the request choice to the synchronize request. A transaction already in
        // SYNCHRONIZING_AF keeps it, and everything else becomes ENROLLING. Example: an
        // UpdateTransaction at AUTHENTICATED whose PIN is MUST_CHANGE goes to SYNCHRONIZING_AF and
        // ends at SYNCHRONIZED_AF.
        if (transaction.getWorkflowStatus() == WorkflowStatus.AUTHENTICATED
                && transaction instanceof UpdateTransaction
                && authenticatorFactorType == TYPE.PIN_SRP
                && transaction.getAuthenticatorFactor(TYPE.PIN_SRP).getStatus()
                == STATUS.MUST_CHANGE) {

            transaction.setWorkflowStatus(WorkflowStatus.SYNCHRONIZING_AF);
        } else if (transaction.getWorkflowStatus() == WorkflowStatus.SYNCHRONIZING_AF) {
            // Do not change status
        } else {
            transaction.setWorkflowStatus(WorkflowStatus.ENROLLING);
        }

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "registerAuthenticatorFactor(), appInstanceSessionId not found...");
            transaction.setSessionContext(
                    authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        // Caller entries are copied first, so the session id, keyring id, authentication data and
        // unique id written afterwards override any of the same keys.
        final Bundle receivedBundle = new Bundle();
        if (bundle != null) {
            receivedBundle.putAll(bundle);
        }

        receivedBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        receivedBundle.putString("KEYRING_ID", transaction.getKeyring().getId());
        receivedBundle.putByteArray("AUTHENTICATION_DATA", authenticationData);
        receivedBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        // Only SENSOR_DEVICE adds PARAM_SENSOR_DEVICE. In the update mapping FINGER_DEVICE and
        // SENSOR_DEVICE share LogicRequestUpdateFinger, so this key is the only difference in what
        // that request receives.
        if ("SENSOR_DEVICE".equalsIgnoreCase(authenticatorFactorType.toString())) {
            receivedBundle.putString("PARAM_SENSOR_DEVICE", authenticatorFactorType.toString());
        }
        if (transaction instanceof RegistrationTransaction) {

            final RegistrationTransaction rt = (RegistrationTransaction)transaction;
            receivedBundle.putString("REGISTRATION_SESSION_ID", rt.getRegistrationSessionId());
            // For a roaming registration of a finger, sensor or device-only factor, a session
            // whose crypto context is of SRP type PIN is switched to that context's precedent
            // context before the request. A context of any other type is left as is.
            if (rt.isRoamingKeyring()) {

                CryptoContext cc = null;

                if (authenticatorFactorType == TYPE.FINGER_DEVICE ||
                        authenticatorFactorType == TYPE.SENSOR_DEVICE ||
                        authenticatorFactorType == TYPE.DEVICE_ONLY) {

                    if (transaction.getSessionContext().getAuthenticationContext().getSRPType() == SRPType.PIN) {
                        cc = transaction.getSessionContext().getAuthenticationContext().getPrecedentSRPContext();
                    }
                }

                if (cc != null) {
                    //Keep previously authenticated pin
                    transaction.getSessionContext().setAuthenticationContext(cc);
                }
            }

        } else if (transaction instanceof UpdateTransaction) {

            // For updates of these three types, the precedent context replaces the current one
            // whatever its SRP type, as long as a precedent exists.
            CryptoContext cc = null;

            if (authenticatorFactorType == TYPE.FINGER_DEVICE ||
                    authenticatorFactorType == TYPE.SENSOR_DEVICE ||
                    authenticatorFactorType == TYPE.DEVICE_ONLY) {

                cc = transaction.getSessionContext().getAuthenticationContext()
                        .getPrecedentSRPContext();
            }

            if (cc != null) {
                //Keep previously authenticated pin
                transaction.getSessionContext().setAuthenticationContext(cc);
            }
        }

        // The cast assumes a non-null request. A transaction that is neither a registration nor an
        // update yields null from the lookup.
        final IEnrolmentData iEnrolmentData = (IEnrolmentData)getLogicRequestManagementTransaction(transaction,
                authenticatorFactorType)
                .execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                        null, receivedBundle, transaction.getSessionContext().getDeviceAuthenticator(), transaction));

        // After success, the factor that tracks this enrolment is set VALID: the roaming factor
        // for roaming registrations, otherwise the managed factor of a ManagmentTransaction. A
        // type with no such factor is skipped.
        IAuthenticatorFactor iAuthenticatorFactor = null;
        if (transaction instanceof RegistrationTransaction
                && ((RegistrationTransaction)transaction).isRoamingKeyring()) {
            iAuthenticatorFactor = ((RegistrationTransaction)transaction).getRoamingAuthenticatorFactor(authenticatorFactorType);
        } else if (transaction instanceof ManagmentTransaction) {
            iAuthenticatorFactor = ((ManagmentTransaction)transaction).getAuthenticatorFactorToManage(authenticatorFactorType);
        }

        if (iAuthenticatorFactor != null) {
            iAuthenticatorFactor.setStatus(STATUS.VALID);
        }

        // Every type except FACE_DEVICE counts as enrolled once the request returns. FACE_DEVICE
        // counts only when the returned enrolment data says ACCEPTED; otherwise the status stays
        // ENROLLING or SYNCHRONIZING_AF, and the caller can read the returned data.
        if (authenticatorFactorType != TYPE.FACE_DEVICE ||
                (authenticatorFactorType == TYPE.FACE_DEVICE
                        && iEnrolmentData != null
                        && iEnrolmentData
                        .getStatusProcess() == IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED)) {

            if (transaction.getWorkflowStatus() == WorkflowStatus.ENROLLING) {
                transaction.setWorkflowStatus(WorkflowStatus.ENROLLED);
            } else if (transaction.getWorkflowStatus() == WorkflowStatus.SYNCHRONIZING_AF) {
                transaction.setWorkflowStatus(WorkflowStatus.SYNCHRONIZED_AF);
            }

        }
        return iEnrolmentData;
    }

    /**
     * Deprecated form; the legacy keyring id is passed on as the keyring id of
     * createAuthenticationTransaction.
     */
    @Override
    @Deprecated
    public void retrieveAuthenticationTransaction(String legacyKeyringId, String serverUrl, CCMIDUIActions<Transaction> actions) {
        Log.i(TAG, "retrieveAuthenticationTransaction");
        createAuthenticationTransaction(legacyKeyringId, serverUrl, actions);
    }

    /**
     * Runs retrieveDeleteTransaction on the pool. An invalid-session error evicts the session
     * cached for serverUrl and the retrieval is tried once more with a fresh session.
     */
    @Override
    public void retrieveDeleteTransaction(final String keyringId, final String serverUrl, final CCMIDUIActions<Transaction> actions) {
        Log.i(TAG, "retrieveDeleteTransaction");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Transaction>(actions) {
            @Override
            protected Transaction runTask() throws CcmidException {
                try {
                    return retrieveDeleteTransaction(keyringId, serverUrl);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(serverUrl);
                        return retrieveDeleteTransaction(keyringId, serverUrl);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Deprecated form; the legacy keyring id is not passed on, only the transaction id, type and
     * server URL.
     */
    @Override
    @Deprecated
    public void retrieveExistingTransaction(final String transactionId, final TransactionType transactionType,
            final String remoteServerUrl, final String legacyKeyringId, final CCMIDUIActions<Transaction> actions) {
        retrieveExistingTransaction(transactionId, transactionType, remoteServerUrl, actions);
    }

    /**
     * Deprecated form; delegates without the legacy keyring id.
     */
    @Override
    @Deprecated
    public void retrieveKeyrings(String remoteServerUrl, String legacyKeyringId, CCMIDUIActions<List<Keyring>> actions) {
        Log.i(TAG, "retrieveKeyrings with keyringId");
        retrieveKeyrings(remoteServerUrl, actions);
    }

    /**
     * Runs retrieveOAUTH2Token on the pool. On an invalid session it clears the transaction's
     * session id and evicts the matching cached session; the retry then re-authenticates inside
     * retrieveOAUTH2Token.
     */
    @Override
    public void retrieveOAUTH2Token(final PendingTransaction transaction, final Idp idp, final CCMIDUIActions<String> actions) {
        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<String>(actions) {
            @Override
            protected String runTask() throws CcmidException {
                try {
                    return retrieveOAUTH2Token(transaction, idp);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        return retrieveOAUTH2Token(transaction, idp);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);

    }

    /**
     * Fetches the keyring's pending transactions and gives each its own clone of the session. It
     * then carries completion flags over from the previous fetch, so a factor already validated on
     * an earlier copy of the same transaction stays completed. The result replaces mTransactions,
     * which the next call compares against.
     */
    protected List<Transaction> retrievePendingTransactions(String keyringId, String remoteServerUrl)
            throws CcmidException {
        Log.i(TAG, "retrievePendingTransactions (in task)");

        if (keyringId == null) {
            throw new IllegalArgumentException("keyringId may not be null");
        }
        // Uses the shared uniqueId, creating it only when no earlier call has set it.
        if (uniqueId == null) {
            uniqueId = generateUniqueId();
        }
        SessionContext session = authenticateTerminal(remoteServerUrl, uniqueId);
        TidTkHolder tidTkHolder = TidTkHolder.getInstance(context);
        String deviceId = tidTkHolder.getTid(remoteServerUrl);

        Bundle networkBundle = new Bundle();
        String appInstanceSessionId = session.getAppInstanceSessionId();
        networkBundle.putString("APP_INSTANCE_SESSION_ID", appInstanceSessionId);
        networkBundle.putString("KEYRING_ID", keyringId);
        networkBundle.putString("UNIQUE_ID", uniqueId);

        LogicRequestRetrievePendingTransactions request = new LogicRequestRetrievePendingTransactions();
        try {

            List<Transaction> transactions2 = request.execute(new NetworkParameter(context, session
                    .getAuthenticationContext(), null, networkBundle));

            // Separate clones keep transactions independent. Validating one replaces its own
            // session's crypto context without changing the sessions of the others.
            for (int i = 0; i < transactions2.size(); i++) {
                transactions2.get(i).setSessionContext(session.clone());
            }

            if (mTransactions != null) {

                // Carry the completed factors of previously retrieved transactions over to the new ones
                Map<String, List<TYPE>> mapFactorsPerTransaction = new HashMap<String, List<TYPE>>();
                // First pass: for each previous transaction, record which of the eight listed
                // types are completed, keyed by transaction id. A duplicate id keeps the list of
                // the later transaction.
                for(int i = 0; i< mTransactions.size();i++){

                    List<TYPE> transactionTypes = new ArrayList<TYPE>();
                    Transaction t = mTransactions.get(i);
                    putValuesInList(transactionTypes, t, TYPE.PIN_SRP);
                    putValuesInList(transactionTypes, t, TYPE.FACE_DEVICE);
                    putValuesInList(transactionTypes, t, TYPE.FINGER_DEVICE);
                    putValuesInList(transactionTypes, t, TYPE.SENSOR_DEVICE);
                    putValuesInList(transactionTypes, t, TYPE.DEVICE_ONLY);
                    putValuesInList(transactionTypes, t, TYPE.EDOC_DEVICE);
                    putValuesInList(transactionTypes, t, TYPE.PUK_SRP);
                    putValuesInList(transactionTypes, t, TYPE.PASSWORD_SRP);

                    mapFactorsPerTransaction
                    .put(t.getId(), transactionTypes);
                }

                // Second pass: a new transaction whose id matches gets those types marked
                // completed. For example, a previous t1 with PIN_SRP and FINGER_DEVICE completed
                // marks both on the new t1. Transactions with no earlier id keep their flags as
                // received.
                for (Transaction t : transactions2) {

                    for (final String key : mapFactorsPerTransaction
                            .keySet()) {

                        if (key.equals(t.getId())) {

                            if (mapFactorsPerTransaction.get(key).indexOf(TYPE.PIN_SRP)
                                    != -1) {
                                t.getAuthenticatorFactor(TYPE.PIN_SRP).setCompleted(true);
                            }

                            if (mapFactorsPerTransaction.get(key)
                                    .indexOf(TYPE.FACE_DEVICE) != -1) {
                                t.getAuthenticatorFactor(TYPE.FACE_DEVICE).setCompleted(true);
                            }

                            if (mapFactorsPerTransaction.get(key)
                                    .indexOf(TYPE.FINGER_DEVICE) != -1) {
                                t.getAuthenticatorFactor(TYPE.FINGER_DEVICE).setCompleted(true);
                            }

                            if (mapFactorsPerTransaction.get(key)
                                    .indexOf(TYPE.SENSOR_DEVICE) != -1) {
                                t.getAuthenticatorFactor(TYPE.SENSOR_DEVICE).setCompleted(true);
                            }

                            if (mapFactorsPerTransaction.get(key)
                                    .indexOf(TYPE.DEVICE_ONLY) != -1) {
                                t.getAuthenticatorFactor(TYPE.DEVICE_ONLY).setCompleted(true);
                            }

                            if (mapFactorsPerTransaction.get(key)
                                    .indexOf(TYPE.EDOC_DEVICE) != -1) {
                                t.getAuthenticatorFactor(TYPE.EDOC_DEVICE).setCompleted(true);
                            }

                            if (mapFactorsPerTransaction.get(key)
                                    .indexOf(TYPE.PUK_SRP) != -1) {
                                t.getAuthenticatorFactor(TYPE.PUK_SRP).setCompleted(true);
                            }

                            if (mapFactorsPerTransaction.get(key)
                                    .indexOf(TYPE.PASSWORD_SRP) != -1) {
                                t.getAuthenticatorFactor(TYPE.PASSWORD_SRP).setCompleted(true);
                            }

                            break;
                        }
                    }
                }
            }

            mTransactions = transactions2;
            return transactions2;

        } catch (CcmidException e) {
            throw new ExceptionUtil(e)
                    .addUserInfo("method.serverUrl", remoteServerUrl)
                    .addUserInfo("method.keyringId", keyringId)
                    .addUserInfo("appInstanceId", deviceId)
                    .addUserInfo("appInstanceSessionId", appInstanceSessionId)
                    .getException();
        }
    }

    /**
     * Runs retrieveRoamingTransaction on the pool. On an invalid session it clears the
     * transaction's session id and evicts the matching cached session, then tries once more.
     */
    @Override
    public void retrieveRoamingTransaction(Transaction transaction, Bundle networkBundle,
            CCMIDUIActions<Transaction> actions) {
        Log.i(TAG, "retrieveRoamingTransaction");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Transaction>(actions) {
            @Override
            protected Transaction runTask() throws CcmidException {
                try {
                    return retrieveRoamingTransaction(transaction, networkBundle);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        return retrieveRoamingTransaction(transaction, networkBundle);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs the API-level request on the pool. No terminal session is involved, so there is no
     * invalid-session retry.
     */
    @Override
    public void retrieveServerApiLevel(final String serverUrl, CCMIDUIActions<Integer> actions) {
        Log.i(TAG, "retrieveServerApiLevel");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Integer>(actions) {
            @Override
            protected Integer runTask() throws CcmidException {
                return retrieveServerApiLevel(serverUrl);
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Unfiltered history; delegates with a null filter.
     */
    @Override
    public void retrieveTransactionHistory(String keyring, String serverUrl, int page,
            boolean sortDescending, CCMIDUIActions<List<HistoryPageResponse>> actions) {
        retrieveTransactionHistory(keyring, serverUrl, page, sortDescending, null, actions);
    }

    /**
     * Runs retrieveUpdateTransaction on the pool. An invalid-session error evicts the session
     * cached for serverUrl, then it is tried once more.
     */
    @Override
    public void retrieveUpdateTransaction(final String keyringId, final String serverUrl, final CCMIDUIActions<Transaction> actions) {
        Log.i(TAG, "retrieveUpdateTransaction");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Transaction>(actions) {
            @Override
            protected Transaction runTask() throws CcmidException {
                try {
                    return retrieveUpdateTransaction(keyringId, serverUrl);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(serverUrl);
                        return retrieveUpdateTransaction(keyringId, serverUrl);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Deprecated form; delegates without the legacy keyring id.
     */
    @Override
    @Deprecated
    public void sendMetadata(String remoteServerUrl, AndroidTerminalMetadata androidTerminalMetadata, String legacyKeyringId, CCMIDUIActions<Void> actions) {
        Log.i(TAG, "sendMetadata with keyringId");
        sendMetadata(remoteServerUrl, androidTerminalMetadata, actions);
    }

    /**
     * Runs updateAuthenticatorFactorStatus on the pool. An invalid-session error clears the
     * transaction's session and the status change is tried once more.
     */
    @Override
    public void updateAuthenticatorFactorStatus(final Transaction transaction,
            final TYPE authenticatorFactorType, final STATUS authenticatorFactorNewStatus,
            Bundle bundle, CCMIDUIActions<Void> actions) {
        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Void>(actions) {
            @Override
            protected Void runTask() throws CcmidException {
                try {
                    updateAuthenticatorFactorStatus(transaction, authenticatorFactorType,
                            authenticatorFactorNewStatus, bundle);
                    return null;
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        updateAuthenticatorFactorStatus(transaction, authenticatorFactorType,
                                authenticatorFactorNewStatus, bundle);
                    } else {
                        throw exception;
                    }
                }
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs updateTerminalFriendlyName on the pool. That method makes no request, so there is no
     * retry.
     */
    @Override
    public void updateTerminalFriendlyName(final String terminalFriendlyName,
            CCMIDUIActions<Void> actions) {
        Log.i(TAG, "updateTerminalFriendlyName");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Void>(actions) {
            @Override
            protected Void runTask() throws CcmidException {
                updateTerminalFriendlyName(terminalFriendlyName);
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Starts a registration from scanned activation data. It checks the key size, builds an ACODE
     * crypto context, makes sure the server API level is known, authenticates the activation code
     * and, for roaming, prepares the factors to register. The app instance is created here in two
     * cases: a roaming registration without a PIN factor, and, through checkDeviceRooted, a
     * registration needing neither OTP nor roaming.
     */
    protected RegistrationTransaction validateActivationCode(QrCodeData activationData) throws CcmidException {
        Log.i(TAG, "validateActivationCode (in task)");

        if (activationData == null) {
            throw new CcmidException("ActivationData may not be null");
        }

        if (uniqueId == null) {
            uniqueId = generateUniqueId();
        }
        // The key size is checked before any network call, so a mismatch with the terminal's
        // stored size fails without contacting the server.
        validateSrpKeySize(activationData);
        validateHttpsRequired(activationData);

        final CryptoContext activationContext;

        // Enhanced kinds identify the code by the activation code id in the QR data; the others by
        // the hex of HashUtil.hash over the code's bytes. In both cases the code's bytes are the
        // secret.
        if (activationData.getKind() == QrCodeData.Kind.ENHANCED_ACTIVATION ||
                activationData.getKind() == QrCodeData.Kind.ENHANCED_ROAMING) {
            activationContext = new CryptoContext(activationData.getServerUrl(), SRPType.ACODE,
                    ((QRCodeDataEnhanced)activationData).getActivationCodeId(),activationData.getActivationCode()
                    .getBytes(), null, CcmidTerminalPrefs
                    .getInstance(context).getSrpKeySize());
        } else {
            final String activationCodeHash = new String(Hex
                    .encodeHex(HashUtil.hash(activationData.getActivationCode().getBytes())));
            activationContext = new CryptoContext(activationData.getServerUrl(), SRPType.ACODE,
                    activationCodeHash, activationData.getActivationCode().getBytes(), null, CcmidTerminalPrefs
                    .getInstance(context).getSrpKeySize());
        }

        // additionalParam goes to the activation request. additionalParam2 is a superset that adds
        // SERVER_URL and is used only for the API-level request.
        final Bundle additionalParam = new Bundle();
        additionalParam.putString("UNIQUE_ID", uniqueId);
        // the activation code's first request tells the server this terminal's model and OS
        additionalParam.putSerializable("TERMINAL_METADATA", new AndroidTerminalMetadata(context, null));

        // In the activation bundle, pinning is requested only for enhanced kinds with pinning
        // enabled for the URL. In the API-level bundle, any kind with pinning enabled gets it.
        if ((activationData.getKind() == QrCodeData.Kind.ENHANCED_ACTIVATION ||
                activationData.getKind() == QrCodeData.Kind.ENHANCED_ROAMING)
                && AccountSettingsDAO.getInstance().isCertificatePinningEnabled(context, activationData.getServerUrl())) {
            additionalParam.putBoolean("CERTIFICATE_PINNING", true);
        }

        if (activationData.getKind() == QrCodeData.Kind.ROAMING ||
                activationData.getKind() == QrCodeData.Kind.ENHANCED_ROAMING) {
            additionalParam.putBoolean("IS_ROAMING", true);
        }

        final Bundle additionalParam2 = new Bundle();
        additionalParam2.putString("SERVER_URL", activationData.getServerUrl());
        additionalParam2.putString("UNIQUE_ID", uniqueId);
        additionalParam2.putAll(additionalParam);

        if (AccountSettingsDAO.getInstance().isCertificatePinningEnabled(context, activationData.getServerUrl())) {
            additionalParam2.putBoolean("CERTIFICATE_PINNING", true);
        }

        // Unlike authenticateTerminal, this fetches only when no level is stored. It ignores the
        // refresh flag and does not set the initial level.
        if (!AccountSettingsDAO.getInstance().hasServerApiLevel(context, activationData.getServerUrl())) {
            // Retrieve server API level when it is not stored yet

            LogicRequestRetrieveServerApiLevel request = new LogicRequestRetrieveServerApiLevel();
            Integer level = request.execute(new NetworkParameter(context, null, null, additionalParam2));

            AccountSettingsDAO.getInstance().setServerApiLevel(context, activationData.getServerUrl(), level);

        }

        // The activation context itself authenticates this request; no terminal session from the
        // cache is used.
        RegistrationTransaction transaction = new LogicRequestAuthenticateActivation()
                .execute(new NetworkParameter(context, activationContext, null, additionalParam));

        transaction.setWorkflowStatus(Transaction.WorkflowStatus.VALIDATED_ACODE);

        // Any session cached for this server is dropped. The next authenticateTerminal for it
        // therefore authenticates anew instead of reusing a session made before this activation.
        appInstanceSessionCache.remove(getURL(activationData.getServerUrl()));

        // For roaming, the keyring is flagged as moved and the transcipher key from the QR data is
        // kept. Each roaming factor is cloned with status VALID into the factors to manage, so it
        // can be registered on this device. With no roaming factors, a single VALID PIN factor is
        // added instead.
        if (activationData.getKind() == QrCodeData.Kind.ROAMING || activationData.getKind() == QrCodeData.Kind.ENHANCED_ROAMING) {
            transaction.getKeyring().getPolicy().setKeyringMovedOnRoaming(true);
            transaction.setTranscipherKey(activationData.getTranscipherKey());
            ArrayList<IAuthenticatorFactor> roamingAuthenticationFactors = transaction.getRoamingAuthenticationFactors();
            boolean isPin = false;

            if (roamingAuthenticationFactors == null || roamingAuthenticationFactors.isEmpty()) {
                IAuthenticatorFactor factor = new PinSrpAuthenticatorFactor();
                factor.setStatus(STATUS.VALID);
                transaction.addAuthenticatorFactorToManage(factor);
            } else {
                for (IAuthenticatorFactor iAuthenticatorFactor : roamingAuthenticationFactors) {
                    try {

                        IAuthenticatorFactor authenticatorFactor = ((AuthenticatorFactor)iAuthenticatorFactor).clone();
                        authenticatorFactor.setStatus(STATUS.VALID);
                        // Adding valid authenticatorFactor type to transaction, to allow it to be registered
                        transaction.addAuthenticatorFactorToManage(authenticatorFactor);

                        if (authenticatorFactor.getType().name().equals(TYPE.PIN_SRP.name())) {
                            // with a PIN factor the application instance is not created here
                            isPin = true;
                        }

                    } catch (Exception ignored) {
                    }
                }

                // Without a PIN among the roaming factors, the app instance is created now. With
                // one, validateRoaming creates it after the PIN is approved. The no-factor case
                // above does not reach this call.
                if (!isPin) {
                    createApplicationInstance(transaction);
                }

            }
        }

        // Only a direct registration, with neither OTP nor roaming, runs the rooted-device check
        // here, and that check also creates the app instance. OTP registrations create it in
        // validateOTP.
        if (!transaction.isRequiresOtp() && !transaction.isRoamingKeyring()) {
            checkDeviceRooted(transaction);
        }

        return transaction;
    }

    /**
     * Form without a Signature; delegates with null for it.
     */
    @Override
    public void validateAuthenticationFactor(final Transaction transaction,
            final byte[] userEnteredCredential, final TYPE authenticatorFactorType,
            final AuthenticationMode authenticationMode, final Bundle bundle,
            final CCMIDUIActions<Void> actions) {
        validateAuthenticationFactor(transaction, userEnteredCredential, authenticatorFactorType,
                authenticationMode, null, bundle, actions);
    }

    protected void validateHttpsRequired(QrCodeData activationData) throws CcmidException {

        if (activationData.getKind() == QrCodeData.Kind.ENHANCED_ACTIVATION ||
                activationData.getKind() == QrCodeData.Kind.ENHANCED_ROAMING) {
            // No HTTPS required check
        }
    }

    /**
     * Validates the OTP of an activation that requires one. It builds an ACODESECURE context
     * chained to the current one at the same key, identified as in validateActivationCode: the
     * activation code id for enhanced kinds, otherwise the hash of the transaction's activation
     * code. It sends that context, then makes it the session's crypto context and creates the app
     * instance. The QR data must be in the bundle under PARAM_ACTIVATION_DATA_OBJECT.
     */
    protected void validateOTP(
            RegistrationTransaction transaction,
            byte[] authenticationData, TYPE authenticatorFactorType,
            final Bundle receivedBundle) throws CcmidException {

        Log.i(TAG, "validateOTP (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("ActivationContext may not be null");
        }

        if (authenticationData == null) {
            throw new IllegalArgumentException("AuthenticationData may not be null");
        }

        if (authenticatorFactorType != TYPE.OTP) {
            throw new IllegalArgumentException("authenticatorFactorType must be " + TYPE.OTP);
        }

        if (!receivedBundle.containsKey("PARAM_ACTIVATION_DATA_OBJECT")) {
            throw new IllegalArgumentException("Activation Data Object may not be null");
        }

        QrCodeData qrdata = (QrCodeData)receivedBundle.getSerializable("PARAM_ACTIVATION_DATA_OBJECT");
        final CryptoContext context;

        if (qrdata.getKind() == QrCodeData.Kind.ENHANCED_ACTIVATION ||
                qrdata.getKind() == QrCodeData.Kind.ENHANCED_ROAMING) {
            context = new CryptoContext(transaction.getSessionContext().getAuthenticationContext().getServerUrl(),
                    SRPType.ACODESECURE, ((QRCodeDataEnhanced)qrdata).getActivationCodeId(),
                    authenticationData, transaction.getSessionContext().getAuthenticationContext(),
                    transaction.getSessionContext().getAuthenticationContext().getSrpKey());
        } else {
            final String activationCodeHash = new String(Hex
                    .encodeHex(HashUtil.hash(transaction.getActivationCode().getBytes())));
            context = new CryptoContext(transaction.getSessionContext().getAuthenticationContext().getServerUrl(),
                    SRPType.ACODESECURE, activationCodeHash, authenticationData,
                    transaction.getSessionContext().getAuthenticationContext(),
                    transaction.getSessionContext().getAuthenticationContext().getSrpKey());
        }

        final Bundle bundle = new Bundle();
        bundle.putString("REGISTRATION_SESSION_ID", transaction.getRegistrationSessionId());
        bundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());

        LogicRequestOTPActivation request = new LogicRequestOTPActivation();
        request.execute(new NetworkParameter(this.context, context, null, bundle, transaction));

        // The new context replaces the session's only after the server accepted the request. The
        // app instance is created last, and createApplicationInstance keeps this context on the
        // session it installs.
        transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATED_OTP);

        transaction.getSessionContext()
                .setAuthenticationContext(context);//final authentication context

        createApplicationInstance(transaction);

    }

    /**
     * Validates one roaming factor during registration. PIN_SRP uses a PIN context and FACE_DEVICE
     * a TK context, both on the keyring id and chained to the current context at its key. Any
     * other type builds an ACODE context and sets it on the session at once. Only PIN_SRP and
     * FACE_DEVICE have an approval request below; other types end with a CcmidException.
     */
    protected void validateRoaming(
            RegistrationTransaction transaction,
            byte[] authenticationData, TYPE authenticatorFactorType,
            Bundle bundle) throws CcmidException {
        Log.i(TAG, "validateRoaming (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("ActivationContext may not be null");
        }

        if (authenticationData == null) {
            throw new IllegalArgumentException("AuthenticationData may not be null");
        }

        CryptoContext context;
        switch (authenticatorFactorType) {
            case PIN_SRP:
                context = new CryptoContext(
                        transaction.getKeyring().getServerUrl(),
                        SRPType.PIN, transaction.getKeyring().getId(), authenticationData,
                        transaction.getSessionContext().getAuthenticationContext(),
                        transaction.getSessionContext().getAuthenticationContext().getSrpKey());
                break;
            case FACE_DEVICE:
                context = new CryptoContext(transaction.getKeyring().getServerUrl(),
                        SRPType.TK, transaction.getKeyring().getId(), authenticationData,
                        transaction.getSessionContext().getAuthenticationContext(),
                        transaction.getSessionContext().getAuthenticationContext().getSrpKey());
                break;
            default:
                context = new CryptoContext(transaction.getKeyring()
                        .getServerUrl(), SRPType.ACODE, transaction.getKeyring().getId(),
                        authenticationData, transaction.getSessionContext().getAuthenticationContext(),
                        transaction.getSessionContext().getAuthenticationContext().getSrpKey());

                transaction.getSessionContext().setAuthenticationContext(context);
                break;
        }

        // Caller entries are copied first, so the registration and session ids, authentication
        // data and unique id written afterwards win over any keys of the same name.
        final Bundle additionalParam = new Bundle();

        if (bundle != null) {
            additionalParam.putAll(bundle);
        }

        additionalParam.putString("REGISTRATION_SESSION_ID", transaction.getRegistrationSessionId());
        additionalParam.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        additionalParam.putByteArray("AUTHENTICATION_DATA", authenticationData);
        additionalParam.putString("UNIQUE_ID", transaction.getUniqueId());

        transaction.getRoamingAuthenticationFactors();
        AbstractLogicRequest<Void> logicRequest;
        boolean isCreateAppNeeded = false;

        switch (authenticatorFactorType) {
            case PIN_SRP: {
                logicRequest = new LogicRequestApproveRegistrationPin();
                break;
            }
            case FACE_DEVICE: {
                logicRequest = new LogicRequestApproveRegistrationFaceDevice();
                isCreateAppNeeded = true;
                break;
            }
            default: {
                throw new CcmidException("Invalid authenticator factor");
            }
        }

        // FACE_DEVICE needs the app instance before its request, and PIN_SRP only after approval.
        // Exactly one of the two createApplicationInstance calls runs for an accepted type.
        if (isCreateAppNeeded) {
            createApplicationInstance(transaction);
        }

        logicRequest.execute(new NetworkParameter(this.context, context, null, additionalParam, transaction));

        transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATED_ROAMING);
        // The factor is marked completed in the roaming list and at the first matching position of
        // every combination, so checkIfAllAFCompleted sees it.
        transaction.getRoamingAuthenticatorFactor(authenticatorFactorType).setCompleted(true);

        final List<ICombinationAuthenticationFactors> combinations = transaction
                .listAuthenticatorFactorCombination();
        for (final ICombinationAuthenticationFactors combination : combinations) {
            final List<IAuthenticatorFactor> authenticators = combination
                    .getAuthenticationFactors();
            for (final IAuthenticatorFactor afTemp : authenticators) {

                if (afTemp.getType().equals(authenticatorFactorType)) {
                    afTemp.setCompleted(true);
                    break;
                }
            }
        }

        if (!isCreateAppNeeded) {
            createApplicationInstance(transaction);
        }

    }

    /**
     * Takes the key size from enhanced QR data when it states one, otherwise from the terminal
     * default. The first activation stores it; every later one must match the stored size or
     * throws CcmidRegistrationFailureException. Example: with size S stored, an enhanced QR
     * stating a different size T fails, and a non-enhanced QR is compared using the default size
     * instead.
     */
    protected void validateSrpKeySize(QrCodeData activationData) throws CcmidException {

        String keySize = null;

        if ((activationData.getKind() == QrCodeData.Kind.ENHANCED_ACTIVATION ||
                activationData.getKind() == QrCodeData.Kind.ENHANCED_ROAMING)
                && !StringUtils.isEmpty(((QRCodeDataEnhanced)activationData).getSRPKeySize())) {
            keySize = ((QRCodeDataEnhanced)activationData).getSRPKeySize();
        } else {
            keySize = CcmidTerminalPrefs.getInstance(context).getDefaultSrpKeySize();
        }

        if (CcmidTerminalPrefs.getInstance(context).isSrpKeySizeInitialized()) {
            // Already initialized: only verify key size compatibility
            if (!keySize.equals(CcmidTerminalPrefs.getInstance(context).getSrpKeySize())) {
                throw new CcmidRegistrationFailureException("SRP Key size mismatch: Found: "
                        + keySize + ", expected: "
                        + CcmidTerminalPrefs.getInstance(context).getSrpKeySize() + ")", "Incompatible SPR Key size usage",
                        null);
            }

        } else {
            // First time: store & use
            CcmidTerminalPrefs.getInstance(context).setSrpKeySize(context, keySize, false);
        }

    }

    /**
     * Runs retrieveExistingTransaction on the pool. An invalid-session error evicts the session
     * cached for remoteServerUrl and the lookup is tried once more.
     */
    @Override
    public void retrieveExistingTransaction(final String transactionId, final TransactionType transactionType,
            final String remoteServerUrl, final CCMIDUIActions<Transaction> actions) {
        Log.i(TAG, "retrieveExistingTransaction");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Transaction>(actions) {
            @Override
            protected Transaction runTask() throws CcmidException {
                try {
                    return retrieveExistingTransaction(transactionId, transactionType, remoteServerUrl);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(remoteServerUrl);
                        return retrieveExistingTransaction(transactionId, transactionType, remoteServerUrl);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);

    }

    /**
     * Runs the filtered history query on the pool. An invalid-session error evicts the session
     * cached for serverUrl and the query is tried once more.
     */
    @Override
    public void retrieveTransactionHistory(final String keyring, final String serverUrl, final int page,
            final boolean sortDescending, final TransactionHistoryFilter filter,
            final CCMIDUIActions<List<HistoryPageResponse>> actions) {
        Log.i(TAG, "retrieveTransactionHistory");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<List<HistoryPageResponse>>(actions) {
            @Override
            protected List<HistoryPageResponse> runTask() throws CcmidException {
                try {
                    return retrieveTransactionHistory(keyring, serverUrl, page, sortDescending, filter);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(serverUrl);
                        return retrieveTransactionHistory(keyring, serverUrl, page, sortDescending, filter);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs validateAuthenticationFactor on the pool. An invalid-session error clears the
     * transaction's session and evicts its cached entry, then the validation runs once more with
     * the same credentials and Signature. The failure handling inside has already updated the
     * factor's counters for the first attempt.
     */
    @Override
    public void validateAuthenticationFactor(final Transaction transaction,
            final byte[] userEnteredCredential, final TYPE authenticatorFactorType,
            final AuthenticationMode authenticationMode, final Signature sig, final Bundle bundle,
            final CCMIDUIActions<Void> actions) {
        Log.i(TAG, "validateAuthenticationFactor, type: " + authenticatorFactorType);

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Void>(actions) {
            @Override
            protected Void runTask() throws CcmidException {
                try {
                    validateAuthenticationFactor(transaction, userEnteredCredential, authenticatorFactorType,
                            authenticationMode, sig, bundle);
                    return null;
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        validateAuthenticationFactor(transaction, userEnteredCredential, authenticatorFactorType,
                                authenticationMode, sig, bundle);
                    } else {
                        throw exception;
                    }
                }
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Handles when there is an invalid cached app session.
     *
     * @param transaction
     *         The transaction
     *
     * @throws CcmidException
     *         The CCMID exception
     */

    final void handleInvalidAppInstanceSession(Transaction transaction) throws CcmidException {
        LogUtil.log(Log.DEBUG, TAG, "Invalid session in transaction", null);
        final URL url = getURL(transaction.getKeyring().getServerUrl());

        // Clearing the id makes the retried call re-authenticate, since every flow checks for a
        // null session id before building its request.
        transaction.getSessionContext().setAppInstanceSessionId(null);

        synchronized (appInstanceSessionCache) {

            SessionContext s = appInstanceSessionCache.get(url);

            // The cached session is removed only when its expiration time equals the
            // transaction's, meaning it is the same session. A newer session cached by another
            // thread in the meantime stays.
            if (s != null && s.getExpirationTime() == transaction.getSessionContext()
                    .getExpirationTime()) {

                appInstanceSessionCache.remove(url);
            }
        }
    }

    /**
     * Creates an authentication transaction for the keyring with a fresh unique id, through the
     * roaming-authentication creation request, and attaches the session that was used. A null
     * server URL throws inside authenticateTerminal.
     */
    protected Transaction retrieveAuthenticationTransaction(String keyringId, String remoteServerUrl) throws CcmidException {
        Log.i(TAG, "retrieveAuthenticationTransaction (in task)");

        if (keyringId == null) {
            throw new IllegalArgumentException("keyring may not be null");
        }
        String uniqueId = generateUniqueId();
        SessionContext sessionContext = authenticateTerminal(remoteServerUrl, uniqueId);

        final Bundle bundle = new Bundle();
        bundle.putString("APP_INSTANCE_SESSION_ID", sessionContext.getAppInstanceSessionId());
        bundle.putString("KEYRING_ID", keyringId);
        bundle.putString("UNIQUE_ID", uniqueId);

        LogicRequestCreateB2CRoamingAuthenticationTransaction logicRequest = new LogicRequestCreateB2CRoamingAuthenticationTransaction();

        Transaction transaction = logicRequest
                .execute(new NetworkParameter(context, sessionContext.getAuthenticationContext(), null, bundle));

        transaction.setSessionContext(sessionContext);

        return transaction;
    }

    /**
     * Runs retrieveKeyrings on the pool. An invalid-session error evicts the session cached for
     * remoteServerUrl and the retrieval is tried once more.
     */
    @Override
    public void retrieveKeyrings(final String remoteServerUrl, CCMIDUIActions<List<Keyring>> actions) {
        Log.i(TAG, "retrieveKeyrings");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<List<Keyring>>(actions) {
            @Override
            protected List<Keyring> runTask() throws CcmidException {
                try {
                    return retrieveKeyrings(remoteServerUrl);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(remoteServerUrl);
                        return retrieveKeyrings(remoteServerUrl);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs sendMetadata on the pool without an invalid-session retry.
     */
    @Override
    public void sendMetadata(final String remoteServerUrl, final AndroidTerminalMetadata androidTerminalMetadata,
            CCMIDUIActions<Void> actions) {
        Log.i(TAG, "sendMetadata");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<Void>(actions) {
            @Override
            protected Void runTask() throws CcmidException {
                sendMetadata(remoteServerUrl, androidTerminalMetadata);
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Makes sure the terminal has an app instance on the registration's server. It leaves the
     * transaction with a session for that instance that still carries the registration's crypto
     * context. If authentication succeeds, the instance exists and nothing is created. Only
     * device-authentication failures lead to creation; every other error propagates.
     */
    protected void createApplicationInstance(RegistrationTransaction transaction) throws CcmidException {
        Log.i(TAG, "createApplicationInstance (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("ActivationContext may not be null");
        }

        // The bundle is filled before any re-authentication, so it carries the session id the
        // transaction had on entry.
        final Bundle networkBundle = new Bundle();
        networkBundle.putString("REGISTRATION_SESSION_ID", transaction.getRegistrationSessionId());
        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        // The registration's crypto context is saved here so it can replace the TK context of each
        // new session. Later registration steps keep signing with it.
        final CryptoContext authenticationContext = transaction.getSessionContext().getAuthenticationContext();
        final String serverUrl = authenticationContext.getServerUrl();

        try {
            SessionContext session = authenticateTerminal(serverUrl, transaction.getUniqueId());
            session.setAuthenticationContext(authenticationContext);
            transaction.setSessionContext(session);
        } catch (Exception exception) {
            // Only a missing or broken app instance leads to its creation
            boolean deviceAuthenticationFailed = exception instanceof CcmidDeviceAuthenticationException
                    || exception instanceof CcmidDeviceAuthenticatorDataNotFoundException
                    || (exception instanceof CcmidUnknownException && exception.getCause() != null
                    && "DEVICE_AUTHENTICATION_FAILURE".equals(exception.getCause().getMessage()));
            if (!deviceAuthenticationFailed) {
                throw exception;
            }

            // A null authenticator comes from an unparsable server URL in
            // getDeviceAuthenticatorForRegistration.
            AuthenticatorIdentity authenticator = getDeviceAuthenticatorForRegistration(transaction);
            if (authenticator == null) {
                throw new IllegalStateException("You need to call initialize");
            }

            try {
                new LogicRequestCreateApplicationInstance()
                        .execute(new NetworkParameter(context,
                                transaction.getSessionContext().getAuthenticationContext(), null, networkBundle,
                                authenticator, transaction));
            } catch (Exception createException) {
                // A new terminal id and a single retry happen only when all three hold: the error
                // is CcmidUnauthorizedOperationException, its details say "appInstanceId already
                // exists", and its message is "The operation is not authorized.". Both text
                // matches ignore case. Any other failure is rethrown, and a failing retry
                // propagates.
                if (!(createException instanceof CcmidUnauthorizedOperationException)
                        || !"appInstanceId already exists".equalsIgnoreCase(
                        ((CcmidUnauthorizedOperationException) createException).getDetails())
                        || !"The operation is not authorized.".equalsIgnoreCase(createException.getMessage())) {
                    throw createException;
                }

                // The terminal id is already known by the server: use a new one and retry
                TidTkHolder.getInstance(context).updateTerminalIdForGivenHost(serverUrl);
                AuthenticatorIdentity newAuthenticator = getDeviceAuthenticatorForRegistration(transaction);
                if (newAuthenticator == null) {
                    throw new IllegalStateException("You need to call initialize");
                }
                new LogicRequestCreateApplicationInstance()
                        .execute(new NetworkParameter(context,
                                transaction.getSessionContext().getAuthenticationContext(), null, networkBundle,
                                newAuthenticator, transaction));
            }

            // After creation, authentication runs again to obtain a session for the new instance.
            // Metadata is then sent synchronously, and that call finds the just-cached session.
            SessionContext session = authenticateTerminal(serverUrl, transaction.getUniqueId());
            session.setAuthenticationContext(authenticationContext);
            transaction.setSessionContext(session);
            sendMetadata(serverUrl, new AndroidTerminalMetadata(context, null));
        }
    }

    /**
     * Fetches an OAuth2 token for a pending transaction through the given idp, re-authenticating
     * first if the session id is missing. UNIQUE_ID comes from the shared uniqueId field, not from
     * the transaction.
     */
    protected String retrieveOAUTH2Token(PendingTransaction transaction, Idp idp) throws CcmidException {
        if (idp == null || idp.getClientId() == null || idp.getIdpUrl() == null) {
            throw new IllegalArgumentException("The idp is not valid");
        }

        if (transaction == null) {
            throw new IllegalArgumentException("transaction may not be null");
        }

        Keyring keyring = transaction.getKeyring();

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "retrieveOAUTH2Token(), appInstanceSessionId not found...");
            transaction.setSessionContext(authenticateTerminal(keyring.getServerUrl(), transaction.getUniqueId()));
        }

        Bundle networkBundle = new Bundle();
        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putSerializable("IDP", idp);
        networkBundle.putSerializable("UNIQUE_ID", uniqueId);

        return new LogicRequestRetrieveOauth2Token()
                .execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                        null, networkBundle, transaction));
    }

    /**
     * Changes a factor's status on an update transaction. Only two transitions are checked
     * locally: VALID must come from SUSPENDED, and SUSPENDED from VALID. Other target statuses go
     * to the server unchecked. Example: asking for SUSPENDED on a LOCKED factor throws
     * CcmidException before any request. The workflow status stays UPDATING_AF_STATUS if the
     * request fails.
     */
    protected void updateAuthenticatorFactorStatus(Transaction transaction, TYPE authenticatorFactorType,
            STATUS authenticatorFactorNewStatus, Bundle bundle) throws CcmidException {
        Log.i(TAG, "updateAuthenticatorFactorStatus");

        if (transaction == null) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        if (!(transaction instanceof UpdateTransaction)) {
            throw new IllegalArgumentException("Transaction has to be of type UpdateTransaction");
        }

        IAuthenticatorFactor authenticatorFactor = transaction.getAuthenticatorFactor(authenticatorFactorType);
        if (authenticatorFactor == null) {
            throw new CcmidNotValidAuthenticatorFactorsFoundException("No corresponding AF to update status");
        }

        switch (authenticatorFactorNewStatus) {
            case VALID:
                if (authenticatorFactor.getStatus() != STATUS.SUSPENDED) {
                    throw new CcmidException("Only a SUSPENDED authentication factor can be changed to VALID");
                }
                break;
            case SUSPENDED:
                if (authenticatorFactor.getStatus() != STATUS.VALID) {
                    throw new CcmidException("Only a VALID authentication factor can be changed to SUSPENDED");
                }
                break;
            default:
                break;
        }

        transaction.setWorkflowStatus(WorkflowStatus.UPDATING_AF_STATUS);

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "updateAuthenticatorFactorStatus(), appInstanceSessionId not found...");
            transaction.setSessionContext(
                    authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        // Caller entries are copied first; the session id, keyring id, factor type and new status
        // written afterwards override them.
        final Bundle networkBundle = new Bundle();
        if (bundle != null) {
            networkBundle.putAll(bundle);
        }

        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());
        networkBundle.putString("AUTHENTICATION_FACTOR_TYPE", authenticatorFactorType.name());
        networkBundle.putString("AUTHENTICATION_FACTOR_NEW_STATUS", authenticatorFactorNewStatus.name());

        getLogicRequestUpdateAFStatus(authenticatorFactorType)
                .execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                        null, networkBundle, transaction));

        transaction.setWorkflowStatus(WorkflowStatus.UPDATED_AF_STATUS);
    }

    /**
     * Deletes the transaction's keyring on the server, re-authenticating if needed. DETACH_ACCOUNT
     * passes the caller's flag through unchanged.
     */
    protected void deleteKeyring(Transaction transaction, boolean detachAccount) throws CcmidException {
        Log.i(TAG, "deleteKeyring (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("Update transaction may not be null or empty");
        }

        Keyring keyring = transaction.getKeyring();

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "deleteKeyring(), appInstanceSessionId not found...");
            transaction.setSessionContext(authenticateTerminal(keyring.getServerUrl(), transaction.getUniqueId()));
        }

        Bundle networkBundle = new Bundle();
        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());
        networkBundle.putBoolean("DETACH_ACCOUNT", detachAccount);
        networkBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        new LogicRequestDeleteKeyring()
                .execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                        null, networkBundle, transaction));
    }

    /**
     * Runs the first step of an EDOC_DEVICE enrolment on a registration and returns the server's
     * Bundle. A non-registration throws IllegalArgumentException with the same message as the null
     * check. A caller-supplied APP_INSTANCE_SESSION_ID is kept, while KEYRING_ID and
     * REGISTRATION_SESSION_ID are always written.
     */
    protected Bundle initializeAuthenticatorFactorRegistration(Transaction transaction, TYPE type,
            Bundle bundle) throws CcmidException {
        Log.i(TAG, "initializeAuthenticatorFactorRegistration (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        boolean isRegistration = transaction instanceof RegistrationTransaction;
        if (!isRegistration) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        final WorkflowStatus initializingStatus = WorkflowStatus.INITIALIZING_ENROLMENT;
        transaction.setWorkflowStatus(initializingStatus);

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "initializeAuthenticatorFactorRegistration(), appInstanceSessionId not found...");
            transaction.setSessionContext(
                    authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        final Bundle networkBundle = new Bundle();
        if (bundle != null) {
            networkBundle.putAll(bundle);
        }

        if (!networkBundle.containsKey("APP_INSTANCE_SESSION_ID")) {
            networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        }
        networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());

        if (isRegistration) {
            networkBundle.putString("REGISTRATION_SESSION_ID",
                    ((RegistrationTransaction) transaction).getRegistrationSessionId());
        }

        Bundle result = (Bundle) getLogicRequestInitEnrolment(transaction, type)
                .execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                        null, networkBundle, transaction));

        // INITIALIZED_ENROLMENT is set only if the status is still the one set above. A request
        // that moved the status on is not overridden.
        if (transaction.getWorkflowStatus() == initializingStatus) {
            transaction.setWorkflowStatus(WorkflowStatus.INITIALIZED_ENROLMENT);
        }

        return result;
    }

    /**
     * Runs the first step of a two-step approval, only EDOC_DEVICE in the current mapping, and
     * returns the server's Bundle. Authentication data must be non-null. A caller-supplied
     * APP_INSTANCE_SESSION_ID is kept, and registrations also send their registration session id.
     */
    protected Bundle initializeAuthenticatorFactorValidation(Transaction transaction, byte[] authenticationData,
            TYPE authenticatorFactorType, Bundle bundle) throws CcmidException {
        Log.i(TAG, "initializeAuthenticatorFactorValidation (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        if (authenticationData == null) {
            throw new IllegalArgumentException("authData may not be null");
        }

        final WorkflowStatus initializingStatus = WorkflowStatus.INITIALIZING_AUTHENTICATION;
        transaction.setWorkflowStatus(initializingStatus);

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "initializeAuthenticatorFactorValidation(), appInstanceSessionId not found...");
            transaction.setSessionContext(
                    authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        final Bundle networkBundle = new Bundle();
        if (bundle != null) {
            networkBundle.putAll(bundle);
        }

        networkBundle.putByteArray("AUTHENTICATION_DATA", authenticationData);
        if (!networkBundle.containsKey("APP_INSTANCE_SESSION_ID")) {
            networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        }
        networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());

        if (transaction instanceof RegistrationTransaction) {
            networkBundle.putString("REGISTRATION_SESSION_ID",
                    ((RegistrationTransaction) transaction).getRegistrationSessionId());
        }

        Bundle result = (Bundle) getLogicRequestInitApproveTransaction(transaction, authenticatorFactorType)
                .execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                        null, networkBundle, transaction));

        // INITIALIZED_AUTHENTICATION is set only if the request left the status unchanged.
        if (transaction.getWorkflowStatus() == initializingStatus) {
            transaction.setWorkflowStatus(WorkflowStatus.INITIALIZED_AUTHENTICATION);
        }

        return result;
    }

    /**
     * Creates a delete transaction for the keyring with a fresh unique id and attaches the session
     * used to create it.
     */
    protected Transaction retrieveDeleteTransaction(String keyringId, String remoteServerUrl) throws CcmidException {
        Log.i(TAG, "retrieveDeleteTransaction (in task)");

        if (keyringId == null) {
            throw new IllegalArgumentException("keyring may not be null");
        }
        String uniqueId = generateUniqueId();
        SessionContext sessionContext = authenticateTerminal(remoteServerUrl, uniqueId);

        final Bundle bundle = new Bundle();
        bundle.putString("APP_INSTANCE_SESSION_ID", sessionContext.getAppInstanceSessionId());
        bundle.putString("KEYRING_ID", keyringId);
        bundle.putString("UNIQUE_ID", uniqueId);

        Transaction transaction = new LogicRequestCreateDeleteTransaction()
                .execute(new NetworkParameter(context, sessionContext.getAuthenticationContext(), null, bundle));

        transaction.setSessionContext(sessionContext);

        return transaction;
    }

    /**
     * Fetches the roaming counterpart of a transaction. The app-instance session id of the
     * original is copied into the returned transaction's session, so later calls on it do not
     * re-authenticate.
     */
    protected Transaction retrieveRoamingTransaction(Transaction transaction, Bundle bundle) throws CcmidException {
        Log.i(TAG, "retrieveRoamingTransaction (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        final Bundle networkBundle = new Bundle();
        if (bundle != null) {
            networkBundle.putAll(bundle);
        }

        if (transaction.getSessionContext().getAppInstanceSessionId() == null) {
            Log.w(TAG, "retrieveRoamingTransaction(), appInstanceSessionId not found...");
            transaction.setSessionContext(
                    authenticateTerminal(transaction.getKeyring().getServerUrl(), transaction.getUniqueId()));
        }

        networkBundle.putString("APP_INSTANCE_SESSION_ID", transaction.getSessionContext().getAppInstanceSessionId());
        networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());
        networkBundle.putString("UNIQUE_ID", transaction.getUniqueId());

        Transaction roamingTransaction = new LogicRequestGetRoamingTransaction()
                .execute(new NetworkParameter(context, transaction.getSessionContext().getAuthenticationContext(),
                        null, networkBundle, transaction));

        roamingTransaction.getSessionContext()
                .setAppInstanceSessionId(transaction.getSessionContext().getAppInstanceSessionId());

        return roamingTransaction;
    }

    /**
     * Fetches the server's API level without storing it and without a session. Unlike the fetch in
     * authenticateTerminal, no UNIQUE_ID is sent.
     */
    protected Integer retrieveServerApiLevel(String remoteServerUrl) throws CcmidException {
        Log.i(TAG, "retrieveServerApiLevel (in task)");

        if (remoteServerUrl == null) {
            throw new IllegalArgumentException("remoteServerUrl may not be null");
        }

        final Bundle networkBundle = new Bundle();
        networkBundle.putString("SERVER_URL", remoteServerUrl);

        return new LogicRequestRetrieveServerApiLevel().execute(new NetworkParameter(context, null, null, networkBundle));
    }

    /**
     * Creates an update transaction for the keyring with a fresh unique id and attaches the
     * session used to create it.
     */
    protected Transaction retrieveUpdateTransaction(String keyringId, String remoteServerUrl) throws CcmidException {
        Log.i(TAG, "retrieveUpdateTransaction (in task)");

        if (keyringId == null) {
            throw new IllegalArgumentException("keyring may not be null");
        }
        String uniqueId = generateUniqueId();
        SessionContext sessionContext = authenticateTerminal(remoteServerUrl, uniqueId);

        final Bundle bundle = new Bundle();
        bundle.putString("APP_INSTANCE_SESSION_ID", sessionContext.getAppInstanceSessionId());
        bundle.putString("KEYRING_ID", keyringId);
        bundle.putString("UNIQUE_ID", uniqueId);

        Transaction transaction = new LogicRequestCreateUpdateTransaction()
                .execute(new NetworkParameter(context, sessionContext.getAuthenticationContext(), null, bundle));

        transaction.setSessionContext(sessionContext);

        return transaction;
    }

    /**
     * Stores the new name only when the current metadata already has a non-empty name that differs
     * from it. An empty current name means nothing is stored. Nothing is sent to servers here.
     */
    protected void updateTerminalFriendlyName(String terminalFriendlyName) {
        Log.i(TAG, "updateTerminalFriendlyName (in task)");

        if (StringUtils.isEmpty(terminalFriendlyName)) {
            throw new IllegalArgumentException("New terminal friendly name may not be empty");
        }

        TerminalMetadata terminalMetadata = new AndroidTerminalMetadata(context, null);
        if (!StringUtils.isEmpty(terminalMetadata.getTerminalFriendlyName())
                && !terminalFriendlyName.equals(terminalMetadata.getTerminalFriendlyName())) {
            CcmidTerminalPrefs.getInstance(context).setTerminalFriendlyName(context, terminalFriendlyName);
        }
    }

    /**
     * Computes the static id by the named method. "ANDROID_ID" and the two serial methods use
     * DeviceStaticIdProvider, and "SERIAL_UNKONWN_IMEI_NULL", spelled exactly so, computes it from
     * "unknown" and a null second value. An unmatched name logs and returns null. A null name
     * makes the string switch throw NullPointerException.
     */
    public byte[] getDeviceStaticId(String method) {
        Log.i(TAG, "getDeviceStaticId with method");
        try {
            switch (method) {
                case "ANDROID_ID":
                    return new DeviceStaticIdProvider(context).getStaticIdFromAndroidId();
                case "SERIAL_IMEI":
                    return new DeviceStaticIdProvider(context).getStaticIdFromSerialAndImei(false);
                case "SERIAL_UNKNOWN_IMEI":
                    return new DeviceStaticIdProvider(context).getStaticIdFromSerialAndImei(true);
                case "SERIAL_UNKONWN_IMEI_NULL":
                    return new DeviceStaticIdProvider(context).computeStaticId("unknown", null);
                default:
                    Log.e(TAG, "Unsupported method to get device static id: " + method);
                    return null;
            }
        } catch (DeviceAuthenticatorException e) {
            Log.e(TAG, "Could not get device static id", e);
            return null;
        }
    }

    /**
     * Deprecated form; the legacy keyring id is not passed on.
     */
    @Deprecated
    public Transaction retrieveExistingTransaction(String transactionId, TransactionType transactionType,
            String remoteServerUrl, String legacyKeyringId) throws CcmidException {
        return retrieveExistingTransaction(transactionId, transactionType, remoteServerUrl);
    }

    /**
     * The session is authenticated with the shared uniqueId, but the history request itself
     * carries a newly generated id. PAGE and SORT_DESCENDING pass through unchanged.
     */
    public List<HistoryPageResponse> retrieveTransactionHistory(String keyringId, String remoteServerUrl, int page,
            boolean sortDescending, TransactionHistoryFilter filter) throws CcmidException {
        Log.i(TAG, "retrieveTransactionHistory (in task)");

        if (keyringId == null) {
            throw new IllegalArgumentException("keyringId may not be null");
        }
        if (remoteServerUrl == null) {
            throw new IllegalArgumentException("remoteServerUrl may not be null");
        }
        if (uniqueId == null) {
            uniqueId = generateUniqueId();
        }
        SessionContext session = authenticateTerminal(remoteServerUrl, uniqueId);

        Bundle networkBundle = new Bundle();
        networkBundle.putString("APP_INSTANCE_SESSION_ID", session.getAppInstanceSessionId());
        networkBundle.putString("KEYRING_ID", keyringId);
        networkBundle.putString("UNIQUE_ID", generateUniqueId());
        networkBundle.putBoolean("SORT_DESCENDING", sortDescending);
        networkBundle.putInt("PAGE", page);

        // Only the filter fields reported as set are sent; type and status go as enum names, dates
        // as Serializable. A NoSuchFieldException from the filter becomes a CcmidException.
        if (filter != null) {
            try {
                if (filter.hasFilterByAppInstanceId()) {
                    networkBundle.putString("APP_INSTANCE_ID", filter.getAppInstanceId());
                }
                if (filter.hasFilterByTransactionType()) {
                    networkBundle.putString("TRANSACTION_TYPE", filter.getTransactionType().name());
                }
                if (filter.hasFilterByTransactionStatus()) {
                    networkBundle.putString("TRANSACTION_STATUS", filter.getTransactionStatus().name());
                }
                if (filter.hasFilterByStartDate()) {
                    networkBundle.putSerializable("START_DATE", filter.getStartDate());
                }
                if (filter.hasFilterByEndDate()) {
                    networkBundle.putSerializable("END_DATE", filter.getEndDate());
                }
            } catch (NoSuchFieldException e) {
                throw new CcmidException(TAG, "Error reading query filters: " + e.getMessage(), e);
            }
        }

        return new LogicRequestRetrieveTransactionHistory()
                .execute(new NetworkParameter(context, session.getAuthenticationContext(), null, networkBundle));
    }

    /**
     * Validates one factor for a transaction. It checks the arguments, sets the in-progress
     * workflow status, picks the crypto context for the factor type and sends the approval
     * request. On success it marks the factor completed, confirms the transaction when needed and
     * moves the status to its completed form. On failure it records the attempt and updates the
     * factor's status and remaining-attempt counters before rethrowing.
     */
    protected void validateAuthenticationFactor(Transaction transaction, byte[] userEnteredCredential,
            TYPE authenticatorFactorType, AuthenticationMode authenticationMode, Signature sig, Bundle bundle)
            throws CcmidException {
        Log.i(TAG, "validateAuthenticationFactor (in task)");

        if (transaction == null) {
            throw new IllegalArgumentException("Transaction may not be null");
        }

        // Credentials may be null or empty only for FINGER_DEVICE and SENSOR_DEVICE, where the
        // Signature object carries the proof.
        if ((userEnteredCredential == null || userEnteredCredential.length == 0)
                && authenticatorFactorType != TYPE.FINGER_DEVICE
                && authenticatorFactorType != TYPE.SENSOR_DEVICE) {
            throw new IllegalArgumentException("Authentication data may not be null or empty");
        }

        final Bundle receivedBundle;
        if (bundle == null) {
            receivedBundle = new Bundle();
        } else {
            receivedBundle = bundle;
        }

        // For finger and sensor, a bundle that claims success needs a Signature, and a Signature
        // with no flag in the bundle sets the flag to true. Because a caller's bundle is used
        // directly, that flag is written into the caller's Bundle too.
        if (authenticatorFactorType == TYPE.FINGER_DEVICE || authenticatorFactorType == TYPE.SENSOR_DEVICE) {
            if (sig == null && receivedBundle.getBoolean("FINGERPRINT_AUTH_SUCCESS_STATUS")) {
                throw new IllegalArgumentException("Signature object may not be null");
            }
            if (sig != null && !receivedBundle.containsKey("FINGERPRINT_AUTH_SUCCESS_STATUS")) {
                receivedBundle.putBoolean("FINGERPRINT_AUTH_SUCCESS_STATUS", true);
            }
        }

        // The factor type must appear in some combination. OTP and PUK_SRP are exempt, and
        // FACE_DEVICE is exempt on an update transaction.
        if (authenticatorFactorType != TYPE.OTP && authenticatorFactorType != TYPE.PUK_SRP
                && (authenticatorFactorType != TYPE.FACE_DEVICE || !(transaction instanceof UpdateTransaction))
                && !pendingTransactionContainsAFType(transaction, authenticatorFactorType)) {
            throw new CcmidNotValidAuthenticatorFactorsFoundException("No corresponding AF in pending transaction");
        }

        // An authentication transaction already AUTHENTICATED with no fully completed combination
        // is put back to AUTHENTICATING. A further factor can then be validated, and the final
        // switch ends at AUTHENTICATED again.
        boolean notAllCompleted = !checkIfAllAFCompleted(transaction);
        if (transaction instanceof AuthenticationTransaction
                && transaction.getWorkflowStatus() == WorkflowStatus.AUTHENTICATED && notAllCompleted) {
            transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATING);
        }

        // These comparisons rely on the declaration order of WorkflowStatus. States before
        // AUTHENTICATED get the in-progress state for the mode. States from AUTHENTICATED up to,
        // but not including, VERIFIED become VERIFYING. States at or past VERIFIED are left as
        // they are, and the final switch then changes nothing.
        if (transaction.getWorkflowStatus().ordinal() < WorkflowStatus.AUTHENTICATED.ordinal()) {
            boolean isRegistration = transaction instanceof RegistrationTransaction;
            if (isRegistration && authenticationMode == AuthenticationMode.VALIDATE_ROAMING) {
                transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATING_ROAMING);
            } else if (authenticationMode == AuthenticationMode.VALIDATE_OTP) {
                transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATING_OTP);
            } else if (authenticationMode == AuthenticationMode.VALIDATE_RESET) {
                transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATING_RESET);
            } else if (isRegistration) {
                transaction.setWorkflowStatus(WorkflowStatus.VERIFYING);
            } else {
                transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATING);
            }
        } else if (transaction.getWorkflowStatus().ordinal() < WorkflowStatus.VERIFIED.ordinal()) {
            transaction.setWorkflowStatus(WorkflowStatus.VERIFYING);
        }

        try {
            // OTP and roaming validation of a registration return here. Those methods set
            // AUTHENTICATED_OTP and AUTHENTICATED_ROAMING themselves, and their failures still
            // reach the catch below.
            if (transaction instanceof RegistrationTransaction
                    && authenticationMode == AuthenticationMode.VALIDATE_OTP) {
                validateOTP((RegistrationTransaction) transaction, userEnteredCredential, authenticatorFactorType,
                        receivedBundle);
                return;
            }

            if (transaction instanceof RegistrationTransaction
                    && authenticationMode == AuthenticationMode.VALIDATE_ROAMING) {
                validateRoaming((RegistrationTransaction) transaction, userEnteredCredential, authenticatorFactorType,
                        receivedBundle);
                return;
            }

            Keyring keyring = transaction.getKeyring();
            SessionContext sessionContext = transaction.getSessionContext();

            if (sessionContext.getAppInstanceSessionId() == null) {
                Log.w(TAG, "validateAuthenticationFactor, appInstanceSessionId not found...");
                sessionContext = authenticateTerminal(keyring.getServerUrl(), transaction.getUniqueId());
                transaction.setSessionContext(sessionContext);
            }

            CryptoContext authenticationContext = sessionContext.getAuthenticationContext();
            boolean markFactorCompleted;

            switch (authenticatorFactorType) {
                case PIN_SRP:
                    // During PIN synchronization the current context is sent unchanged. Otherwise
                    // a PIN context on the keyring id, chained to the current one at its key,
                    // carries the entered PIN.
                    if (transaction.getWorkflowStatus() != WorkflowStatus.SYNCHRONIZING_AF) {
                        authenticationContext = new CryptoContext(keyring.getServerUrl(), SRPType.PIN,
                                keyring.getId(), userEnteredCredential, authenticationContext,
                                authenticationContext.getSrpKey());
                    }
                    markFactorCompleted = true;
                    break;
                case FACE_DEVICE:
                case EDOC_DEVICE:
                    markFactorCompleted = true;
                    break;
                case PASSWORD_SRP:
                    // A password also uses SRPType.PIN; only PUK_SRP and OTP get SRP types of
                    // their own.
                    authenticationContext = new CryptoContext(keyring.getServerUrl(), SRPType.PIN, keyring.getId(),
                            userEnteredCredential, authenticationContext, authenticationContext.getSrpKey());
                    markFactorCompleted = true;
                    break;
                case PUK_SRP:
                    authenticationContext = new CryptoContext(keyring.getServerUrl(), SRPType.PUK, keyring.getId(),
                            userEnteredCredential, authenticationContext, authenticationContext.getSrpKey());
                    markFactorCompleted = true;
                    break;
                case OTP:
                    authenticationContext = new CryptoContext(keyring.getServerUrl(), SRPType.OTP, keyring.getId(),
                            userEnteredCredential, authenticationContext, authenticationContext.getSrpKey());
                    // OTP builds its own context but marks no combination factor completed.
                    markFactorCompleted = false;
                    break;
                case FINGER_DEVICE:
                case SENSOR_DEVICE:
                case DEVICE_ONLY:
                    // For finger, sensor and device-only, a current context of SRP type PIN is
                    // switched to its precedent, so the request is not sent with the PIN context.
                    if (authenticationContext.getSRPType() == SRPType.PIN) {
                        authenticationContext = authenticationContext.getPrecedentSRPContext();
                    }
                    markFactorCompleted = true;
                    break;
                default:
                    markFactorCompleted = false;
                    break;
            }

            // Caller entries come first, then the session id, unique id, credential and keyring id
            // override keys of the same name.
            final Bundle networkBundle = new Bundle();
            networkBundle.putAll(receivedBundle);
            networkBundle.putString("APP_INSTANCE_SESSION_ID", sessionContext.getAppInstanceSessionId());
            networkBundle.putSerializable("UNIQUE_ID", transaction.getUniqueId());
            networkBundle.putByteArray("AUTHENTICATION_DATA", userEnteredCredential);

            if ("SENSOR_DEVICE".equalsIgnoreCase(authenticatorFactorType.toString())) {
                networkBundle.putString("PARAM_SENSOR_DEVICE", authenticatorFactorType.toString());
            }
            networkBundle.putString("KEYRING_ID", transaction.getKeyring().getId());

            AbstractLogicRequest approveRequest;
            try {
                // In reset mode, a PUK validation marks the transaction PUK-authenticated before
                // the request is chosen. That flag later makes
                // getLogicRequestManagementTransaction pick the PIN reset request. Any failure in
                // this block, an unsupported type or a failed cast alike, becomes a
                // CcmidServiceException with the same message.
                if (authenticationMode == AuthenticationMode.VALIDATE_RESET
                        && authenticatorFactorType == TYPE.PUK_SRP) {
                    ((ManagmentTransaction) transaction).setPukAuthenticated(true);
                }
                approveRequest = getLogicRequestApproveTransaction(transaction, authenticatorFactorType,
                        authenticationMode);
            } catch (Exception e) {
                throw new CcmidServiceException(e.getMessage());
            }

            // The Signature and the session's device authenticator go with the approval request;
            // the request itself is chosen from the transaction class and factor type.
            approveRequest.execute(new NetworkParameter(context, authenticationContext, sig, networkBundle,
                    sessionContext.getDeviceAuthenticator(), transaction));

            // On success, the context that was used becomes the session's, so the next factor's
            // context chains from it.
            if (authenticationContext != null) {
                transaction.getSessionContext().setAuthenticationContext(authenticationContext);
            }

            // Marks the type completed at its first position in every combination, then checks
            // whether any combination is now complete.
            if (markFactorCompleted) {
                final List<ICombinationAuthenticationFactors> combinations = transaction
                        .listAuthenticatorFactorCombination();
                for (final ICombinationAuthenticationFactors combination : combinations) {
                    for (final IAuthenticatorFactor afTemp : combination.getAuthenticationFactors()) {
                        if (afTemp.getType().equals(authenticatorFactorType)) {
                            afTemp.setCompleted(true);
                            break;
                        }
                    }
                }

                boolean allCompleted = checkIfAllAFCompleted(transaction);
                // When the authentication needs confirmation and a combination is complete, the
                // confirmation request is sent with the context just stored on the session.
                // Afterwards a PIN context is switched for its precedent and stored.
                if (transaction instanceof AuthenticationTransaction
                        && ((AuthenticationTransaction) transaction).isRequiresConfirmation() && allCompleted) {
                    if (authenticationContext.getSRPType() == SRPType.PIN) {
                        authenticationContext = authenticationContext.getPrecedentSRPContext();
                    }

                    new LogicRequestConfirmAuthenticationTransaction()
                            .execute(new NetworkParameter(context,
                                    transaction.getSessionContext().getAuthenticationContext(), sig, networkBundle,
                                    sessionContext.getDeviceAuthenticator()));

                    if (authenticationContext != null) {
                        transaction.getSessionContext().setAuthenticationContext(authenticationContext);
                    }
                }
            }

            // Each in-progress state maps to its completed counterpart. Any other state, for
            // example one already past VERIFIED, is left unchanged.
            switch (transaction.getWorkflowStatus()) {
                case AUTHENTICATING:
                    transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATED);
                    break;
                case AUTHENTICATING_OTP:
                    transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATED_OTP);
                    break;
                case AUTHENTICATING_RESET:
                    transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATED_RESET);
                    break;
                case AUTHENTICATING_ROAMING:
                    transaction.setWorkflowStatus(WorkflowStatus.AUTHENTICATED_ROAMING);
                    break;
                case SYNCHRONIZING_AF:
                    transaction.setWorkflowStatus(WorkflowStatus.SYNCHRONIZED_AF);
                    break;
                case VERIFYING:
                    transaction.setWorkflowStatus(WorkflowStatus.VERIFIED);
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            // Record the failed attempt on the concerned factor
            if (transaction.getWorkflowStatus() == WorkflowStatus.AUTHENTICATING_ROAMING) {
                IAuthenticatorFactor roamingFactor = ((RegistrationTransaction) transaction)
                        .getRoamingAuthenticatorFactor(authenticatorFactorType);
                if (roamingFactor != null) {
                    roamingFactor.setLastAuthenticationAttemptTime(new Date());
                }
            } else if (transaction.getWorkflowStatus() == WorkflowStatus.VERIFYING) {
                IAuthenticatorFactor factorToManage = ((ManagmentTransaction) transaction)
                        .getAuthenticatorFactorToManage(authenticatorFactorType);
                if (factorToManage != null) {
                    factorToManage.setLastVerificationAttemptTime(new Date());
                    factorToManage.setLastRegistrationAttemptTime(new Date());
                }
            } else {
                IAuthenticatorFactor authenticatorFactor = transaction.getAuthenticatorFactor(authenticatorFactorType);
                if (authenticatorFactor != null) {
                    authenticatorFactor.setLastAuthenticationAttemptTime(new Date());
                }
            }

            IAuthenticatorFactor factor;
            // The same lookup picks the factor whose counters are updated. Without one, the
            // exception is rethrown untouched.
            if (transaction.getWorkflowStatus() == WorkflowStatus.AUTHENTICATING_ROAMING) {
                factor = ((RegistrationTransaction) transaction).getRoamingAuthenticatorFactor(authenticatorFactorType);
            } else if (transaction.getWorkflowStatus() == WorkflowStatus.VERIFYING) {
                factor = ((ManagmentTransaction) transaction).getAuthenticatorFactorToManage(authenticatorFactorType);
            } else {
                factor = transaction.getAuthenticatorFactor(authenticatorFactorType);
            }

            if (factor == null) {
                Log.d(TAG, "Factor type not found to update remaining attempts: " + authenticatorFactorType);
                throw exception;
            }

            // Authentication errors update counters locally so the caller sees the new state
            // without another request. A failure inside this bookkeeping is only logged, and the
            // original exception still propagates.
            if (exception instanceof CcmidAuthenticationException) {
                // Update the factor status and remaining attempts after a failed authentication
                try {
                    if (transaction.getWorkflowStatus() == WorkflowStatus.VERIFYING) {
                        // While verifying, a blocked error sets BLOCKED with no verification
                        // attempts left, and a locked error sets LOCKED. Other authentication
                        // errors count a retry.
                        if (exception instanceof CcmidCredentialsBlockedException) {
                            factor.setStatus(STATUS.BLOCKED);
                            factor.setRemainingVerificationAttempts(0);
                            factor.setLockedUntil(null);
                        } else if (exception instanceof CcmidCredentialsLockedException) {
                            factor.setStatus(STATUS.LOCKED);
                        } else {
                            // One failed verification is added to the counter. Example: counter 1
                            // and a maximum of 3 give 2 retries and 1 remaining attempt. An
                            // invalid-credentials error may also lock the factor for a time when
                            // setLockedUntilForVerificationCounter reports a lock for that count.
                            int verificationRetriesCounter = factor.getVerificationRetriesCounter();
                            int maxVerificationRetriesAllowed = factor.getMaxVerificationRetriesAllowed();
                            int verificationRetries = verificationRetriesCounter + 1;
                            factor.setStatus(STATUS.VALID);
                            factor.setLockedUntil(null);

                            if (exception instanceof CcmidInvalidCredentialsException
                                    && factor.setLockedUntilForVerificationCounter(verificationRetries)) {
                                factor.setStatus(STATUS.LOCKED);
                            }

                            // Exhausting verification retries costs one registration attempt.
                            // Example: verification counter 2 with a maximum of 3 reaches 3. With
                            // registration counter 0 and a maximum of 2, that gives 1 registration
                            // retry, which is below 2. The factor then gets 3 verification
                            // attempts again and 1 registration attempt left, unless a
                            // registration lock applies.
                            if (verificationRetries >= maxVerificationRetriesAllowed) {
                                factor.setLockedUntil(null);
                                int registrationRetriesCounter = factor.getRegistrationRetriesCounter();
                                int maxRegistrationRetriesAllowed = factor.getMaxRegistrationRetriesAllowed();
                                int registrationRetries = registrationRetriesCounter + 1;

                                if (registrationRetries < maxRegistrationRetriesAllowed) {
                                    if (factor.setLockedUntilForRegistrationCounter(registrationRetries)) {
                                        factor.setStatus(STATUS.REGISTRATION_LOCKED);
                                    } else {
                                        factor.setStatus(STATUS.VALID);
                                    }
                                    factor.setRemainingVerificationAttempts(maxVerificationRetriesAllowed);
                                    factor.setRemainingRegistrationAttempts(maxRegistrationRetriesAllowed
                                            - registrationRetries);
                                } else {
                                    // With registration attempts used up too, the factor becomes
                                    // REGISTRATION_BLOCKED with no attempts of either kind left.
                                    factor.setStatus(STATUS.REGISTRATION_BLOCKED);
                                    factor.setRemainingVerificationAttempts(0);
                                    factor.setRemainingRegistrationAttempts(0);
                                }
                            } else {
                                factor.setRemainingVerificationAttempts(maxVerificationRetriesAllowed
                                        - verificationRetries);
                            }
                        }
                    } else if (exception instanceof CcmidCredentialsBlockedException) {
                        factor.setStatus(STATUS.BLOCKED);
                        factor.setRemainingAuthenticationAttempts(0);
                        factor.setLockedUntil(null);
                    } else if (exception instanceof CcmidCredentialsLockedException) {
                        factor.setStatus(STATUS.LOCKED);
                    } else {
                        // One failed authentication is added to the counter. Example: counter 1
                        // and a maximum of 3 give 2 retries and 1 remaining attempt; counter 2
                        // gives 3 retries, which reaches the maximum, so the factor becomes
                        // BLOCKED with 0 left. An invalid-credentials error may set a timed LOCKED
                        // first, but that is overridden when the maximum is reached.
                        int authenticationRetriesCounter = factor.getAuthenticationRetriesCounter();
                        int maxAuthenticationRetriesAllowed = factor.getMaxAuthenticationRetriesAllowed();
                        int authenticationRetries = authenticationRetriesCounter + 1;
                        factor.setStatus(STATUS.VALID);
                        factor.setLockedUntil(null);

                        if (exception instanceof CcmidInvalidCredentialsException
                                && factor.setLockedUntilForAuthenticationCounter(authenticationRetries)) {
                            factor.setStatus(STATUS.LOCKED);
                        }

                        if (authenticationRetries < maxAuthenticationRetriesAllowed) {
                            factor.setRemainingAuthenticationAttempts(maxAuthenticationRetriesAllowed
                                    - authenticationRetries);
                        } else {
                            factor.setStatus(STATUS.BLOCKED);
                            factor.setRemainingAuthenticationAttempts(0);
                            factor.setLockedUntil(null);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception caught while checking validate error", e);
                }
            } else if (exception instanceof CcmidRegistrationFailureException) {
                try {
                    if (!(exception instanceof CcmidRegistrationBlockedException)) {
                        factor.setRemainingVerificationAttempts(factor.getMaxVerificationRetriesAllowed());
                        factor.setLockedUntil(null);
                        if (exception instanceof CcmidRegistrationLockedException) {
                            factor.setStatus(STATUS.REGISTRATION_LOCKED);
                        } else {
                            factor.setStatus(STATUS.BLOCKED);
                        }
                    } else {
                        factor.setStatus(STATUS.REGISTRATION_BLOCKED);
                        factor.setRemainingVerificationAttempts(0);
                        factor.setRemainingRegistrationAttempts(0);
                        factor.setLockedUntil(null);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception caught while checking validate error (registration)", e);
                }
            }

            // The original exception is always rethrown after this bookkeeping, so callers and the
            // async retry still see it.
            throw exception;
        }
    }

    /**
     * Looks up a transaction by id and type on the server with a fresh unique id and attaches the
     * session used. The type is sent as its enum name.
     */
    public Transaction retrieveExistingTransaction(String transactionId, TransactionType transactionType,
            String remoteServerUrl) throws CcmidException {
        Log.i(TAG, "retrieveExistingTransaction (in task)");

        if (remoteServerUrl == null) {
            throw new IllegalArgumentException("remoteServerUrl may not be null");
        }
        String uniqueId = generateUniqueId();
        SessionContext sessionContext = authenticateTerminal(remoteServerUrl, uniqueId);

        final Bundle bundle = new Bundle();
        bundle.putString("APP_INSTANCE_SESSION_ID", sessionContext.getAppInstanceSessionId());
        bundle.putString("TRANSACTION_ID", transactionId);
        bundle.putString("TRANSACTION_TYPE", transactionType.name());
        bundle.putString("UNIQUE_ID", uniqueId);

        Transaction transaction = new LogicRequestRetrieveExistingTransaction()
                .execute(new NetworkParameter(context, sessionContext.getAuthenticationContext(), null, bundle));

        transaction.setSessionContext(sessionContext);

        return transaction;
    }

    /**
     * Lists the terminal's keyrings on the server. Every call replaces the shared uniqueId, and
     * the same id goes to authentication and to the request. Failures are rethrown with the URL,
     * terminal id and session id as user info.
     */
    protected List<Keyring> retrieveKeyrings(String remoteServerUrl) throws CcmidException {
        Log.i(TAG, "retrieveKeyrings (in task)");

        if (remoteServerUrl == null) {
            throw new IllegalArgumentException("remoteServerUrl may not be null");
        }
        uniqueId = generateUniqueId();
        SessionContext session = authenticateTerminal(remoteServerUrl, uniqueId);
        TidTkHolder tidTkHolder = TidTkHolder.getInstance(context);
        String deviceId = tidTkHolder.getTid(remoteServerUrl);

        Bundle networkBundle = new Bundle();
        String appInstanceSessionId = session.getAppInstanceSessionId();
        networkBundle.putString("APP_INSTANCE_SESSION_ID", appInstanceSessionId);
        networkBundle.putString("UNIQUE_ID", uniqueId);

        LogicRequestRetrieveKeyrings request = new LogicRequestRetrieveKeyrings();

        try {
            return request.execute(new NetworkParameter(context, session.getAuthenticationContext(), null,
                    networkBundle));
        } catch (CcmidException e) {
            throw new ExceptionUtil(e)
                    .addUserInfo("method.serverUrl", remoteServerUrl)
                    .addUserInfo("appInstanceId", deviceId)
                    .addUserInfo("appInstanceSessionId", appInstanceSessionId)
                    .getException();
        }
    }

    /**
     * Synchronized on this instance, so concurrent uploads from the pool, such as those started by
     * notifyServerForPushNotification, run one at a time. It authenticates with an empty unique id
     * and sends the metadata under TERMINAL_METADATA.
     */
    protected synchronized void sendMetadata(String remoteServerUrl,
            AndroidTerminalMetadata androidTerminalMetadata) throws CcmidException {
        Log.i(TAG, "sendMetadata (in task)");

        if (remoteServerUrl == null) {
            throw new IllegalArgumentException("url may not be null");
        }

        if (androidTerminalMetadata == null) {
            throw new IllegalArgumentException("androidTerminalMetadata may not be null");
        }

        Log.v(TAG, "Trying to send metadata to: URL > " + remoteServerUrl);

        SessionContext session = authenticateTerminal(remoteServerUrl, "");

        Bundle metadataBundle = new Bundle();
        metadataBundle.putSerializable("TERMINAL_METADATA", androidTerminalMetadata);
        metadataBundle.putString("APP_INSTANCE_SESSION_ID", session.getAppInstanceSessionId());

        LogicRequestUpdateMetadata updateMetadataRequest = new LogicRequestUpdateMetadata();
        updateMetadataRequest
                .execute(new NetworkParameter(context, session.getAuthenticationContext(), null, metadataBundle));

    }

    /**
     * Runs createSignToken on the pool. On an invalid-session error it evicts the session cached
     * for serverUrl and calls createSignToken again with the same transaction.
     */
    @Override
    public void createSignToken(final Transaction transaction, final String serverUrl,
            final byte[] authData, final TYPE authenticatorFactorType, final Bundle networkBundle,
            CCMIDUIActions<Void> actions) {
        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }

        new CcmidServiceAsyncTask<Void>(actions) {

            @Override
            protected Void runTask() throws CcmidException {
                try {
                    createSignToken(transaction, authData, authenticatorFactorType, networkBundle);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(serverUrl);
                        createSignToken(transaction, authData, authenticatorFactorType, networkBundle);
                    } else {
                        throw exception;
                    }
                }
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs cancelTransaction on the pool. On an invalid-session error it clears the transaction's
     * session id, evicts the matching cached entry and cancels once more.
     */
    @Override
    public void cancelTransaction(final Transaction transaction, CCMIDUIActions<Void> actions) {
        Log.i(TAG, "cancelTransaction");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }

        new CcmidServiceAsyncTask<Void>(actions) {

            @Override
            protected Void runTask() throws CcmidException {
                try {
                    cancelTransaction(transaction);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        cancelTransaction(transaction);
                    } else {
                        throw exception;
                    }
                }
                return null;
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs getX509Certificate for registration transactions only. Any other transaction throws
     * IllegalArgumentException from inside the task, not on the calling thread.
     */
    @Override
    public void getX509Certificate(final Transaction transaction,
            CCMIDUIActions<Bundle> actions) {
        Log.i(TAG, "getX509Certificate");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }

        new CcmidServiceAsyncTask<Bundle>(actions) {

            @Override
            protected Bundle runTask() throws CcmidException {

                if (transaction instanceof RegistrationTransaction) {
                    try {
                        return getX509Certificate((RegistrationTransaction)transaction);
                    } catch (Exception exception) {
                        if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                            handleInvalidAppInstanceSession(transaction);

                            return getX509Certificate((RegistrationTransaction)transaction);
                        } else {
                            throw exception;
                        }
                    }
                } else {
                    throw new IllegalArgumentException(
                            "transaction may be from type " + RegistrationTransaction.class
                                    .getSimpleName());
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);

    }

    /**
     * Runs activate for registration transactions only. The type check happens inside the task, so
     * a wrong type fails there rather than on the calling thread. An invalid session clears the
     * transaction's session and activation is tried once more.
     */
    @Override
    public void activate(final Transaction transaction,
            CCMIDUIActions<IEnrolmentData> actions) {
        Log.i(TAG, "activate");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }

        new CcmidServiceAsyncTask<IEnrolmentData>(actions) {

            @Override
            protected IEnrolmentData runTask() throws CcmidException {

                if (transaction instanceof RegistrationTransaction) {
                    try {

                        return activate((RegistrationTransaction) transaction);

                    } catch (Exception exception) {
                        if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                            handleInvalidAppInstanceSession(transaction);

                            return activate((RegistrationTransaction) transaction);
                        } else {
                            throw exception;
                        }
                    }
                } else {
                    throw new IllegalArgumentException(
                            "transaction may be from type " + RegistrationTransaction.class
                                    .getSimpleName());
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs registerAuthenticatorFactor on the pool. For finger, sensor and device-only factors
     * with no supplied data, it first creates a keystore key pair and uses the public key as the
     * authentication data. The retry after an invalid session reuses that same public key without
     * generating a new one.
     */
    @Override
    public void registerAuthenticatorFactor(final Transaction transaction,
            final byte[] userDefinedPassword, final TYPE authenticatorFactorType,
            final Bundle networkBundle, CCMIDUIActions<IEnrolmentData> actions) {
        Log.i(TAG, "registerAuthenticatorFactor, type: " + authenticatorFactorType);

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }
        new CcmidServiceAsyncTask<IEnrolmentData>(actions) {

            @Override
            protected IEnrolmentData runTask() throws CcmidException {
                if (transaction == null) {
                    throw new IllegalArgumentException("Transaction may not be null");
                }

                byte[] localUserDefinedPassword = userDefinedPassword;
                try {
                    if (localUserDefinedPassword == null &&
                            (authenticatorFactorType == TYPE.FINGER_DEVICE ||
                                    authenticatorFactorType == TYPE.SENSOR_DEVICE ||
                                    authenticatorFactorType == TYPE.DEVICE_ONLY)) {
                        Log.i(TAG, "Creating private key for FINGER_DEVICE / SENSOR_DEVICE or DEVICE_ONLY auth");

                        // DEVICE_ONLY keys live under the keyring id plus "_DEVICE_ONLY". Finger
                        // and sensor share the plain keyring id as alias.
                        String keyringId = authenticatorFactorType == TYPE.DEVICE_ONLY ? transaction.getKeyring()
                                .getId() + "_" + TYPE.DEVICE_ONLY.name() : transaction.getKeyring().getId();
                        // Finger and sensor keys are regenerated on every registration, while a
                        // DEVICE_ONLY key is kept if one already exists under its alias.
                        boolean forceRegenerating = authenticatorFactorType != TYPE.DEVICE_ONLY;

                        EncryptionUtil encryptionUtil = new EncryptionUtil();

                        try {
                            encryptionUtil
                                    .initializeCrypto(keyringId, forceRegenerating);
                        } catch (Exception e) {
                            // Keystore setup failures are wrapped in CcmidException so they leave
                            // runTask like the network errors do.
                            throw new CcmidException("Error during android keystore initialization", e);
                        }

                        // The public key bytes become the authentication data sent to the server.
                        // A null result means no key exists under the alias and ends with a
                        // CcmidException.
                        localUserDefinedPassword = encryptionUtil.getPublicKeyAsBytes(keyringId);

                        if (localUserDefinedPassword == null) {
                            throw new CcmidException("Could not key with alias: " + keyringId);

                        }
                    }

                    return registerAuthenticatorFactor(transaction, localUserDefinedPassword, authenticatorFactorType, networkBundle);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(transaction);
                        return registerAuthenticatorFactor(transaction, localUserDefinedPassword, authenticatorFactorType, networkBundle);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);

    }

    /**
     * Form without authentication data; the null data makes finger, sensor and device-only
     * registration generate a key pair first.
     */
    @Override
    public void registerAuthenticatorFactor(Transaction transaction, TYPE authenticatorFactorType, Bundle networkBundle, CCMIDUIActions<IEnrolmentData> actions) {
        Log.i(TAG, "registerAuthenticatorFactor without auth data");
        registerAuthenticatorFactor(transaction, null, authenticatorFactorType, networkBundle, actions);
    }

    /**
     * Runs retrievePendingTransactions on the pool. An invalid-session error evicts the session
     * cached for serverUrl and the retrieval is tried once more. No check for null actions is made
     * here.
     */
    @Override
    public void retrievePendingTransactions(final String keyringId, final String serverUrl, CCMIDUIActions<List<Transaction>> actions) {
        Log.i(TAG, "retrievePendingTransactions");

        new CcmidServiceAsyncTask<List<Transaction>>(actions) {

            @Override
            protected List<Transaction> runTask() throws CcmidException {

                try {
                    return retrievePendingTransactions(keyringId, serverUrl);
                } catch (Exception exception) {
                    if (exception instanceof CcmidInvalidAppInstanceSessionException) {
                        handleInvalidAppInstanceSession(serverUrl);
                        return retrievePendingTransactions(keyringId, serverUrl);
                    } else {
                        throw exception;
                    }
                }
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * Checks actions and activation data on the calling thread, then runs validateActivationCode
     * on the pool. There is no invalid-session retry, since activation uses no cached session.
     */
    @Override
    public void validateActivationCode(final QrCodeData activationData, CCMIDUIActions<RegistrationTransaction> actions) {
        Log.i(TAG, "validateActivationCode");

        if (actions == null) {
            throw new IllegalArgumentException("UIActions may not be null");
        }

        if (activationData == null) {
            throw new IllegalArgumentException("activationData may not be null");
        }

        new CcmidServiceAsyncTask<RegistrationTransaction>(actions) {

            @Override
            protected RegistrationTransaction runTask() throws CcmidException {
                return validateActivationCode(activationData);
            }
        }.executeOnExecutor(THREAD_POOL_EXECUTOR);
    }

    /**
     * A new random UUID string on each call, for example 36 characters with hyphens. Callers that
     * need a stable id keep it in the uniqueId field or on the transaction.
     */
    public String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Deprecated. Resolves the cache key by exact string match through
     * getUrlFromAppInstanceSession and returns the cached session itself, not a clone. Throws
     * NoSuchElementException when no key matches.
     */
    @Deprecated
    protected SessionContext getAppInstanceSessionFromCache(String serverUrl) throws NoSuchElementException {
        URL url = getUrlFromAppInstanceSession(serverUrl);
        return appInstanceSessionCache.get(url);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Deprecated. Removes and returns the cached session for the key that matches serverUrl as
     * text. Throws NoSuchElementException when none matches.
     */
    @Deprecated
    protected SessionContext removeAppInstanceSessionFromCache(String serverUrl) throws NoSuchElementException {
        URL url = getUrlFromAppInstanceSession(serverUrl);
        return appInstanceSessionCache.remove(url);
    }

}
