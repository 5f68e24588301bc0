package morpho.ccmid.sdk.data.authenticators;

import java.util.Date;

import org.apache.commons.codec.binary.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's authenticator factor base class (not served by any registry): the
 * state of one factor, read from its JSON form ("type", "status", retry counters).
 */
public class AuthenticatorFactor implements IAuthenticatorFactor, Cloneable {

    private final TYPE type;
    private STATUS status = STATUS.VALID;
    private boolean completed;
    private String template;
    private String biometricAlgorithm;
    private Date lockedUntil;
    private int remainingVerificationAttempts;
    private int remainingRegistrationAttempts;
    private int remainingAuthenticationAttempts;
    private int verificationRetriesCounter;
    private int maxVerificationRetriesAllowed;
    private int lockedUntilForVerificationCounter;
    private int registrationRetriesCounter;
    private int maxRegistrationRetriesAllowed;
    private int lockedUntilForRegistrationCounter;
    private int authenticationRetriesCounter;
    private int maxAuthenticationRetriesAllowed;
    private int lockedUntilForAuthenticationCounter;
    private Date lastAuthenticationAttemptTime;
    private Date lastVerificationAttemptTime;
    private Date lastRegistrationAttemptTime;
    /** Lock duration in seconds after the n-th failed attempt (index n - 1); none past the end. */
    private JSONArray lockDurations = new JSONArray();

    public AuthenticatorFactor(TYPE type) {
        this.type = type;
    }

    /** The factor of a JSON object, of the subclass that its type needs. */
    public static IAuthenticatorFactor fromJson(JSONObject json) {
        TYPE type = TYPE.valueOf(json.optString("type"));
        AuthenticatorFactor factor;
        switch (type) {
            case PIN_SRP: factor = new PinSrpAuthenticatorFactor(); break;
            case FINGER_DEVICE: factor = new FingerAuthenticatorFactor(challenge(json)); break;
            case SENSOR_DEVICE: factor = new SensorDeviceAuthenticatorFactor(challenge(json)); break;
            default: factor = new AuthenticatorFactor(type);
        }
        if (json.has("status")) {
            factor.status = STATUS.valueOf(json.optString("status"));
        }
        factor.biometricAlgorithm = json.optString("biometricAlgorithm", null);
        factor.verificationRetriesCounter = json.optInt("verificationRetriesCounter");
        factor.maxVerificationRetriesAllowed = json.optInt("maxVerificationRetriesAllowed");
        factor.registrationRetriesCounter = json.optInt("registrationRetriesCounter");
        factor.maxRegistrationRetriesAllowed = json.optInt("maxRegistrationRetriesAllowed");
        factor.authenticationRetriesCounter = json.optInt("authenticationRetriesCounter");
        factor.maxAuthenticationRetriesAllowed = json.optInt("maxAuthenticationRetriesAllowed");
        if (json.has("lockDurations")) {
            factor.lockDurations = json.optJSONArray("lockDurations");
        }
        return factor;
    }

    private static byte[] challenge(JSONObject json) {
        return json.has("challenge") ? Base64.decodeBase64(json.optString("challenge")) : null;
    }

    /** Locks the factor for the duration the policy gives after this many failures, if any. */
    private boolean lockFor(int failures) {
        long seconds = failures > 0 ? lockDurations.optLong(failures - 1, 0) : 0;
        if (seconds <= 0) {
            return false;
        }
        lockedUntil = new Date(System.currentTimeMillis() + seconds * 1000);
        return true;
    }

    @Override
    public AuthenticatorFactor clone() throws CloneNotSupportedException {
        return (AuthenticatorFactor) super.clone();
    }

    @Override public TYPE getType() { return type; }
    @Override public STATUS getStatus() { return status; }
    @Override public void setStatus(STATUS status) { this.status = status; }
    @Override public boolean isCompleted() { return completed; }
    @Override public void setCompleted(boolean completed) { this.completed = completed; }
    public String getTemplate() { return template; }
    @Override public void setTemplate(String template) { this.template = template; }
    public String getBiometricAlgorithm() { return biometricAlgorithm; }
    @Override public void setBiometricAlgorithm(String biometricAlgorithm) { this.biometricAlgorithm = biometricAlgorithm; }
    public Date getLockedUntil() { return lockedUntil; }
    @Override public void setLockedUntil(Date lockedUntil) { this.lockedUntil = lockedUntil; }
    public int getRemainingVerificationAttempts() { return remainingVerificationAttempts; }
    @Override public void setRemainingVerificationAttempts(int attempts) { this.remainingVerificationAttempts = attempts; }
    public int getRemainingRegistrationAttempts() { return remainingRegistrationAttempts; }
    @Override public void setRemainingRegistrationAttempts(int attempts) { this.remainingRegistrationAttempts = attempts; }
    @Override public int getRemainingAuthenticationAttempts() { return remainingAuthenticationAttempts; }
    @Override public void setRemainingAuthenticationAttempts(int attempts) { this.remainingAuthenticationAttempts = attempts; }
    @Override public int getVerificationRetriesCounter() { return verificationRetriesCounter; }
    @Override public int getMaxVerificationRetriesAllowed() { return maxVerificationRetriesAllowed; }
    @Override public boolean setLockedUntilForVerificationCounter(int counter) { this.lockedUntilForVerificationCounter = counter; return lockFor(counter); }
    @Override public int getRegistrationRetriesCounter() { return registrationRetriesCounter; }
    @Override public int getMaxRegistrationRetriesAllowed() { return maxRegistrationRetriesAllowed; }
    @Override public boolean setLockedUntilForRegistrationCounter(int counter) { this.lockedUntilForRegistrationCounter = counter; return lockFor(counter); }
    @Override public int getAuthenticationRetriesCounter() { return authenticationRetriesCounter; }
    @Override public int getMaxAuthenticationRetriesAllowed() { return maxAuthenticationRetriesAllowed; }
    @Override public boolean setLockedUntilForAuthenticationCounter(int counter) { this.lockedUntilForAuthenticationCounter = counter; return lockFor(counter); }
    @Override public void setLastAuthenticationAttemptTime(Date time) { this.lastAuthenticationAttemptTime = time; }
    @Override public void setLastVerificationAttemptTime(Date time) { this.lastVerificationAttemptTime = time; }
    @Override public void setLastRegistrationAttemptTime(Date time) { this.lastRegistrationAttemptTime = time; }
}
