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
 * Stand-in for the vendor SDK's basic terminal service contract (not served by any registry):
 * what the terminal service offers (keyrings, transactions, authenticator factors).
 */
public interface ICcmidBasicTerminalService {

    enum AuthenticationMode { NORMAL, VALIDATE_OTP, VALIDATE_ROAMING, VALIDATE_RESET }

    enum AppInstanceError { NOT_FOUND, DEVICE_CHANGED_OR_DATA_RESTORED, DATA_BROKEN, UNKNOWN }

    CcmidException checkAppInstance(String remoteServerUrl);

    void createAuthenticationTransaction(String keyringId, String serverUrl, CCMIDUIActions<Transaction> actions);

    void createIDPAuthenticationTransaction(String keyring, Idp idp, CCMIDUIActions<Transaction> actions);

    void createSignToken(Transaction transaction, byte[] authenticationData, TYPE authenticatorFactorType, Bundle networkBundle) throws CcmidException;

    void deleteKeyring(Transaction transaction, boolean detachAccount, CCMIDUIActions<Void> actions);

    String generateHOTP(String password, String keyringId) throws NoSuchAlgorithmException, CcmidServiceException;

    byte[] getDeviceStaticId();

    void initializeAuthenticatorFactorRegistration(Transaction transaction, TYPE type, Bundle bundle, CCMIDUIActions<Bundle> actions);

    void initializeAuthenticatorFactorValidation(Transaction transaction, byte[] authenticationData, TYPE authenticatorFactorType, Bundle bundle, CCMIDUIActions<Bundle> actions);

    @Deprecated void retrieveAuthenticationTransaction(String legacyKeyringId, String serverUrl, CCMIDUIActions<Transaction> actions);

    void retrieveDeleteTransaction(String keyringId, String serverUrl, CCMIDUIActions<Transaction> actions);

    @Deprecated void retrieveExistingTransaction(String transactionId, TransactionType transactionType, String remoteServerUrl, String legacyKeyringId, CCMIDUIActions<Transaction> actions);

    @Deprecated void retrieveKeyrings(String remoteServerUrl, String legacyKeyringId, CCMIDUIActions<List<Keyring>> actions);

    void retrieveOAUTH2Token(PendingTransaction transaction, Idp idp, CCMIDUIActions<String> actions);

    void retrieveRoamingTransaction(Transaction transaction, Bundle networkBundle, CCMIDUIActions<Transaction> actions);

    void retrieveServerApiLevel(String serverUrl, CCMIDUIActions<Integer> actions);

    void retrieveTransactionHistory(String keyring, String serverUrl, int page, boolean sortDescending, CCMIDUIActions<List<HistoryPageResponse>> actions);

    void retrieveUpdateTransaction(String keyringId, String serverUrl, CCMIDUIActions<Transaction> actions);

    @Deprecated void sendMetadata(String remoteServerUrl, AndroidTerminalMetadata androidTerminalMetadata, String legacyKeyringId, CCMIDUIActions<Void> actions);

    void updateAuthenticatorFactorStatus(Transaction transaction, TYPE authenticatorFactorType, STATUS authenticatorFactorNewStatus, Bundle bundle, CCMIDUIActions<Void> actions);

    void updateTerminalFriendlyName(String terminalFriendlyName, CCMIDUIActions<Void> actions);

    void validateAuthenticationFactor(Transaction transaction, byte[] userEnteredCredential, TYPE authenticatorFactorType, AuthenticationMode authenticationMode, Bundle bundle, CCMIDUIActions<Void> actions);

    void retrieveExistingTransaction(String transactionId, TransactionType transactionType, String remoteServerUrl, CCMIDUIActions<Transaction> actions);

    void retrieveTransactionHistory(String keyring, String serverUrl, int page, boolean sortDescending, TransactionHistoryFilter filter, CCMIDUIActions<List<HistoryPageResponse>> actions);

    void validateAuthenticationFactor(Transaction transaction, byte[] userEnteredCredential, TYPE authenticatorFactorType, AuthenticationMode authenticationMode, Signature sig, Bundle bundle, CCMIDUIActions<Void> actions);

    void retrieveKeyrings(String remoteServerUrl, CCMIDUIActions<List<Keyring>> actions);

    void sendMetadata(String remoteServerUrl, AndroidTerminalMetadata androidTerminalMetadata, CCMIDUIActions<Void> actions);

    void createSignToken(Transaction transaction, String serverUrl, byte[] authData, TYPE authenticatorFactorType, Bundle networkBundle, CCMIDUIActions<Void> actions);

    void cancelTransaction(Transaction transaction, CCMIDUIActions<Void> actions);

    void getX509Certificate(Transaction transaction, CCMIDUIActions<Bundle> actions);

    void activate(Transaction transaction, CCMIDUIActions<IEnrolmentData> actions);

    void registerAuthenticatorFactor(Transaction transaction, byte[] userDefinedPassword, TYPE authenticatorFactorType, Bundle networkBundle, CCMIDUIActions<IEnrolmentData> actions);

    void registerAuthenticatorFactor(Transaction transaction, TYPE authenticatorFactorType, Bundle networkBundle, CCMIDUIActions<IEnrolmentData> actions);

    void retrievePendingTransactions(String keyringId, String serverUrl, CCMIDUIActions<List<Transaction>> actions);

    void validateActivationCode(QrCodeData activationData, CCMIDUIActions<RegistrationTransaction> actions);

}
