package morpho.ccmid.android.sdk.network;

import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's error response contract (not served by any registry).
 */
public interface IErrorResponse extends Parcelable {

    JSONObject getJSON() throws JSONException;

    ErrorCodeResponse getError();

    void setError(ErrorCodeResponse error);

    String getServerErrorMessage();

    void setServerErrorMessage(String serverErrorMessage);
}
