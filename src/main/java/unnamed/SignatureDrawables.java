package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SignatureDrawables {
    public static final int alert = unnamed.R.drawable.signature_alert;
    public static final int error = unnamed.R.drawable.signature_error;
    public static final int success = unnamed.R.drawable.signature_success;
}
