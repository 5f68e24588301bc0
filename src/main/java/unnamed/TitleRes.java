package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TitleRes {
    public static final int aggregation_configuration = unnamed.R.string.aggregation_configuration;
    public static final int checkLegalCapacity = unnamed.R.string.checkLegalCapacity;
    public static final int synthesis_custom_tabs_reorder_title = unnamed.R.string.synthesis_custom_tabs_reorder_title;
}
