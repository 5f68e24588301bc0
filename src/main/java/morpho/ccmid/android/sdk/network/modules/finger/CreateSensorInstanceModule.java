/*
 * Registers a sensor device on a registration transaction with the same steps as the finger
 * variant. It builds the events URL under registrations, sends the parent JSON body plus an
 * optional UNIQUE_ID, posts synchronously, then returns an accepted EnrolmentData on a 2xx status.
 * The differences are the CREATE_SENSOR request type, the CREATE_SENSOR_DEVICE event and the
 * overridden endpoint.
 */
package morpho.ccmid.android.sdk.network.modules.finger;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.registry.ScopeRegistry;

public class CreateSensorInstanceModule extends AbstractEnrollFingerModule {

    /**
     * Tag passed to postJson for logging.
     */
    private static final String logTag = CreateSensorInstanceModule.class.getSimpleName();

    public CreateSensorInstanceModule(final Context context) {
        super(NetworkRequest.CREATE_SENSOR, NetworkEngine.getInstance(context)
                .getSyncHttpClientCcmid());

    }

    /**
     * Needed because the parent switch has no CREATE_SENSOR case and would return null. This
     * override always gives the registrations path with the server's stored API version filled in.
     */
    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return this.replaceVersionPlaceholder("api/{version}/transactions/registrations", AccountSettingsDAO
                .getInstance().getApiVersion(context, serverUrl));
    }

    public Bundle createSensor(NetworkParameter networkParameter) throws CcmidException {

        try {

            final Context context = networkParameter.getContext();
            final CryptoContext cryptoContext = networkParameter.getCryptoContext();
            Bundle bundle = networkParameter.getBundle();

            final NetworkEvent event = NetworkEvent.CREATE_SENSOR_DEVICE;

            // A transaction that is not a RegistrationTransaction fails the cast, and the last
            // catch wraps the error as CcmidRequestValidationFailureException.
            final RegistrationTransaction transaction = (RegistrationTransaction) networkParameter
                    .getTransaction();
            // build request url
            String postUrl = this.buildEventUrl(cryptoContext.getServerUrl(),
                    this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transaction.getId(), "events", event, context);
            JSONObject json = this.buildJsonRequest(networkParameter, event);

            // Only the key's presence is checked; a failing put is printed and the request is
            // still sent.
            if (bundle.containsKey("UNIQUE_ID")) {
                try {
                    json.put("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // make request
            this.postJson(context, logTag, postUrl, json);

            // check response
            Bundle returnData = new Bundle();

            int statusCode = this.getStatusCode();
            JSONObject result = this.getResponseJson();
            // Any 2xx status counts as success, e.g. 204 / 100 is 2.
            if (statusCode / 100 == 2) {

                // success
                // set enrolment data
                returnData.putParcelable("ENROLMENT_DATA", new EnrolmentData(0, 1,
                        IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED, ""));

            } else {
                // Expected to raise a CcmidException; if it returns, an empty Bundle goes back to
                // the caller.
                this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), result);
            }
            return returnData;

        } catch (CcmidException ae) {
            throw ae;

        } catch (Exception ae) {
            // Any other error, such as a null transaction failing at getId, becomes
            // CcmidRequestValidationFailureException.
            throw new CcmidRequestValidationFailureException("Unable to parse server response", ae);
        }
    }
}
