/*
 * Confirms a pending authentication transaction by posting the confirm event to the
 * authentications endpoint. buildRequestBody adds an encrypted SHA-256 hash of the sender name,
 * the optional visual, the description and the optional data-to-sign representation, in that
 * order. The hash is added only when the sender name and description are both non-empty. A 2xx
 * reply gives an empty Bundle; other replies go to handleFailure.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidRequestValidationFailureException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.PendingTransaction;
import morpho.ccmid.utils.StringUtils;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmAuthenticationTransactionModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = "ConfirmAuthenticationTransactionModule";

    public ConfirmAuthenticationTransactionModule(Context applicationContext) {
        super(NetworkRequest.CONFIRM_TRANSACTION, NetworkEngine.getInstance(applicationContext)
                .getSyncHttpClientCcmid());
    }

    public Bundle execute(NetworkParameter parameter) throws CcmidException {
        Context context = parameter.getContext();
        CryptoContext cryptoContext = parameter.getCryptoContext();
        Bundle applicationBundle = parameter.getBundle();

        // The cast assumes a PendingTransaction, and the null check must come before getId.
        PendingTransaction transaction = (PendingTransaction) parameter.getTransaction();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction can't be null");
        }
        String transactionId = transaction.getId();
        NetworkEvent event = NetworkEvent.CONFIRM_TRANSACTION;

        String subUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
        String url = buildEventUrl(cryptoContext.getServerUrl(), subUrl, transactionId, "events", event, context);

        JSONObject requestBody = buildRequestBody(parameter, event);
        // Add the unique id to the request body
        if (applicationBundle.containsKey("UNIQUE_ID") && applicationBundle.getString("UNIQUE_ID") != null) {
            try {
                requestBody.put("UNIQUE_ID", applicationBundle.getString(("UNIQUE_ID")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Exceptions from building the body and posting propagate unwrapped.
        postJson(context, logTag, url, requestBody);

        if(getStatusCode() /100 == 2){
            return new Bundle();
        }else{
            handleFailure(cryptoContext, getStatusCode(), getException(), getResponseJson());
            return null;
        }
    }

    @Override
    protected String buildEndpointUrl(Context context, String serverUrl){
        String enforcedApiVersion = AccountSettingsDAO.getInstance().getEnforcedApiVersion(context, serverUrl);
        return buildUrl("api/{version}/transactions/authentications", enforcedApiVersion);
    }

    /**
     * The null check is repeated here, so this method does not depend on execute having checked
     * first. The IllegalArgumentException is not among the caught types, so it propagates
     * unchanged.
     */
    protected JSONObject buildRequestBody(NetworkParameter parameter, NetworkEvent event)
            throws SecurityException, CcmidException {

        CryptoContext cryptoContext = parameter.getCryptoContext();
        Bundle applicationBundle = parameter.getBundle();

        JSONObject jsonData = this.buildRequestBody(event, applicationBundle);

        try {
            PendingTransaction transaction = (PendingTransaction) parameter.getTransaction();

            if (transaction == null) {
                throw new IllegalArgumentException("Transaction can't be null");
            }

            // Both strings must be non-empty for any request info to be sent. For example, a
            // transaction with a sender name but an empty description gets a body without
            // encryptedRequestInfo.
            if (!StringUtils.isEmpty(transaction.getSenderName()) && !StringUtils.isEmpty(transaction.getDescription()))
            {
                // The hash covers the fields fed in a fixed order, so changing that order or the
                // charset used by getBytes changes the hash. getBytes uses the platform default
                // charset.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(transaction.getSenderName().getBytes());

                // Optional parts are skipped rather than replaced, so a missing visual hashes the
                // same as an empty one.
                if (transaction.getVisual() != null) {
                    digest.update(transaction.getVisual());
                }

                digest.update(transaction.getDescription().getBytes());

                if (transaction.getDataToSignRepresentation() != null) {
                    digest.update(transaction.getDataToSignRepresentation());
                }

                byte[] hashedRequestInfo = digest.digest();

                // The 32-byte SHA-256 digest is encrypted with the session crypto context before
                // Base64 encoding.
                byte[] encryptedRequestInfo = cryptoContext.encryptData(hashedRequestInfo, keyDerivationEnabled);

                jsonData.put("encryptedRequestInfo", new String(Base64.encodeBase64(encryptedRequestInfo)));
            }
        } catch (NoSuchAlgorithmException e) {
            String msg = "Unable to instanciate algorithm";
            throw new CcmidServiceException(msg, e);
        } catch (JSONException e) {
            String msg = "Unable to parse server response";
            throw new CcmidRequestValidationFailureException(msg, e);
        } catch (GeneralSecurityException e) {
            String msg = "Unable to secure data";
            throw new CcmidServiceException(msg, e);
        }
        return jsonData;
    }
}
