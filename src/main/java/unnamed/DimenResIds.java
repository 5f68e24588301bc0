package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DimenResIds {
    public static final int dividerSideMargin = unnamed.R.dimen.dividerSideMargin;
}
