package morpho.ccmid.android.sdk.network.responses;

import android.os.Parcelable;

/**
 * Stand-in for the vendor SDK's enrolment result (not served by any registry): the outcome of
 * registering a factor.
 */
public interface IEnrolmentData extends Parcelable {

    enum STATUS_ENROLLMENT { ACCEPTED, REJECTED, PENDING }

    STATUS_ENROLLMENT getStatusProcess();

    String getBiometricAlgorithm();

    void setBiometricAlgorithm(String biometricAlgorithm);
}
