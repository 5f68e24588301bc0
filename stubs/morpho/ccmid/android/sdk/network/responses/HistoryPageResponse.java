package morpho.ccmid.android.sdk.network.responses;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the vendor SDK's transaction history page (not served by any registry): the page's
 * entries as JSON objects, and whether more pages follow.
 */
public class HistoryPageResponse {

    private final List<JSONObject> entries = new ArrayList<>();
    private final boolean hasMore;

    public HistoryPageResponse(JSONObject json) {
        JSONArray items = json.optJSONArray("transactions");
        for (int i = 0; items != null && i < items.length(); i++) {
            entries.add(items.optJSONObject(i));
        }
        hasMore = json.optBoolean("hasMore");
    }

    public List<JSONObject> getEntries() { return entries; }
    public boolean hasMore() { return hasMore; }
}
