package morpho.ccmid.sdk.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's terminal metadata base (not served by any registry): the fields a
 * terminal reports to the server, and their JSON form.
 */
public class GenericTerminalMetadata implements TerminalMetadata, Serializable {

    protected String terminalManufacturer;
    protected String terminalModel;
    protected String terminalOS;
    protected String terminalFriendlyName;
    protected String terminalPushID;
    protected String notificationServiceProvider;
    protected String appID;

    @Override
    public String getTerminalFriendlyName() {
        return terminalFriendlyName;
    }

    public String getTerminalManufacturer() { return terminalManufacturer; }
    public String getTerminalModel() { return terminalModel; }
    public String getTerminalOS() { return terminalOS; }
    public String getTerminalPushID() { return terminalPushID; }
    public String getNotificationServiceProvider() { return notificationServiceProvider; }
    public String getAppID() { return appID; }

    public JSONObject getJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("terminalManufacturer", terminalManufacturer);
        json.put("terminalModel", terminalModel);
        json.put("terminalOS", terminalOS);
        json.put("terminalFriendlyName", terminalFriendlyName);
        json.put("terminalPushID", terminalPushID);
        json.put("notificationServiceProvider", notificationServiceProvider);
        json.put("appID", appID);
        return json;
    }
}
