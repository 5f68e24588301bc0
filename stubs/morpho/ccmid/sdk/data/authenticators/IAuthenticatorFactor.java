package morpho.ccmid.sdk.data.authenticators;

import java.util.Date;

/**
 * Stand-in for the vendor SDK's authenticator factor (not served by any registry): one way the
 * user proves a transaction (PIN, biometrics, device...), with its status and retry counters.
 */
public interface IAuthenticatorFactor {

    enum STATUS { VALID, MUST_CHANGE, SUSPENDED, LOCKED, BLOCKED, REGISTRATION_LOCKED, REGISTRATION_BLOCKED, NOT_ENROLED }

    enum TYPE { PIN_SRP, PUK_SRP, PASSWORD_SRP, OTP, FINGER_DEVICE, SENSOR_DEVICE, FACE_DEVICE, EDOC_DEVICE, DEVICE_ONLY }

    TYPE getType();

    STATUS getStatus();

    void setStatus(STATUS status);

    boolean isCompleted();

    void setCompleted(boolean completed);

    void setTemplate(String template);

    void setBiometricAlgorithm(String biometricAlgorithm);

    void setLockedUntil(Date lockedUntil);

    void setRemainingVerificationAttempts(int attempts);

    void setRemainingRegistrationAttempts(int attempts);

    void setRemainingAuthenticationAttempts(int attempts);

    int getRemainingAuthenticationAttempts();

    int getVerificationRetriesCounter();

    int getMaxVerificationRetriesAllowed();

    /** Records the failure count; true when it locks the factor (lockedUntil set). */
    boolean setLockedUntilForVerificationCounter(int counter);

    int getRegistrationRetriesCounter();

    int getMaxRegistrationRetriesAllowed();

    /** Records the failure count; true when it locks the factor (lockedUntil set). */
    boolean setLockedUntilForRegistrationCounter(int counter);

    int getAuthenticationRetriesCounter();

    int getMaxAuthenticationRetriesAllowed();

    /** Records the failure count; true when it locks the factor (lockedUntil set). */
    boolean setLockedUntilForAuthenticationCounter(int counter);

    void setLastAuthenticationAttemptTime(Date time);

    void setLastVerificationAttemptTime(Date time);

    void setLastRegistrationAttemptTime(Date time);
}
