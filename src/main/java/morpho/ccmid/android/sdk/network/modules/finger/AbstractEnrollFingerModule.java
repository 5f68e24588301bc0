/*
 * Shared base for the finger and sensor enrolment modules. It turns a NetworkParameter into the
 * JSON body of an event request, and it maps the stored request type to a versioned transactions
 * endpoint. Subclasses call buildJsonRequest after building their event URL, add their own fields,
 * then post through the inherited GenericNetworkModule helpers. When the parameter bundle carries
 * AUTHENTICATION_DATA, the body also gets the device public key. It also gets a key derived from
 * the stored tk and the application instance id, encrypted by the request's CryptoContext.
 */
package morpho.ccmid.android.sdk.network.modules.finger;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.GenericNetworkModule;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.android.sdk.storage.TidTkHolder;
import morpho.ccmid.android.sdk.util.StringUtils;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;
import morpho.ccmid.utils.HashUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract class to build URLs and create JSON requests for finger/sensor enrolments.
 */
public abstract class AbstractEnrollFingerModule extends GenericNetworkModule<Bundle> {

    /**
     * the network request passed to the constructor, used to pick the endpoint.
     */
    private NetworkRequest networkRequest;

    /**
     * @param request Type of request.
     * @param client  Network client used to send the request.
     */
    public AbstractEnrollFingerModule(final NetworkRequest request, final NetworkClient client) {
        super(request, client);
        // Kept in its own field so buildEndpointUrl can switch on the request type that each
        // subclass constructor chooses.
        this.networkRequest = request;
    }

    /**
     * Starts from the inherited buildRequestBody, which runs outside the try, so its exceptions
     * pass through unwrapped. Inside the try, a JSONException becomes
     * CcmidRequestValidationFailureException and any other exception becomes CcmidException.
     * Without AUTHENTICATION_DATA in the bundle, the base body is returned as built.
     */
    protected JSONObject buildJsonRequest(final NetworkParameter networkParameter, final NetworkEvent event)
            throws SecurityException, CcmidException {

        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();

        Bundle bundle = networkParameter.getBundle();
        JSONObject json = this.buildRequestBody(event, bundle);

        try {
            // fingerprint data
            if (bundle.containsKey("AUTHENTICATION_DATA")) {

                Transaction transaction = networkParameter.getTransaction();
                // The raw AUTHENTICATION_DATA bytes are sent Base64-encoded under devicePublicKey.
                json.put("devicePublicKey",
                        StringUtils.encodeBase64(bundle.getByteArray("AUTHENTICATION_DATA")));

                // Generate key derivation key
                String applicationId = transaction.getApplicationInstance().getId();
                byte[] tk = TidTkHolder.getInstance(context).getTk().getBytes();
                // tk is the derivation input and the application instance id bytes are the second
                // argument, so each application instance gets its own key from the same tk.
                byte[] kdfAppKey = HashUtil.deriveKey(tk, applicationId.getBytes());

                // Encrypted with the request's CryptoContext, passing through the inherited
                // keyDerivationEnabled flag.
                byte[] encryptedKdfAppKey = cryptoContext.encryptData(kdfAppKey, this.keyDerivationEnabled);
                json.put("encryptedKdfAppKey",
                        StringUtils.encodeBase64(encryptedKdfAppKey));
            }

        } catch (JSONException e) {
            throw new CcmidRequestValidationFailureException("Error building JSON request", e);
        } catch (Exception e) {
            throw new CcmidException("Error building JSON request", e);
        }

        return json;
    }

    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {

        // Each listed request type picks one transactions path and fills its {version} placeholder
        // with the API version stored for this server URL. Any other type, for example
        // CREATE_SENSOR, falls to default and yields null, so subclasses using such types override
        // this method.
        switch (networkRequest) {
            case CREATE_FINGER:
                return this.replaceVersionPlaceholder("api/{version}/transactions/registrations", AccountSettingsDAO.getInstance()
                        .getApiVersion(context, serverUrl));
            case VERIFY_AUTHENTICATION_SENSOR:
                return this.replaceVersionPlaceholder("api/{version}/transactions/authentications", AccountSettingsDAO.getInstance()
                        .getApiVersion(context, serverUrl));
            case VERIFY_DELETE_SENSOR:
                return this.replaceVersionPlaceholder("api/{version}/transactions/deleteKeyrings", AccountSettingsDAO
                        .getInstance().getApiVersion(context, serverUrl));
            case VERIFY_SIGNATURE_SENSOR:
                return this.replaceVersionPlaceholder("api/{version}/transactions/signatures", AccountSettingsDAO.getInstance()
                        .getApiVersion(context, serverUrl));
            case VERIFY_UPDATE_SENSOR:
                return this.replaceVersionPlaceholder("api/{version}/transactions/updateAfs", AccountSettingsDAO.getInstance()
                        .getApiVersion(context, serverUrl));
            default:
                return null;
        }
    }
}
