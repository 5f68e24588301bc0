package morpho.ccmid.android.sdk.network.responses;

import android.os.Parcel;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's enrolment result (not served by any registry): the attempts made
 * and allowed, the status and the biometric algorithm, from the server's JSON or given directly.
 */
public class EnrolmentData implements IEnrolmentData {

    private final int attempts;
    private final int maxAttempts;
    private final STATUS_ENROLLMENT statusProcess;
    private String biometricAlgorithm;

    public EnrolmentData(int attempts, int maxAttempts, STATUS_ENROLLMENT statusProcess, String biometricAlgorithm) {
        this.attempts = attempts;
        this.maxAttempts = maxAttempts;
        this.statusProcess = statusProcess;
        this.biometricAlgorithm = biometricAlgorithm;
    }

    /** IOException: the JSON form could not be read (declared for the network modules that catch it). */
    public EnrolmentData(JSONObject json) throws IOException {
        this(json.optInt("attempts"), json.optInt("maxAttempts", 1),
                STATUS_ENROLLMENT.valueOf(json.optString("statusProcess", STATUS_ENROLLMENT.ACCEPTED.name())),
                json.optString("biometricAlgorithm", null));
    }

    public int getAttempts() { return attempts; }
    public int getMaxAttempts() { return maxAttempts; }
    @Override public STATUS_ENROLLMENT getStatusProcess() { return statusProcess; }
    @Override public String getBiometricAlgorithm() { return biometricAlgorithm; }
    @Override public void setBiometricAlgorithm(String biometricAlgorithm) { this.biometricAlgorithm = biometricAlgorithm; }

    public static final Creator<EnrolmentData> CREATOR = new Creator<EnrolmentData>() {
        @Override
        public EnrolmentData createFromParcel(Parcel in) {
            return new EnrolmentData(in.readInt(), in.readInt(), STATUS_ENROLLMENT.valueOf(in.readString()), in.readString());
        }

        @Override
        public EnrolmentData[] newArray(int size) {
            return new EnrolmentData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attempts);
        dest.writeInt(maxAttempts);
        dest.writeString(statusProcess.name());
        dest.writeString(biometricAlgorithm);
    }
}
