package unnamed;

import okhttp3.Request;

/**
 * Local stand-in: adds the app's common headers to a request.
 */
public final class RequestCustomizer {

    private RequestCustomizer() {
    }

    public static void customize(Request.Builder builder) {
    }
}
