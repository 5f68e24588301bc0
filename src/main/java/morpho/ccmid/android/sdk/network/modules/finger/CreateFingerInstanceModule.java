/*
 * Registers a finger device on a registration transaction. createFinger builds the events URL
 * under the registrations endpoint, reuses the parent's JSON body and optionally adds UNIQUE_ID.
 * It then posts synchronously and turns a 2xx reply into an accepted EnrolmentData in the returned
 * Bundle. Status and response body are read from the module after postJson, so those reads must
 * follow the post.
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
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.registry.ScopeRegistry;

public class CreateFingerInstanceModule extends AbstractEnrollFingerModule {

    /**
     * Tag passed to postJson for logging.
     */
    private static final String logTag = CreateFingerInstanceModule.class.getSimpleName();

    /**
     * Uses CREATE_FINGER, which the parent maps to the registrations endpoint, together with the
     * engine's synchronous HTTP client.
     */
    public CreateFingerInstanceModule(final Context context) {
        super(NetworkRequest.CREATE_FINGER, NetworkEngine.getInstance(context)
                .getSyncHttpClientCcmid());
    }

    public Bundle createFinger(NetworkParameter networkParameter) throws CcmidException {

        try {

            final Context context = networkParameter.getContext();
            final CryptoContext cryptoContext = networkParameter.getCryptoContext();
            Bundle bundle = networkParameter.getBundle();

            final NetworkEvent event = NetworkEvent.CREATE_FINGER_DEVICE;

            // The cast requires a RegistrationTransaction; any other type throws
            // ClassCastException, which the last catch wraps as
            // CcmidRequestValidationFailureException.
            RegistrationTransaction transaction = (RegistrationTransaction) networkParameter
                    .getTransaction();
            // build request url
            String postUrl = this.buildEventUrl(cryptoContext.getServerUrl(),
                    this.buildEndpointUrl(context, cryptoContext.getServerUrl()),
                    transaction.getId(), "events", event, context);
            JSONObject json = this.buildJsonRequest(networkParameter, event);

            // A JSONException here is only printed, so the request still goes out, just without
            // UNIQUE_ID.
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
            // Integer division keeps the hundreds digit, so 200 and 201 both give 2, while 404
            // gives 4.
            if (statusCode / 100 == 2) {
                // success
                returnData.putParcelable("ENROLMENT_DATA", new EnrolmentData(0, 1,
                        IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED, ""));

            } else {
                // If handleFailure returns instead of throwing, the caller gets an empty Bundle
                // without ENROLMENT_DATA.
                this.handleFailure(cryptoContext, this.getStatusCode(), this.getException(), result);
            }
            return returnData;

        } catch (CcmidException ae) {
            // Already-translated errors, including those raised by handleFailure, pass through
            // unchanged.
            throw ae;

        } catch (Exception e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response", e);
        }
    }
}
