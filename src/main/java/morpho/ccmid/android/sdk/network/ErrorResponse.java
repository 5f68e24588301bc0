/*
 * Wraps an ErrorCodeResponse plus an optional server message and moves it as a Parcel, a JSON
 * object or a comma-joined string. The code starts as AUTH_ERROR_UNKNOWN unless a constructor or
 * setError replaces it. Each transfer form encodes the code by its enum name, so readers rebuild
 * it with valueOf.
 */
package morpho.ccmid.android.sdk.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.registry.ScopeRegistry;

/**
 * Parcelable error object
 */
public class ErrorResponse implements IErrorResponse {
    protected ErrorCodeResponse mError = ErrorCodeResponse.AUTH_ERROR_UNKNOWN;
    protected String mServerErrorMessage;

    public ErrorResponse() {
        this(ErrorCodeResponse.AUTH_ERROR_UNKNOWN);
    }

    public ErrorResponse(ErrorCodeResponse error) {
        this.mError = error;
    }

    protected ErrorResponse(Parcel in) {
        // Reads in the same order writeToParcel writes: the code name first, then the server
        // message; a name that is not an enum constant makes valueOf throw
        // IllegalArgumentException.
        mError = ErrorCodeResponse.valueOf(in.readString());
        mServerErrorMessage = in.readString();
    }

    @Override
    public JSONObject getJSON() throws JSONException {
        JSONObject resp = new JSONObject();
        resp.put("message", mError.name());
        // A null server message leaves the serverMessage key out, because JSONObject.put with a
        // null value removes the mapping.
        resp.put("serverMessage", mServerErrorMessage);
        return resp;
    }

    @Override
    public ErrorCodeResponse getError() {
        return mError;
    }

    @Override
    public void setError(ErrorCodeResponse error) {
        mError = error;
    }

    @Override
    public String toString() {
        // Gives, for example, "AUTH_ERROR_UNKNOWN,null" when no server message is set.
        String retVal = "" + mError.name();
        return retVal + "," + mServerErrorMessage;
    }

    @Override
    public String getServerErrorMessage() {
        return mServerErrorMessage;
    }

    @Override
    public void setServerErrorMessage(String serverErrorMessage) {
        mServerErrorMessage = serverErrorMessage;
    }

    /////////////////// START PARCEL ////////////

    public static final Parcelable.Creator<IErrorResponse> CREATOR = new Parcelable.Creator<IErrorResponse>() {
        @Override
        public IErrorResponse createFromParcel(Parcel source) {
            // Instances come back as ErrorResponse even though the creator is typed on
            // IErrorResponse.
            return new ErrorResponse(source);
        }

        @Override
        public IErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mError.name());
        dest.writeString(mServerErrorMessage);
    }

    /////////////////// END PARCEL //////////////

    /**
     * Creates a new instance from a JSON object
     */
    public ErrorResponse(JSONObject message) throws JSONException {
        mError = ErrorCodeResponse.AUTH_ERROR_UNKNOWN;
        if (message.has("message")) {
            // The "message" value is upper-cased before lookup, so "auth_error_unknown" maps to
            // AUTH_ERROR_UNKNOWN, and a value naming no constant throws IllegalArgumentException;
            // only the code is restored here, so mServerErrorMessage stays null.
            mError = ErrorCodeResponse.valueOf(message.getString("message").toUpperCase());
        }
    }

}
