package morpho.ccmid.sdk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import morpho.ccmid.sdk.data.authenticators.AuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's keyring (not served by any registry): a set of keys the server
 * holds for this terminal, with its server and its security policy.
 */
public class Keyring implements Serializable {

    /** The keyring's security policy. */
    public static class Policy implements Serializable {
        private final EnhancedSecurity enhancedSecurity;
        private boolean keyringMovedOnRoaming;

        Policy(EnhancedSecurity enhancedSecurity) {
            this.enhancedSecurity = enhancedSecurity;
        }

        public EnhancedSecurity getEnhancedSecurity() {
            return enhancedSecurity;
        }

        public boolean isKeyringMovedOnRoaming() {
            return keyringMovedOnRoaming;
        }

        public void setKeyringMovedOnRoaming(boolean keyringMovedOnRoaming) {
            this.keyringMovedOnRoaming = keyringMovedOnRoaming;
        }
    }

    /** The enhanced-security section of a policy. */
    public static class EnhancedSecurity implements Serializable {
        private final boolean enhancedKeyEncryption;

        EnhancedSecurity(boolean enhancedKeyEncryption) {
            this.enhancedKeyEncryption = enhancedKeyEncryption;
        }

        public boolean isEnhancedKeyEncryption() {
            return enhancedKeyEncryption;
        }
    }

    private final String id;
    private final String tid;
    private final String status;
    private final Policy policy;
    private String serverUrl;
    private String pan;
    private final List<IAuthenticatorFactor> authenticatorFactors = new ArrayList<>();

    public Keyring(String id, String tid) {
        this.id = id;
        this.tid = tid;
        this.status = null;
        this.policy = new Policy(null);
    }

    public Keyring(JSONObject json, String tid) {
        this.id = json.optString("id", null);
        this.tid = tid;
        this.status = json.optString("status", null);
        this.serverUrl = json.optString("serverUrl", null);
        this.pan = json.optString("pan", null);
        JSONArray factors = json.optJSONArray("authenticatorFactors");
        for (int i = 0; factors != null && i < factors.length(); i++) {
            JSONObject factor = factors.optJSONObject(i);
            if (factor != null) authenticatorFactors.add(AuthenticatorFactor.fromJson(factor));
        }
        JSONObject policyJson = json.optJSONObject("policy");
        JSONObject enhanced = policyJson == null ? null : policyJson.optJSONObject("enhancedSecurity");
        this.policy = new Policy(enhanced == null ? null : new EnhancedSecurity(enhanced.optBoolean("enhancedKeyEncryption")));
    }

    public String getId() { return id; }
    public String getTid() { return tid; }
    public String getStatus() { return status; }
    public KeyringStatus getKeyringStatus() { return KeyringStatus.fromValue(status); }
    public Policy getPolicy() { return policy; }
    public String getServerUrl() { return serverUrl; }
    public void setServerUrl(String serverUrl) { this.serverUrl = serverUrl; }
    /** The card number (PAN) the keyring is bound to, null when the server sends none. */
    public String getPan() { return pan; }
    /** The keyring's authenticator factors with their status (PIN, biometrics, device...). */
    public List<IAuthenticatorFactor> getAuthenticatorFactors() { return authenticatorFactors; }
}
