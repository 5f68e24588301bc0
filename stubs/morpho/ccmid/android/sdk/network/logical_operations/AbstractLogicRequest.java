package morpho.ccmid.android.sdk.network.logical_operations;

import android.os.Bundle;

import morpho.ccmid.android.sdk.network.NetworkClient;
import morpho.ccmid.android.sdk.network.NetworkEngine;
import morpho.ccmid.android.sdk.network.NetworkParameter;
import morpho.ccmid.android.sdk.network.responses.EnrolmentData;
import morpho.ccmid.android.sdk.network.responses.IEnrolmentData;
import morpho.ccmid.api.error.exceptions.CcmidException;
import morpho.ccmid.api.error.exceptions.CcmidServiceException;

/**
 * Stand-in for the vendor SDK's logical operation (not served by any registry): one SDK operation,
 * run as the sequence of network modules that performs it, each step's result bundle feeding the
 * next step's request bundle.
 */
public abstract class AbstractLogicRequest<T> {

    public abstract T execute(NetworkParameter parameter) throws CcmidException;

    protected static NetworkClient ccmidClient(NetworkParameter parameter) {
        return NetworkEngine.getInstance(parameter.getContext()).getSyncHttpClientCcmid();
    }

    /** Adds a step's result to the request bundle and returns the result. */
    protected static Bundle merge(NetworkParameter parameter, Bundle result) {
        if (result != null && parameter.getBundle() != null) {
            parameter.getBundle().putAll(result);
        }
        return result;
    }

    /** The enrolment result a step returned, accepted when the step returned none. */
    protected static IEnrolmentData enrolment(Bundle result) {
        IEnrolmentData data = result == null ? null : (IEnrolmentData) result.getParcelable("ENROLMENT_DATA");
        return data != null ? data : new EnrolmentData(0, 1, IEnrolmentData.STATUS_ENROLLMENT.ACCEPTED, "");
    }

    protected static CcmidException unsupported(String operation) {
        return new CcmidServiceException("Operation not available in this SDK: " + operation);
    }
}
