package unnamed;

/**
 * Menus of the SecurPass screens.
 */
public final class ButtonResources {
    public static final int CANCEL = R.menu.cancel;
}
