/*
 * Holds four optional strings (app, preset, subPreset, log) and carries them across process
 * boundaries as a Parcel, or out to callers as a JSON object. The fields are public and also have
 * getters and setters, so either route may change them. toJSON and the Parcel pair both read
 * whatever is set when they are called.
 */
package morpho.ccmid.android.sdk.log.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MSC model
 */
public class MscModel implements JSONConverter, Parcelable {

    public String app;
    public String preset;
    public String subPreset;
    public String log;

    public MscModel() {
    }

    /**
     * JSON serializer
     */
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // putOpt skips a key whose value is null, so unset fields are left out of the JSON rather
        // than written as null.
        jsonObject.putOpt("app", this.app);
        jsonObject.putOpt("preset", this.preset);
        jsonObject.putOpt("subPreset", this.subPreset);
        jsonObject.putOpt("log", this.log);

        return jsonObject;
    }

    ///// START PARCELABLE ///////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor, so a new field has to
        // go at the same position in both.
        parcel.writeString(this.app);
        parcel.writeString(this.preset);
        parcel.writeString(this.subPreset);
        parcel.writeString(this.log);
    }

    private MscModel(Parcel in) {
        this.app = in.readString();
        this.preset = in.readString();
        this.subPreset = in.readString();
        this.log = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray only allocates an
     * array filled with nulls.
     */
    public static final Parcelable.Creator<MscModel> CREATOR = new Parcelable.Creator<MscModel>() {
        @Override
        public MscModel createFromParcel(Parcel source) {
            return new MscModel(source);
        }

        @Override
        public MscModel[] newArray(int size) {
            return new MscModel[size];
        }
    };

    ///// END PARCELABLE /////////

    ///// GETTERS ////////////////

    public String getApp() {
        return app;
    }

    public String getPreset() {
        return preset;
    }

    public String getSubPreset() {
        return subPreset;
    }

    public String getLog() { return log; }

    ///// SETTERS ////////////////

    public void setApp(String app) {
        this.app = app;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    public void setSubPreset(String subPreset) {
        this.subPreset = subPreset;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
