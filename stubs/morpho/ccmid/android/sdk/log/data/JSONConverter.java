package morpho.ccmid.android.sdk.log.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's JSON form contract (not served by any registry).
 */
public interface JSONConverter {

    JSONObject toJSON() throws JSONException;
}
