package morpho.ccmid.sdk.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.authenticators.AuthenticatorFactor;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

/**
 * Stand-in for the vendor SDK's keyring registration transaction (not served by any registry):
 * a registration, possibly of a roaming keyring (one whose factors move from another device) or
 * one that needs an OTP first.
 */
public class RegistrationTransaction extends ManagmentTransaction {

    private final boolean roamingKeyring;
    private final boolean requiresOtp;
    private final boolean keyDerivationEnabled;
    private final ArrayList<IAuthenticatorFactor> roamingAuthenticationFactors = new ArrayList<>();
    private byte[] transcipherKey;

    public RegistrationTransaction(JSONObject json, CryptoContext cryptoContext, String tid, boolean roamingKeyring,
                                   boolean keyDerivationEnabled) {
        super(json, cryptoContext, tid);
        this.roamingKeyring = roamingKeyring;
        this.keyDerivationEnabled = keyDerivationEnabled;
        this.requiresOtp = json.optBoolean("requiresOtp");
        JSONArray roaming = json.optJSONArray("roamingAuthenticationFactors");
        for (int i = 0; roaming != null && i < roaming.length(); i++) {
            roamingAuthenticationFactors.add(AuthenticatorFactor.fromJson(roaming.optJSONObject(i)));
        }
    }

    public boolean isRoamingKeyring() { return roamingKeyring; }
    public boolean isRequiresOtp() { return requiresOtp; }
    public boolean isKeyDerivationEnabled() { return keyDerivationEnabled; }
    public ArrayList<IAuthenticatorFactor> getRoamingAuthenticationFactors() { return roamingAuthenticationFactors; }
    public byte[] getTranscipherKey() { return transcipherKey; }
    public void setTranscipherKey(byte[] transcipherKey) { this.transcipherKey = transcipherKey; }

    public IAuthenticatorFactor getRoamingAuthenticatorFactor(IAuthenticatorFactor.TYPE type) {
        for (IAuthenticatorFactor factor : roamingAuthenticationFactors) {
            if (factor.getType() == type) {
                return factor;
            }
        }
        return null;
    }

    public boolean isContaingsRoamingPinSrpAuthenticatorFactor() {
        return getRoamingAuthenticatorFactor(IAuthenticatorFactor.TYPE.PIN_SRP) != null;
    }
}
