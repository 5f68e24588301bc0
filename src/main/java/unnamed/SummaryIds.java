package unnamed;

/**
 * View ids of the summary row.
 */
public final class SummaryIds {
    public static final int icon = R.id.icon;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
}
