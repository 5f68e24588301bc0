package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginLayout {
    public static final int identifierFragment = unnamed.R.layout.identifier_fragment;
    public static final int serviceFragment = unnamed.R.layout.service_fragment;
}
