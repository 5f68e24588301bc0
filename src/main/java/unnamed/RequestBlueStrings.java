package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class RequestBlueStrings {
    public static final int file_open_error = unnamed.R.string.request_blue_file_open_error;
    public static final int signature_title = unnamed.R.string.request_blue_signature_title;
}
