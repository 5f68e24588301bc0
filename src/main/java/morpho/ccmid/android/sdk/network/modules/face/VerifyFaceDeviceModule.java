/*
 * Sends the face-verification event for an existing transaction to the server and, on a 2xx reply,
 * stores what the server sends back and sets up a new roaming crypto context. execute builds the
 * event URL from the path chosen by buildEndpointUrl, which depends on the request type kept at
 * construction. It then gets the JSON body from buildRequestBody, which encrypts and signs the
 * captured image and liveness flag with the authenticator session held in the parameters' extra. A
 * unique id and, when the biometric algorithm changes, an encrypted photo are added before
 * posting. Non-2xx replies go to handleFailure, and any exception that is not a CcmidException is
 * rewrapped as a request validation failure.
 */
package morpho.ccmid.android.sdk.network.modules.face;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.LogUtil;
import morpho.ccmid.android.sdk.util.SP800SecureRandomHelper;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.android.sdk.util.VersionUtils;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;
import morpho.ccmid.sdk.data.RoamingCryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.utils.HashUtil;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppResources;
import unnamed.AuthenticatorIdentity;
import unnamed.DeviceAuthenticatorClient;

public class VerifyFaceDeviceModule extends GenericNetworkModule<Bundle>
{
	/**
	 * Request type kept from the constructor; buildEndpointUrl switches on it to pick the
	 * transactions path (authentications, deleteKeyrings, registrations, signatures or updateAfs)
	 * that this module posts to.
	 */
	private NetworkRequest	request2;

	public VerifyFaceDeviceModule(NetworkRequest request, NetworkClient client)
	{
		super(request, client);
		this.request2 = request;
	}

