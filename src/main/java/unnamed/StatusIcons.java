package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class StatusIcons {
    public static final int IMMEDIATE = unnamed.R.drawable.immediate;
    public static final int neutral = unnamed.R.drawable.neutral;
    public static final int open = unnamed.R.drawable.open;
}
