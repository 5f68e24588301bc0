package unnamed;

/**
 * Layout ids of the intraday rows under the names the code reads them by.
 */
public final class IntradayLayouts {
    public static final int INTRADAY_CATEGORY = unnamed.R.layout.intraday_category;
}
