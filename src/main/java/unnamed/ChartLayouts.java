package unnamed;

/**
 * Layouts of the coach chart rows.
 */
public final class ChartLayouts {
    public static final int chart = unnamed.R.layout.coach_line_chart;
}
