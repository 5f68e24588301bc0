package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.CcmidTerminalPrefs;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.ExceptionUtil;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.api.network.SRPUtil;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.utils.StringUtils;
import morpho.ccmid.utils.HashUtil;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationKeygenResponse;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationRequest;
import morpho.etis.deviceauthenticator.messages.DeviceRegistrationResponse;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthenticatorIdentity;
import unnamed.DeviceAuthenticationClient;

/**
 * Complete the registration of the device on the server by sending the final device object, the response of the
 * device authenticator and finally the salted signature of the password. <br/>
 * 
 */
public class CreateApplicationInstanceModule extends GenericNetworkModule<Bundle> {
	
	/**
	 * Tag passed to postJson for this module's request logging.
	 */
	private static final String logTag = CreateApplicationInstanceModule.class.getSimpleName();
	
	/**
	 * @param ctx Context used to get the network engine.
	 */
	public CreateApplicationInstanceModule(Context ctx) {
		super(NetworkRequest.CREATE_APP_INSTANCE, NetworkEngine.getInstance(ctx).getSyncHttpClientCcmid());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String buildEndpointUrl(Context ctx, String baseUrl) {
		// The {version} placeholder is filled with the API version stored for this base URL, so
		// servers with different base URLs can use different versions.
		return buildUrl("api/{version}/transactions/registrations", AccountSettingsDAO.getInstance()
				.getApiVersion(ctx, baseUrl));
	}
	
	/**
	 * Parse a JSONObject to extract a DeviceRegistrationResponse object. The JSON object must be a valid response of
	 * the registration step <br/>
	 * of the device authenticator protocol <br/>
	 * 
	 * @param serverJSONResponse Provided by the getResponseJson() method.
	 * @return A DeviceRegistrationResponse object.
	 * @throws CcmidRequestValidationFailureException The parsing operation could not be performed.
	 */
	private DeviceRegistrationResponse parseRegistrationResponse(JSONObject serverJSONResponse) throws CcmidException {
		final DeviceRegistrationResponse deviceRegistrationResponse = new DeviceRegistrationResponse();
		try {
			// Both fields are optional: a missing key leaves that field of the response unset
			// rather than failing. Present values are Base64 text and are decoded to raw bytes.
			if (serverJSONResponse.has("encryptedDeviceEnvironmentDataSignature")) {
				deviceRegistrationResponse.setEncryptedDeviceEnvironmentDataSignature(Base64.decodeBase64(serverJSONResponse.getString(
						"encryptedDeviceEnvironmentDataSignature").getBytes()));
			}
			if (serverJSONResponse.has("encryptedDeviceToken")) {
				deviceRegistrationResponse.setEncryptedDeviceToken(Base64.decodeBase64(serverJSONResponse.getString(
						"encryptedDeviceToken").getBytes()));
			}
		}
		catch (final JSONException e1) {
			throw attachRequestInfo(new CcmidRequestValidationFailureException("Unable to parse network response.", e1));
		}
		
		return deviceRegistrationResponse;
	}
	
	/**
	 * Construct the JSON object that will be used as payload. <br/>
	 * 
	 * @param params Relevant objects from the current communication with the server.
	 * @param eventName Event that is used in the JSON request.
	 * @return a JSONObject containing all the values required for this event.
	 * @throws CcmidException the JSON object could not be constructed.
	 */
	protected JSONObject createRequestBody(NetworkParameter params, NetworkEvent eventName) throws SecurityException,
	CcmidException {
		AuthenticatorIdentity deviceAuthenticator = params.getExtra();
		final Context ctx = params.getContext();
		final CryptoContext cryptoContext = params.getCryptoContext();
		final Bundle cryptoBundle = params.getBundle();
		// We add to the base content everything that is specific for this request
		final JSONObject contentJSON = buildRequestBody(eventName, cryptoBundle);
		try {
			
			// The tid is looked up per server URL, while the tk is not keyed by server. Both feed
			// the verifier below, and the tid is also sent as the app instance id.
			final byte[] tid = TidTkHolder.getInstance(ctx).getTid(cryptoContext.getServerUrl()).getBytes();
			final byte[] tk = TidTkHolder.getInstance(ctx).getTk().getBytes();
			
			contentJSON.put("appInstanceId", new String(tid));
			
			// Generate the verifier used for the application zkp
			String key;
			// A key stored for the terminal takes precedence over the key in the crypto context.
			if (CcmidTerminalPrefs.getInstance(ctx).hasTerminalSrpKey()) {
				key = CcmidTerminalPrefs.getInstance(ctx).getTerminalSrpKey();
			}
			else {
				key = cryptoContext.getSrpKey();
			}
			final MessageDigest messageDigest = SRPUtil.getMessageDigest();
			// A new salt is drawn on every call, so two calls give different verifiers. The salt
			// is sent in clear (Base64) and only the verifier is encrypted.
			final byte[] applicationSalt = SP800SecureRandomHelper.generateRandomBytes();
			contentJSON.put("zkAppKeySalt", new String(Base64.encodeBase64(applicationSalt)));
			
			final BigInteger verifier = SRPUtil.computeVerifier(messageDigest,
				tid,
				tk,
				applicationSalt,
				key);
			
			// encrypt the value
			final byte[] encryptedApplicationVerifier = cryptoContext.encryptData(
				SRPUtil.asUnsignedByteArray(verifier),
			this.keyDerivationEnabled);
			
			contentJSON.put("encryptedZkAppKey", new String(Base64.encodeBase64(encryptedApplicationVerifier)));
			
			// Salted signature of the password using TK
			final byte[] saltedPasswordSignature = HashUtil.saltedHash(cryptoContext.getPassword(), tk);
			final byte[] encSaltedPWSignature = cryptoContext.encryptData(
				saltedPasswordSignature,
			this.keyDerivationEnabled);
			contentJSON.put("encryptedKdfActivationCodeAppKey", new String(Base64.encodeBase64(encSaltedPWSignature)));
			
			// 1) Send the device static ID, the device environment data & the signatures to the backend
			final DeviceRegistrationKeygenResponse initialDeviceRegistrationResponse = (DeviceRegistrationKeygenResponse) cryptoBundle.getSerializable("DEVICE_REGISTRATION_KEYGEN_RESPONSE");
			// The authenticator must be a DeviceAuthenticationClient, or the cast throws
			// ClassCastException.
			final DeviceRegistrationRequest deviceRegistrationKey = ((DeviceAuthenticationClient) deviceAuthenticator).processServerResponse(initialDeviceRegistrationResponse);
			final byte[] encMasterSecret = deviceRegistrationKey.getEncryptedMasterSecret();
			contentJSON.put("encryptedMasterSecret", new String(Base64.encodeBase64(encMasterSecret)));
			
			final byte[] encSignature = deviceRegistrationKey.getSignature();
			contentJSON.put("signature", new String(Base64.encodeBase64(encSignature)));
			
			final byte[] encKeyId = deviceRegistrationKey.getEncryptedDeviceStaticId();
			contentJSON.put("encryptedDeviceStaticId", new String(Base64.encodeBase64(encKeyId)));
			
			final byte[] encDeviceToken = deviceRegistrationKey.getEncryptedDeviceEnvironmentData();
			contentJSON.put("encryptedDeviceEnvironmentData", new String(Base64.encodeBase64(encDeviceToken)));
			// The SRP key is sent to the backend when it differs from the saved one
			if (!key.equals(CcmidTerminalPrefs.getInstance(ctx).getSavedSrpKey())) {
				contentJSON.put("srpKey", key);
			}
		}
		catch (final NoSuchAlgorithmException e1) {
			throw attachRequestInfo(new CcmidServiceException("Unable to instanciate algorithm", e1));
		}
		catch (final JSONException e1) {
			throw attachRequestInfo(new CcmidRequestValidationFailureException("Unable to parse server response", e1));
		}
		catch (final GeneralSecurityException e1) {
			throw attachRequestInfo(new CcmidServiceException("Unable to secure data", e1));
		}
		catch (final DeviceAuthenticatorException e1) {
			// The authenticator's tid, server id, storage id and key id are attached to the
			// exception to help identify which device identity failed.
			throw new ExceptionUtil(attachRequestInfo(new CcmidDeviceAuthenticationException(
					"Unable to initialize registration", e1)))
					.addUserInfo("deviceauth.tid", deviceAuthenticator.getTid())
					.addUserInfo("deviceauth.serverId", deviceAuthenticator.getServerId())
					.addUserInfo("deviceauth.storageId", deviceAuthenticator.getStorageId())
					.addUserInfo("deviceauth.keyId", deviceAuthenticator.getKeyId()).getException();
			
		}

		return contentJSON;
	}

	/**
	 * Posts the create-app-instance event on the registration transaction. On 2xx it saves the SRP
	 * key and completes the device registration. It always returns an empty bundle unless an
	 * exception is thrown.
	 */
	public Bundle execute(NetworkParameter input) throws CcmidException {
		// Retrieve parameters from input
		AuthenticatorIdentity deviceAuthenticator = input.getExtra();
		
		try {
			
			final Context ctx = input.getContext();
			final CryptoContext cryptoContext = input.getCryptoContext();
			final Bundle cryptoBundle = input.getBundle();
			
			final NetworkEvent requestName = NetworkEvent.CREATE_APP_INSTANCE;
			
			// The transaction must be a RegistrationTransaction. Its id selects the event URL.
			final RegistrationTransaction regTransaction = (RegistrationTransaction) input.getTransaction();
		
			final String endpointUrl = buildEndpointUrl(ctx, cryptoContext.getServerUrl());
			final String postUrl = buildEventUrl(
				cryptoContext.getServerUrl(),
				endpointUrl,
				regTransaction.getId(),
				"events",
				requestName,
				ctx);
			
			final JSONObject contentJSON = createRequestBody(input, requestName);
			
			// Add the unique id when provided
			if (cryptoBundle.containsKey("UNIQUE_ID")) {
				try {
					// A key that is present with a null value adds nothing, because put with null
					// removes the mapping.
					contentJSON.put("UNIQUE_ID", cryptoBundle.getString("UNIQUE_ID"));
				}
				catch (JSONException e) {
					// A failure here only drops the unique id. The request is still sent.
					e.printStackTrace();
				}
			}
			
			// Trigger the call
			postJson(ctx, logTag, postUrl, contentJSON);
			final int statusCode = getStatusCode();
			final JSONObject serverJSONResponse = getResponseJson();
			
			final Bundle resultBundle = new Bundle();
			// The HTTP return code != 2xx then we have received an error from the server
			if (statusCode / 100 != 2) {
				handleFailure(cryptoContext, statusCode, getException(), serverJSONResponse);
			}
			else {
				
				// The registration is finish, the SRP key can be saved since we can authenticate
				// himself
				// The saved key is the one the verifier was computed from.
				final String srpKey = CcmidTerminalPrefs.getInstance(ctx).hasTerminalSrpKey()
						? CcmidTerminalPrefs.getInstance(ctx).getTerminalSrpKey()
						: cryptoContext.getSrpKey();
				if (!StringUtils.isEmpty(srpKey)) {
					CcmidTerminalPrefs.getInstance(ctx).saveSrpKey(
						ctx,
						srpKey,
					true);
				}
				
				// Completion runs only after a 2xx response.
				final DeviceRegistrationResponse finalDeviceRegistrationResponse = parseRegistrationResponse(serverJSONResponse);
				((DeviceAuthenticationClient) deviceAuthenticator).completeRegistration(finalDeviceRegistrationResponse);
				
			}
			
			return resultBundle;
		}
		catch (final CcmidException e1) {
			throw attachRequestInfo(e1);
		}
		catch (final DeviceAuthenticatorException e1) {
			throw new ExceptionUtil(attachRequestInfo(new CcmidDeviceAuthenticationException(
					"Unable to finish device registration", e1)))
					.addUserInfo("deviceauth.tid", deviceAuthenticator.getTid())
					.addUserInfo("deviceauth.serverId", deviceAuthenticator.getServerId())
					.addUserInfo("deviceauth.storageId", deviceAuthenticator.getStorageId())
					.addUserInfo("deviceauth.keyId", deviceAuthenticator.getKeyId()).getException();
		}
	}
	
}
