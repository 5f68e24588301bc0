package unnamed;

import okhttp3.Request;

/**
 * Local stand-in (SHARED name, not committed by P07): adds the app's common headers to a request.
 */
public final class RequestCustomizer {

    private RequestCustomizer() {
    }

    public static void customize(Request.Builder builder) {
    }
}
