package unnamed;

/**
 * Pictograms of the report-a-bug screen.
 */
public final class ReportBugPictos {
    public static final int DEFAULT = R.drawable.report_bug_picto;
}
