/*
 * Maps three media kinds to lowercase strings; toString yields the same string that fromValue
 * accepts, so a value round-trips.
 */
package unnamed;

import com.urbanairship.json.JsonException;

import java.util.Locale;

public enum MediaType3 {
    IMAGE("image"),
    VIDEO("video"),
    YOUTUBE("youtube");

    private final String value;

    MediaType3(String value) {
        this.value = value;
    }

    /**
     * Matching ignores case under Locale.ROOT, so "Video" finds VIDEO; a null value throws
     * NullPointerException rather than JsonException.
     */
    public static MediaType3 fromValue(String value) throws JsonException {
        for (MediaType3 mediaType : MediaType3.values()) {
            if (mediaType.value.equals(value.toLowerCase(Locale.ROOT))) {
                return mediaType;
            }
        }
        throw new JsonException("Unknown MediaType value: " + value);
    }

    @Override
    public String toString() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
