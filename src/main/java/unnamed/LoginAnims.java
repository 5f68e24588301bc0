package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginAnims {
    public static final int enter = unnamed.R.anim.enter;
    public static final int exit = unnamed.R.anim.exit;
}
