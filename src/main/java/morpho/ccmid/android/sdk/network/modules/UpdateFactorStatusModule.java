/*
 * Posts an UPDATE_AF_STATUS event on a transaction to change the status of one authentication
 * factor. updateFactorStatus requires a transaction and both factor keys in the bundle, then
 * builds the event URL under the transaction's id. The body is the inherited common event body
 * plus authFactorType and authFactorStatus. On a 2xx reply it saves offline authentication data
 * for the transaction's keyring and returns an empty Bundle; otherwise the inherited failure
 * handler runs. The request type is chosen by the caller through the constructor.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.Transaction;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFactorStatusModule extends GenericNetworkModule<Bundle> {

    private static final String TAG = UpdateFactorStatusModule.class.getSimpleName();

    @Override
    protected String buildEndpointUrl(Context context, String identifier) {
        AccountSettingsDAO accountSettingsDAO = AccountSettingsDAO.getInstance();
        String version = accountSettingsDAO.getApiVersion(context, identifier);
        return replaceVersionPlaceholder("api/{version}/transactions/updateAfs", version);
    }

    /**
     * The constructor
     */
    public UpdateFactorStatusModule(NetworkRequest networkRequest,
                                    Context context) {
        super(networkRequest, NetworkEngine.getInstance(context).getSyncHttpClientCcmid());
    }

    public Bundle updateFactorStatus(NetworkParameter networkParameter) throws CcmidException {
        // A CcmidException passes through unchanged. Any other exception, including the
        // IllegalArgumentException from the checks below, is wrapped in a CcmidServiceException,
        // so callers never see it raw.
        try {
            Context context = networkParameter.getContext();
            CryptoContext cryptoContext = networkParameter.getCryptoContext();
            Bundle bundleParam = networkParameter.getBundle();
            Transaction transaction = networkParameter.getTransaction();
            if(transaction == null){
                throw new IllegalArgumentException("Transaction can't be null");
            }
            // Only the presence of each key is checked. A key mapped to null or an empty string
            // passes here, and buildRequestBody then leaves that field out of the body.
            if(!bundleParam.containsKey("AUTHENTICATION_FACTOR_TYPE")){
                throw new IllegalArgumentException("Authentication factor type is required");
            }
            if(!bundleParam.containsKey("AUTHENTICATION_FACTOR_NEW_STATUS")){
                throw new IllegalArgumentException("Authentication factor new status is required");
            }
            String transactionId = transaction.getId();
            // First build the event end point path
            NetworkEvent event = NetworkEvent.UPDATE_AF_STATUS;
            // The URL combines the server URL, the versioned updateAfs path, the transaction id,
            // the "events" segment and the event.
            String url = buildEventUrl(cryptoContext.getServerUrl(), this.buildEndpointUrl(context, cryptoContext.getServerUrl()), transactionId, "events", event, context);

            JSONObject jsonObject = this.buildRequestBody(networkParameter, event);

            this.postJson(context, TAG, url, jsonObject);
            int statusCode = this.getStatusCode();

            if (statusCode / 100 == 2) {
                // Offline authentication data is saved only after a successful status, keyed by
                // the id of the transaction's keyring.
                saveOfflineAuthData(context, cryptoContext,
                        transaction.getKeyring().getId());
                return new Bundle();
            } else {
                // Error managed by the default method of the super class
                this.handleFailure(cryptoContext, this.getStatusCode(),
                        this.getException(), this.getResponseJson());
            }
        }catch(CcmidException e){
            throw e;
        } catch (Exception e) {
            throw new CcmidServiceException("Error trying to call server endpoint",e);
        }
        // Reached only when handleFailure returns without throwing.
        return null;
    }

    /**
     * This overload takes the whole NetworkParameter. It delegates to the inherited
     * buildRequestBody(event, bundle) for the shared fields, then adds the two factor fields, each
     * only when it is non-empty.
     */
    protected JSONObject buildRequestBody(NetworkParameter networkParameter, NetworkEvent event)
            throws SecurityException, CcmidException {

        Context context = networkParameter.getContext();
        CryptoContext cryptoContext = networkParameter.getCryptoContext();

        Bundle bundleParam = networkParameter.getBundle();

        // Retrieve the common JSON object
        JSONObject jsonObject = this.buildRequestBody(event, bundleParam);
        try {
            String authenticationFactorType = bundleParam.getString("AUTHENTICATION_FACTOR_TYPE");
            if (!StringUtils.isEmpty(authenticationFactorType)) {
                jsonObject.put("authFactorType", authenticationFactorType);
            }

            String authenticationFactorNewStatus = bundleParam.getString("AUTHENTICATION_FACTOR_NEW_STATUS");
            if (!StringUtils.isEmpty(authenticationFactorNewStatus)) {
                jsonObject.put("authFactorStatus", authenticationFactorNewStatus);
            }

        } catch (JSONException e) {
            throw new CcmidRequestValidationFailureException("Unable to parse server response",e);
        }

        return jsonObject;
    }


}
