package unnamed;

/**
 * The mandate limit periodicity labels under the names Periodicity reads them by.
 */
public final class PeriodicityLabels {
    public static final int weekly = unnamed.R.string.periodicity_weekly;
    public static final int monthly = unnamed.R.string.periodicity_monthly;
    public static final int quarterly = unnamed.R.string.periodicity_quarterly;
    public static final int halfYearly = unnamed.R.string.periodicity_half_yearly;
    public static final int annual = unnamed.R.string.periodicity_annual;
}