	public Bundle execute(NetworkParameter params) throws CcmidException
	{
		try
		{
			Context context = params.getContext();
			CryptoContext cryptoContext = params.getCryptoContext();
			Bundle bundle = params.getBundle();
			Transaction transaction = params.getTransaction();

			// Checked first because the transaction id goes into the event URL, and the
			// transaction's algorithm and factors are used later.
			if (transaction == null)
				throw new IllegalArgumentException("Transaction can't be null");

			String transID = transaction.getId();

			NetworkEvent event = NetworkEvent.VERIFY_FACE_DEVICE;
			String eventUrl = buildEventUrl(cryptoContext.getServerUrl(), buildEndpointUrl(context, cryptoContext.getServerUrl()), transID, "events",
					event, context);
			// Calls the two-argument overload below, which adds the encrypted image, liveness and
			// hmac fields; getNetworkEvent gives the same VERIFY_FACE_DEVICE event used for the
			// URL.
			JSONObject jObject = buildRequestBody(params, getNetworkEvent());

			// Unique id
			if (bundle.containsKey("UNIQUE_ID")) {
				// Added only when the key is present; a JSONException here is printed and the
				// request goes on without the field.
				try {
					jObject.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			// The algorithm check runs only when the server reports support for facial algorithm
			// change and the transaction is not a registration; otherwise the client need not name
			// an algorithm.
			if (VersionUtils.serverSupportsFunctionality(context, cryptoContext.getServerUrl(), VersionUtils.ServerFunctionality.FACIAL_ALGORITHM_ALGO_CHANGE) && !(transaction instanceof RegistrationTransaction))
			{
				String clientAlgo = bundle.getString("PARAM_FACE_BIOMETRIC_ALGORITHM");
				if (clientAlgo == null)
				{
					// A missing client algorithm aborts the call, and as a CcmidException it
					// passes through the outer catch unchanged.
					throw new CcmidException(context.getString(AppResources.no_biometric_algorithm_selected), new Throwable());
				} else
				{
					// Example: the client sends "A" and the transaction holds "B", so the
					// encrypted photo from the bundle, if present, is added as encryptedPhoto. If
					// the transaction has no algorithm, or the names match ignoring case, nothing
					// extra is sent.
					if (transaction.getBiometricAlgorithm() != null && !clientAlgo.equalsIgnoreCase(transaction.getBiometricAlgorithm()))
					{
						Log.d(logTag, "Biometric algorithm change requested. Current: " + clientAlgo + ", expected: " + transaction.getBiometricAlgorithm());
						try
						{
							if (bundle.containsKey("PARAM_FACE_DEVICE_PHOTO"))
							{
								jObject.put("encryptedPhoto", bundle.getString("PARAM_FACE_DEVICE_PHOTO"));
							}
						} catch (JSONException ex)
						{
							LogUtil.log(6, logTag, "Unable to create JSON message", ex);
						}
					}
				}
			}

			postJson(context, logTag, eventUrl, jObject);
			int statusCode = getStatusCode();
			JSONObject obj = getResponseJson();
			// Integer division groups status codes by hundreds, so 200 to 299 count as success:
			// 204 / 100 is 2, while 302 / 100 is 3.
			if (statusCode / 100 == 2)
			{
				// Update device token
				if (obj.has("encryptedDeviceToken"))
				{
					// The token arrives as Base64 text, and the decoded bytes go to the session of
					// the parameters' extra, cast here to DeviceAuthenticatorClient. A failure to
					// store is logged and does not fail the call.
					byte[] encodedBytes = Base64.decodeBase64(obj.getString("encryptedDeviceToken").getBytes());
					try
					{
						((DeviceAuthenticatorClient) params.getExtra()).getSession()
								.storeDeviceToken(encodedBytes);
					} catch (IllegalStateException | DeviceAuthenticatorException e)
					{
						LogUtil.log(6, logTag, "Unable to update device token", e);
					}
				}

				// Update template
				if (obj.has("encryptedTemplate"))
				{
					String encryptedTemplate = obj.getString("encryptedTemplate");
					try
					{
						// The template is set on the transaction's face-device factor together
						// with the transaction's algorithm; any exception here is only logged, so
						// the call still succeeds.
						IAuthenticatorFactor template = transaction.getAuthenticatorFactor(IAuthenticatorFactor.TYPE.FACE_DEVICE);
						template.setTemplate(encryptedTemplate);
						template.setBiometricAlgorithm(transaction.getBiometricAlgorithm());
					} catch (Exception ex)
					{
						LogUtil.log(6, logTag, "Unable to update template", ex);
					}

				}

				// Initialize roaming cryptocontext
				byte[] tc_key = SP800SecureRandomHelper.generateRandomBytes(32);
				// On each successful verify, a new 32-byte transcipher key and a key derived from
				// it are put into a new roaming context, which replaces the one on cryptoContext.
				byte[] kdf_trans = HashUtil.deriveKey(tc_key, "12345678".getBytes());

				RoamingCryptoContext roamingCryptoContext = new RoamingCryptoContext();
				roamingCryptoContext.setTranscipherKey(tc_key);
				roamingCryptoContext.setKdfTrans(kdf_trans);

				cryptoContext.setRoamingCryptoContext(roamingCryptoContext);

				// Success returns an empty bundle; the results are the changes made to the
				// session, the transaction and cryptoContext.
				return new Bundle();
			} else
			{
				// If handleFailure returns without throwing, execute falls through to the final
				// return null.
				handleFailure(cryptoContext, getStatusCode(), getException(), obj);
			}
		} catch (CcmidException e)
		{
			throw e;
		} catch (Exception e)
		{
			// Any other exception, including JSON errors while reading the response or a failed
			// cast of the extra, becomes a request validation failure.
			throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
		}
		return null;
	}

	@Override
	protected String buildEndpointUrl(Context context, String hostname)
	{
		// Stays null for request types that are not listed in the switch.
		String endpoint = null;
		switch (request2)
		{
			case VERIFY_AUTHENTICATION_FACE_DEVICE:
				String params = AccountSettingsDAO.getInstance().getApiVersion(context, hostname);
				// Each case reads the API version stored for this host from account settings and
				// passes it to replaceVersionPlaceholder with its own path.
				endpoint = replaceVersionPlaceholder("api/{version}/transactions/authentications", params);
				break;
			case VERIFY_DELETE_FACE_DEVICE:
				params = AccountSettingsDAO.getInstance().getApiVersion(context, hostname);
				endpoint = replaceVersionPlaceholder("api/{version}/transactions/deleteKeyrings", params);
				break;
			case VERIFY_REGISTRATION_VERIFY_FACE_DEVICE:
				params = AccountSettingsDAO.getInstance().getApiVersion(context, hostname);
				endpoint = replaceVersionPlaceholder("api/{version}/transactions/registrations", params);
				break;
			case VERIFY_SIGNATURE_FACE_DEVICE:
				params = AccountSettingsDAO.getInstance().getApiVersion(context, hostname);
				endpoint = replaceVersionPlaceholder("api/{version}/transactions/signatures", params);
				break;
			case VERIFY_UPDATE_FACE_DEVICE:
				params = AccountSettingsDAO.getInstance().getApiVersion(context, hostname);
				endpoint = replaceVersionPlaceholder("api/{version}/transactions/updateAfs", params);
				break;
		}
		return endpoint;
	}

	protected JSONObject buildRequestBody(NetworkParameter params, NetworkEvent event) throws SecurityException, CcmidException
	{
		params.getCryptoContext();
		Bundle bundle = params.getBundle();
		JSONObject jObject = buildRequestBody(event, bundle);

		try
		{
			// The extra is used here as an AuthenticatorIdentity; its session does all the
			// encryption and signing below.
			AuthenticatorIdentity managedContext = params.getExtra();
			if (bundle.containsKey("AUTHENTICATION_DATA"))
			{
				byte[] content = bundle.getByteArray("AUTHENTICATION_DATA");
				// Image and liveness are encrypted under separate labels, then one signature
				// covers the encrypted liveness followed by the encrypted image, in that order.
				// All three values are sent as Base64.
				byte[] img = managedContext.getSession().encrypt(content, "verificationImage");
				// The liveness flag defaults to 0 when absent and is packed into 4 big-endian
				// bytes before encryption.
				byte[] liveness = toBytes(bundle.getInt("PARAM_MSC_LIVENESS_IS_ALIVE", 0));
				byte[] livenessEnc = managedContext.getSession().encrypt(liveness, "verificationLiveness");
				byte[] hmac = managedContext.getSession().sign(Arrays.asList(livenessEnc, img), "verification");
				jObject.put("hmac", StringUtils.encodeBase64(hmac));
				jObject.put("encryptedLivenessData", StringUtils.encodeBase64(livenessEnc));
				// CONTENT SE ENVIA COMO BYTES YA ENCRIPTADOS OJO
				jObject.put("encryptedContent", StringUtils.encodeBase64(img));
			}
			if (bundle.containsKey("PARAM_FACE_DEVICE_TEMPLATE"))
			{
				// The template string is copied into the body as it is, without further
				// encryption.
				jObject.put("encryptedTemplate", bundle.getString("PARAM_FACE_DEVICE_TEMPLATE"));
			}

		} catch (JSONException e)
		{
			// JSON failures while building the body become request validation failures; encryption
			// or signing failures become device authentication exceptions.
			throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
		} catch (DeviceAuthenticatorException e)
		{
			throw new CcmidDeviceAuthenticationException("Device authentication encryption exception", e);
		}

		return jObject;
	}

	private static final String	logTag	= "VerifyFaceDeviceModule";

	protected NetworkEvent getNetworkEvent()
	{
		// execute passes this event to buildRequestBody, so it must match the event used in the
		// URL.
		return NetworkEvent.VERIFY_FACE_DEVICE;
	}

	private static byte[] toBytes(int i)
	{
    	// Big-endian packing: 1 becomes {0,0,0,1}, 258 becomes {0,0,1,2}, and -1 becomes four
    	// bytes of 0xFF.
    	return new byte[] { (byte)(i>>24), (byte)(i>>16), (byte)(i>>8), (byte)i };
	}
}
