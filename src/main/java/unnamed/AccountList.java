package unnamed;

import androidx.annotation.Nullable;
import fr.lantabex.pulsar.sdk.domain.model.securpass.SecurPassEnrolmentStatus;

/**
 * The SecurPass status of the user: the enrolment as seen from this device (enrolled here, on
 * another device, lost by a reinstall, on validation, locked...), the server's eligibility, where
 * the enrolment was provisioned, and the id of the SecurPass held on this device.
 */
public final class AccountList {
    private final SecurPassEnrolmentStatus enrolmentStatus;
    private final EligibilityStatus2 eligibilityStatus;
    private final ProvisionSource provisionSource;
    @Nullable
    private final String keyringId;

    public AccountList() {
        this(SecurPassEnrolmentStatus.Unknown.INSTANCE, EligibilityStatus2.UNDEFINED);
    }

    public AccountList(SecurPassEnrolmentStatus enrolmentStatus, EligibilityStatus2 eligibilityStatus) {
        this(enrolmentStatus, eligibilityStatus, ProvisionSource.UNDEFINED, null);
    }

    public AccountList(SecurPassEnrolmentStatus enrolmentStatus, EligibilityStatus2 eligibilityStatus,
                       ProvisionSource provisionSource, @Nullable String keyringId) {
        this.enrolmentStatus = enrolmentStatus;
        this.eligibilityStatus = eligibilityStatus;
        this.provisionSource = provisionSource;
        this.keyringId = keyringId;
    }

    public SecurPassEnrolmentStatus getEnrolmentStatus() {
        return enrolmentStatus;
    }

    public EligibilityStatus2 getEligibilityStatus() {
        return eligibilityStatus;
    }

    public ProvisionSource getProvisionSource() {
        return provisionSource;
    }

    /** The id of the SecurPass (keyring) held on this device, null when there is none. */
    @Nullable
    public String getKeyringId() {
        return keyringId;
    }

    /** The enrolment seen from this device; it also tells a reinstall that lost the SecurPass. */
    public SecurPassEnrolmentStatus getReinstallInfo() {
        return enrolmentStatus;
    }

    /** The status could be read (neither unknown nor in error). */
    public boolean isAvailable() {
        return !isEmpty() && !isInError();
    }

    public boolean isEmpty() {
        return enrolmentStatus instanceof SecurPassEnrolmentStatus.Unknown;
    }

    public boolean isInError() {
        return enrolmentStatus instanceof SecurPassEnrolmentStatus.onError;
    }

    public boolean isEligible() {
        return eligibilityStatus == EligibilityStatus2.ELIGIBLE;
    }

    public boolean getHasCard() {
        switch (eligibilityStatus) {
            case CARD_IS_MISSING:
            case PHONE_NUMBER_AND_CARD_MISSING:
            case PHONE_NUMBER_CARD_AND_MAIL_MISSING:
            case CARD_AND_MAIL_MISSING:
                return false;
            default:
                return true;
        }
    }

    public boolean getHasPhoneNumber() {
        switch (eligibilityStatus) {
            case PHONE_NUMBER_IS_MISSING:
            case PHONE_NUMBER_AND_CARD_MISSING:
            case PHONE_NUMBER_CARD_AND_MAIL_MISSING:
                return false;
            default:
                return true;
        }
    }

    public boolean isDeviceCompatible() {
        return eligibilityStatus != EligibilityStatus2.DEPRECATED_ANDROID_VERSION;
    }

    public boolean isEnrolmentAllowed() {
        return isEligible() && !(enrolmentStatus instanceof SecurPassEnrolmentStatus.BlockedByAgency);
    }

    /** The enrolment was provisioned by the agency, which invites the user to finish it. */
    public boolean hasAgencyInvitation() {
        return provisionSource == ProvisionSource.AGENCY;
    }

    /** A SecurPass is enrolled on this device, whatever its state. */
    public boolean isEnrolled() {
        return enrolmentStatus.isUserEnrolledLocally();
    }

    public boolean isPending() {
        return enrolmentStatus.isUserEnrolledOnValidation();
    }

    public boolean isLocked() {
        return enrolmentStatus.isEnrolmentLocked() || enrolmentStatus.isUserEnrolledButLocked();
    }

    /** The SecurPass of this device is active: its options (biometry, notifications) can be turned on. */
    public boolean isActivationAvailable() {
        return enrolmentStatus.isUserEnrolledLocallyActive();
    }

    /** The SecurPass of this device is locked and can be activated again. */
    public boolean isReactivationAvailable() {
        return enrolmentStatus.isUserEnrolledLocallyButLocked();
    }

    /** An active SecurPass of another device can be moved to this one. */
    public boolean hasTransferableSecurPass() {
        return enrolmentStatus.isUserEnrolledElseWhereActive();
    }
}
