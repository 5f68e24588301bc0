package morpho.ccmid.android.sdk.network;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the vendor SDK's HTTP client pair (not served by any registry): the OkHttp client
 * with the default trust manager, and the one pinned to the SDK's trust manager.
 */
public class NetworkClient {

    private final OkHttpClient defaultClient;
    private final OkHttpClient pinnedClient;

    public NetworkClient(OkHttpClient defaultClient, OkHttpClient pinnedClient) {
        this.defaultClient = defaultClient;
        this.pinnedClient = pinnedClient;
    }

    public OkHttpClient getDefaultClient() {
        return defaultClient;
    }

    public OkHttpClient getPinnedClient() {
        return pinnedClient;
    }

    public void cancelAll() {
        defaultClient.dispatcher().cancelAll();
        pinnedClient.dispatcher().cancelAll();
    }
}
