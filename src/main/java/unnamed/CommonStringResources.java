package unnamed;

/**
 * Strings shared by the screens' messages.
 */
public final class CommonStringResources {
    public static final int errorTitle = R.string.common_error_title;
}
