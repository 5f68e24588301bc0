/*
 * Posts the activate-keyring event of a registration transaction to the CCMID server and, on a 2xx
 * reply, records in account settings whether the keyring's policy asks for enhanced key
 * encryption. execute builds the event URL from the registrations endpoint and the transaction id,
 * fills the base request body from the caller's bundle, and adds an optional unique id. It then
 * posts the body through the synchronous CCMID client passed to the parent module. Thrown errors
 * reach the caller as a CcmidException with request info attached, and a non-2xx reply goes to
 * handleFailure.
 */
package morpho.ccmid.android.sdk.network.modules;

import android.content.Context;
import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkEvent;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.modules.pin.CreatePinInstanceModule;
import morpho.ccmid.android.sdk.storage.AccountSettingsDAO;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidNetworkException;
import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.RegistrationTransaction;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateKeyringModule extends GenericNetworkModule<Bundle> {

    private static final String logTag = "ActivateKeyringModule";

    public ActivateKeyringModule(Context applicationContext) {
        super(NetworkRequest.ACTIVATE_KEYRING, NetworkEngine.getInstance(applicationContext)
                .getSyncHttpClientCcmid());
    }

    public Bundle execute(NetworkParameter parameter) throws CcmidException {
        try {
            Context context = parameter.getContext();
            CryptoContext cryptoContext = parameter.getCryptoContext();
            Bundle applicationBundle = parameter.getBundle();
            NetworkEvent event = NetworkEvent.ACTIVATE_KEYRING;

            // The cast assumes the parameter carries a RegistrationTransaction; any other type
            // throws ClassCastException, which the generic catch turns into a
            // CcmidNetworkException.
            RegistrationTransaction transaction = (RegistrationTransaction) parameter.getTransaction();

            String subUrl = buildEndpointUrl(context, cryptoContext.getServerUrl());
            String url = buildEventUrl(cryptoContext.getServerUrl(), subUrl, transaction.getId(), "events", event, context);

            // Set the encrypted kdf app key pin for the request body when the isQcpNGenerated flag is set
            if (applicationBundle.containsKey("isQcpNGenerated") && applicationBundle.getBoolean("isQcpNGenerated")) {
                // Both checks must pass: the key must be present and set to true. The value is
                // read from a static field of CreatePinInstanceModule, so it reflects the last PIN
                // instance created in this process. It is written into the caller's own bundle
                // before buildRequestBody runs, so the body is built from a bundle that already
                // holds it.
                applicationBundle.putString("encryptedKdfAppKeyPin", CreatePinInstanceModule.lastEncryptedKdfAppKeyPin);
            }

            JSONObject requestBody = this.buildRequestBody(event, applicationBundle);

            // Add the unique id to the request body
            if (applicationBundle.containsKey("UNIQUE_ID") && applicationBundle.getString("UNIQUE_ID") != null) {
                try {
                    requestBody.put("UNIQUE_ID", applicationBundle.getString(("UNIQUE_ID")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            postJson(context, logTag, url, requestBody);

            // Integer division accepts the whole 2xx range: 201 / 100 = 2 succeeds, while 302 /
            // 100 = 3 and 404 / 100 = 4 both go to handleFailure.
            if(getStatusCode() /100 == 2){
                Bundle extras = new Bundle();

                // The setting is stored only when the policy has an enhanced-security section;
                // otherwise any earlier value for this keyring id is left as it was.
                if (transaction.getKeyring().getPolicy().getEnhancedSecurity() != null)
                    AccountSettingsDAO.getInstance().setEnhancedKeyEncryption(context, transaction.getKeyring().getId(), transaction.getKeyring().getPolicy().getEnhancedSecurity().isEnhancedKeyEncryption());

                return extras;
            }else{
                handleFailure(cryptoContext, getStatusCode(), getException(), getResponseJson());
                // Reached only if handleFailure returns without throwing.
                return null;
            }
        } catch (CcmidException e) {
            throw attachRequestInfo(e);
        } catch (Exception e) {
            // Any non-Ccmid exception, including JSON and cast errors, is reported as a network
            // error.
            throw attachRequestInfo(new CcmidNetworkException("Unable to get data from remote server", e));
        }
    }

    @Override
    protected String buildEndpointUrl(Context context, String serverUrl){
        String enforcedApiVersion = AccountSettingsDAO.getInstance().getEnforcedApiVersion(context, serverUrl);
        return buildUrl("api/{version}/transactions/registrations", enforcedApiVersion);
    }
}
