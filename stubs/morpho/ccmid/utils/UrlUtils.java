package morpho.ccmid.utils;

import java.net.URL;

/**
 * Stand-in for the vendor SDK's URL helpers (not served by any registry): path segments that
 * join with exactly one slash.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** A segment with a single leading slash and no trailing slash ("" stays ""). */
    public static String normalizeSegment(String segment) {
        if (segment == null || segment.isEmpty() || segment.equals("/")) {
            return segment == null ? "" : segment;
        }
        String s = segment;
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
            return s;
        }
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        return "/" + s;
    }

    public static String toPathSegment(String value) {
        return normalizeSegment(value);
    }

    public static String normalizeUrl(String url) {
        return normalizeSegment(url);
    }

    /** scheme://host[:port] of an address, or the address itself when it does not parse. */
    public static String getBaseUrl(String url) {
        try {
            URL u = new URL(url);
            return u.getProtocol() + "://" + u.getHost() + (u.getPort() == -1 ? "" : ":" + u.getPort());
        } catch (Exception e) {
            return url;
        }
    }
}
