package morpho.ccmid.sdk.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.authenticators.AuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import morpho.ccmid.sdk.model.Keyring;
import morpho.ccmid.sdk.model.SessionContext;

/**
 * Stand-in for the vendor SDK's transaction (not served by any registry): a server transaction
 * read from its JSON form, with the factor combinations that can approve it and its workflow state.
 */
public class Transaction {

    public enum WorkflowStatus {
        INITIALIZING_ENROLMENT, INITIALIZED_ENROLMENT, ENROLLING, ENROLLED, VALIDATED_ACODE,
        ACTIVATING_KEYRING, ACTIVATED_KEYRING, INITIALIZING_AUTHENTICATION, INITIALIZED_AUTHENTICATION,
        AUTHENTICATING, AUTHENTICATED, AUTHENTICATING_OTP, AUTHENTICATED_OTP, AUTHENTICATING_ROAMING,
        AUTHENTICATED_ROAMING, AUTHENTICATING_RESET, AUTHENTICATED_RESET, VERIFYING, VERIFIED,
        SYNCHRONIZING_AF, SYNCHRONIZED_AF, UPDATING_AF_STATUS, UPDATED_AF_STATUS
    }

    /** The application instance that a transaction targets. */
    public static class ApplicationInstance {
        private final String id;

        public ApplicationInstance(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** Lifetime of the session a transaction starts with. */
    static final long SESSION_TTL_MILLIS = 5 * 60 * 1000;

    private final String id;
    private final Keyring keyring;
    private final ApplicationInstance applicationInstance;
    private final byte[] challenge;
    private final String biometricAlgorithm;
    private final Date expirationDate;
    private final List<ICombinationAuthenticationFactors> combinations = new ArrayList<>();
    private Date currentDate;
    private String uniqueId;
    private final String status;
    private SessionContext sessionContext;
    private WorkflowStatus workflowStatus;

    public Transaction(JSONObject json, CryptoContext cryptoContext, String tid) {
        this.id = json.optString("id", null);
        JSONObject keyringJson = json.optJSONObject("keyring");
        Keyring k = keyringJson != null ? new Keyring(keyringJson, tid) : new Keyring(json.optString("keyringId", null), tid);
        if (k.getServerUrl() == null && cryptoContext != null) {
            k.setServerUrl(cryptoContext.getServerUrl());
        }
        this.keyring = k;
        this.applicationInstance = new ApplicationInstance(json.optString("applicationInstanceId", tid));
        this.challenge = json.has("challenge") ? Base64.decodeBase64(json.optString("challenge")) : null;
        this.biometricAlgorithm = json.optString("biometricAlgorithm", null);
        this.currentDate = json.has("currentDate") ? new Date(json.optLong("currentDate")) : new Date();
        this.expirationDate = json.has("expirationDate") ? new Date(json.optLong("expirationDate")) : null;
        this.uniqueId = json.optString("uniqueId", null);
        this.status = json.optString("status", null);
        this.sessionContext = new SessionContext(json.optString("appInstanceSessionId", null), cryptoContext, SESSION_TTL_MILLIS);
        JSONArray combos = json.optJSONArray("authenticatorFactorCombinations");
        for (int i = 0; combos != null && i < combos.length(); i++) {
            JSONArray combo = combos.optJSONArray(i);
            final List<IAuthenticatorFactor> factors = new ArrayList<>();
            for (int j = 0; combo != null && j < combo.length(); j++) {
                factors.add(AuthenticatorFactor.fromJson(combo.optJSONObject(j)));
            }
            combinations.add(new ICombinationAuthenticationFactors() {
                @Override
                public List<IAuthenticatorFactor> getAuthenticationFactors() {
                    return factors;
                }
            });
        }
    }

    public String getId() { return id; }
    public Keyring getKeyring() { return keyring; }
    public ApplicationInstance getApplicationInstance() { return applicationInstance; }
    public byte[] getChallenge() { return challenge; }
    public String getBiometricAlgorithm() { return biometricAlgorithm; }
    public Date getCurrentDate() { return currentDate; }
    public void setCurrentDate(Date currentDate) { this.currentDate = currentDate; }
    public Date getExpirationDate() { return expirationDate; }
    public String getUniqueId() { return uniqueId; }
    public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
    /** The server's state of the transaction (CREATED, FINISHED, CANCELLED...), null when it sends none. */
    public String getStatus() { return status; }
    public SessionContext getSessionContext() { return sessionContext; }
    public void setSessionContext(SessionContext sessionContext) { this.sessionContext = sessionContext; }
    public WorkflowStatus getWorkflowStatus() { return workflowStatus; }
    public void setWorkflowStatus(WorkflowStatus workflowStatus) { this.workflowStatus = workflowStatus; }

    public List<ICombinationAuthenticationFactors> listAuthenticatorFactorCombination() {
        return combinations;
    }

    /** The first factor of the given type in any combination, or null. */
    public IAuthenticatorFactor getAuthenticatorFactor(IAuthenticatorFactor.TYPE type) {
        for (ICombinationAuthenticationFactors combination : combinations) {
            for (IAuthenticatorFactor factor : combination.getAuthenticationFactors()) {
                if (factor.getType() == type) {
                    return factor;
                }
            }
        }
        return null;
    }
}
