/*
 * Sends the sensor update event. updateSensor builds the events URL under updateAfs for the
 * transaction id, posts the parent's JSON body with a non-null UNIQUE_ID added, and on a 2xx
 * status hands that UNIQUE_ID back in the result Bundle. Non-2xx statuses are passed to
 * handleFailure. Errors that are not already CcmidException are wrapped as
 * CcmidRequestValidationFailureException.
 */
package morpho.ccmid.android.sdk.network.modules.finger;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.NetworkRequest;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateSensorInstanceModule extends AbstractEnrollFingerModule {

    /**
     * Tag passed to postJson for logging.
     */
    private static final String logTag = UpdateSensorInstanceModule.class.getSimpleName();

    public UpdateSensorInstanceModule(final Context context) {
        super(NetworkRequest.UPDATE_SENSOR, NetworkEngine.getInstance(context)
                .getSyncHttpClientCcmid());
    }

    /**
     * Required for UPDATE_SENSOR, which the parent switch does not handle. It always yields the
     * updateAfs path with the API version stored for serverUrl.
     */
    @Override
    protected String buildEndpointUrl(final Context context, final String serverUrl) {
        return this.replaceVersionPlaceholder("api/{version}/transactions/updateAfs", AccountSettingsDAO.getInstance()
                .getApiVersion(context, serverUrl));
    }

    public Bundle updateSensor(NetworkParameter networkParameter) throws CcmidException {

        try {

            Context context = networkParameter.getContext();
            final CryptoContext cryptoContext = networkParameter.getCryptoContext();

            Bundle bundle = networkParameter.getBundle();

            final NetworkEvent event = NetworkEvent.UPDATE_SENSOR_DEVICE;
            // Read as a plain Transaction; a null one fails at getId below, and the last catch
            // wraps that error.
            Transaction transaction = networkParameter.getTransaction();

            // now build events url
            String postUrl = this.buildEventUrl(cryptoContext.getServerUrl(),
                    this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transaction.getId(), "events", event, context);
            JSONObject json = this.buildJsonRequest(networkParameter, event);

            // A null value is skipped, and a JSONException on put is only printed while the post
            // goes ahead.
            if (bundle.containsKey("UNIQUE_ID") && bundle.getString("UNIQUE_ID") != null) {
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

            // For a 2xx reply, e.g. 200 / 100 == 2, the response JSON is not read; it is used only
            // on failure.
            if (statusCode / 100 == 2) {
                if (bundle.containsKey("UNIQUE_ID")
                        && bundle.getString("UNIQUE_ID") != null) {
                    returnData.putString("UNIQUE_ID", bundle.getString("UNIQUE_ID"));
                }
            } else {
                this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), result);
            }
            // Holds UNIQUE_ID only after a success with a non-null value; otherwise the Bundle is
            // empty.
            return returnData;

        } catch (CcmidException e) {
            // rethrow already translated CcmidException
            throw e;

        } catch (Exception e) {
            // in case of different exceptions throw a CcmidException
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }
}
