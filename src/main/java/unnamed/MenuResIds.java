package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class MenuResIds {
    public static final int cookie_consent_customisation = R.menu.cookie_consent_customisation;

    private MenuResIds() {
    }
}
