package morpho.ccmid.sdk.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import morpho.ccmid.api.network.CryptoContext;
import morpho.ccmid.sdk.data.authenticators.IAuthenticatorFactor;

/**
 * Stand-in for the vendor SDK's factor-management transaction (not served by any registry):
 * registration, update or deletion of authenticator factors.
 */
public class ManagmentTransaction extends PendingTransaction {

    private final List<IAuthenticatorFactor> authenticatorFactorsToManage = new ArrayList<>();
    private String activationCode;
    private String registrationSessionId;
    private boolean pukAuthenticated;

    public ManagmentTransaction(JSONObject json, CryptoContext cryptoContext, String tid) {
        super(json, cryptoContext, tid);
        registrationSessionId = json.optString("registrationSessionId", null);
    }

    public List<IAuthenticatorFactor> getAuthenticatorFactorsToManage() { return authenticatorFactorsToManage; }

    /** The factor of the given type among those to manage, or null. */
    public IAuthenticatorFactor getAuthenticatorFactorToManage(IAuthenticatorFactor.TYPE type) {
        for (IAuthenticatorFactor factor : authenticatorFactorsToManage) {
            if (factor.getType() == type) {
                return factor;
            }
        }
        return null;
    }

    public void addAuthenticatorFactorToManage(IAuthenticatorFactor factor) { authenticatorFactorsToManage.add(factor); }
    public String getActivationCode() { return activationCode; }
    public void setActivationCode(String activationCode) { this.activationCode = activationCode; }
    public String getRegistrationSessionId() { return registrationSessionId; }
    public void setRegistrationSessionId(String registrationSessionId) { this.registrationSessionId = registrationSessionId; }
    public boolean isPukAuthenticated() { return pukAuthenticated; }
    public void setPukAuthenticated(boolean pukAuthenticated) { this.pukAuthenticated = pukAuthenticated; }
}
