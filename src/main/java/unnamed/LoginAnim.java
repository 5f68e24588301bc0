package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginAnim {
    public static final int closeEnter = unnamed.R.anim.close_enter;
    public static final int closeExit = unnamed.R.anim.close_exit;
}
