package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class IntegerResources {
    public static final int NETWORK_TIMEOUT_CONNECT_SEC = unnamed.R.integer.NETWORK_TIMEOUT_CONNECT_SEC;
    public static final int NETWORK_TIMEOUT_READ_SEC = unnamed.R.integer.NETWORK_TIMEOUT_READ_SEC;
    public static final int NETWORK_TIMEOUT_WRITE_SEC = unnamed.R.integer.NETWORK_TIMEOUT_WRITE_SEC;
    public static final int account_label_value = unnamed.R.integer.account_label_value;
}
