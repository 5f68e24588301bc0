/*
 * Posts the face update event of a transaction to the updateAfs endpoint and returns the server's
 * enrolment data. It follows the same path as the create flow: execute builds the URL from the
 * transaction id, buildRequestBody encrypts and signs the captured image with the extra's
 * authenticator session and may add a reset flag, and the JSON reply is wrapped in EnrolmentData.
 * Unlike the create flow it accepts any Transaction, sends the unique id only when it is non-null,
 * and copies that id into the result. Non-2xx replies go to handleFailure, and exceptions are
 * mapped to network or request validation failures.
 */
package morpho.ccmid.android.sdk.network.modules.face.face_device;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.Arrays;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.api.error.exceptions.CcmidDeviceAuthenticationException;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.etis.deviceauthenticator.exceptions.DeviceAuthenticatorException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthenticatorIdentity;

public class UpdateFaceDeviceModule extends GenericNetworkModule<Bundle>
{
	public UpdateFaceDeviceModule(Context context)
	{
		// Always uses the UPDATE_FACE_DEVICE request and the engine's synchronous HTTP client for
		// the given context.
		super(NetworkRequest.UPDATE_FACE_DEVICE, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
	}

	public Bundle execute(NetworkParameter params) throws CcmidException
	{
		try
		{
			Context context = params.getContext();
			CryptoContext cryptoContext = params.getCryptoContext();
			Bundle bundle = params.getBundle();
			NetworkEvent event = NetworkEvent.UPDATE_FACE_DEVICE;
			// Any transaction type is accepted; a null transaction fails at getId and ends as a
			// request validation failure.
			Transaction transaction = params.getTransaction();

			String eventUrl = buildEventUrl(cryptoContext.getServerUrl(), buildEndpointUrl(context, cryptoContext.getServerUrl()), transaction.getId(), "events",
					event, context);
			JSONObject jObject = buildRequestBody(params, event);
			// Unique id
			if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null)
			{
				// Sent only when the key exists with a non-null value; a JSONException is printed
				// and the request still goes out.
				try
				{
					jObject.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
				} catch (JSONException e1)
				{
					e1.printStackTrace();
				}
			}
			postJson(context, logTag, eventUrl, jObject);
			Bundle resultBundle = new Bundle();
			int statusCode = getStatusCode();
			JSONObject obj = getResponseJson();
			// Any status from 200 to 299 counts as success through integer division, for example
			// 200 / 100 is 2.
			if (statusCode / 100 == 2)
			{
				IEnrolmentData response = new EnrolmentData(obj);
				// When the server accepted but named no algorithm, the response takes the
				// transaction's algorithm; any other status or an algorithm already present leaves
				// it unchanged.
				if (response.getStatusProcess() == IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED && transaction.getBiometricAlgorithm() != null
						&& response.getBiometricAlgorithm() == null)
				{
					response.setBiometricAlgorithm(transaction.getBiometricAlgorithm());
				}

				// Besides the enrolment data, the result carries back the same non-null UNIQUE_ID
				// the request bundle held.
				resultBundle.putParcelable("ENROLMENT_DATA", response);
				// UNIQUEID
				if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null)
					resultBundle.putString("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
				return resultBundle;
			} else
			{
				// If handleFailure returns without throwing, execution falls through to return
				// null.
				handleFailure(cryptoContext, getStatusCode(), getException(), obj);
			}
		} catch (IOException e)
		{
			// Checked before the general handler so IO failures surface as network exceptions.
			throw new CcmidNetworkException("Unable to get data from remote server", e);
		} catch (CcmidException e)
		{
			throw e;
		} catch (Exception e)
		{
			throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
		}
		return null;
	}

	private static final String	logTag	= "UpdateFaceDeviceModule";

	@Override
	protected String buildEndpointUrl(Context context, String hostname)
	{
		AccountSettingsDAO settingsDAO = AccountSettingsDAO.getInstance();
		String params = settingsDAO.getApiVersion(context, hostname);
		// Always the updateAfs path, filled with the API version stored for this host.
		return replaceVersionPlaceholder("api/{version}/transactions/updateAfs", params);
	}

	protected JSONObject buildRequestBody(NetworkParameter params, NetworkEvent event) throws SecurityException, CcmidException
	{
		params.getCryptoContext();
		Bundle bundle = params.getBundle();

		JSONObject jObject = buildRequestBody(event, bundle);

		try
		{
			if (bundle.containsKey("AUTHENTICATION_DATA"))
			{
				byte[] content = bundle.getByteArray("AUTHENTICATION_DATA");
				AuthenticatorIdentity managedContext = params.getExtra();
				// A null image skips encryption and the hmac, so the body then has no
				// encryptedContent.
				if (content != null)
				{
					byte[] img = managedContext.getSession().encrypt(content, "captureImage");
					byte[] hmac = managedContext.getSession().sign(Arrays.asList(img), "capture");
					jObject.put("encryptedContent", StringUtils.encodeBase64(img));
					jObject.put("hmac", StringUtils.encodeBase64(hmac));
				}
			}
			if (bundle.containsKey("PARAM_MSC_RESET_STORE"))
			{
				// resetStore is included only when the caller put the key in the bundle.
				jObject.put("resetStore", bundle.getBoolean("PARAM_MSC_RESET_STORE"));
			}

		} catch (JSONException e)
		{
			// JSON errors become request validation failures, and encryption or signing errors
			// become device authentication exceptions.
			throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
		} catch (DeviceAuthenticatorException e)
		{
			throw new CcmidDeviceAuthenticationException("Device authentication encryption exception", e);
		}

		return jObject;
	}

}
