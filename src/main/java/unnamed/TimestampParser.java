package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimestampParser {

    /**
     * Shared static instances, used only inside the lock. Parsing reads from the start of the
     * string, so trailing text such as fractional seconds or a zone suffix is ignored.
     */
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    private static final SimpleDateFormat spaceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final Object lock = new Object();

    static {
        // Without UTC, both formats would use the device zone and shift results by its offset.
        isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        spaceDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Parses a UTC timestamp in the yyyy-MM-dd'T'HH:mm:ss form, falling back to yyyy-MM-dd HH:mm:ss.
     * @param timestamp A timestamp
     * @return Milliseconds since Jan 1, 1970
     * @throws ParseException if parsing fails
     */
    public static long parse(String timestamp) throws ParseException {

        if (timestamp == null) {
            throw new ParseException("Unable to parse null timestamp", -1);
        }

        try {
            // SimpleDateFormat is not thread-safe, so access to the shared formats is serialized.
            synchronized (lock) {
                try {
                    return isoDateFormat.parse(timestamp).getTime();
                } catch (ParseException e) {
                    // Reached only when the T form fails; a failure here goes to the outer catch.
                    return spaceDateFormat.parse(timestamp).getTime();
                }
            }
        } catch (Exception e) {
            // Every failure, including the fallback's ParseException, is rethrown with error
            // offset -1.
            throw new ParseException("Unexpected issue when attempting to parse " + timestamp + " - " + e.getMessage(), -1);
        }

    }

    public static long parseOrDefault(String timestamp, long defaultValue) {
        try {
            return parse(timestamp);
        } catch (ParseException e) {
            // Both null and unparseable input yield defaultValue.
            return defaultValue;
        }
    }

    /**
     * Formats a time as a yyyy-MM-dd'T'HH:mm:ss timestamp in UTC, without millis.
     * @param millis The time, in milliseconds since Jan 1, 1970
     * @return A timestamp in the UTC timezone
     */
    public static String format(long millis) {
        synchronized (lock) {
            return isoDateFormat.format(new Date(millis));
        }
    }

}
