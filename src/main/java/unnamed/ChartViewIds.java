package unnamed;

/**
 * View ids of the coach chart rows.
 */
public final class ChartViewIds {
    public static final int lineChart = unnamed.R.id.lineChart;
}
