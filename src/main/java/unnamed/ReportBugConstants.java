package unnamed;

/**
 * Resource ids of the report-bug screens.
 */
public final class ReportBugConstants {
    public static final int THEME_RESOURCE = unnamed.R.style.ReportBugTheme;
    public static final int TITLE_RES_ID = unnamed.R.string.report_bug_title;
    public static final int issueDescriptionContentId = unnamed.R.id.report_bug_content;
    public static final int updateAppTitle = unnamed.R.string.report_bug_update_app_title;
    public static final int updateAppPackage = unnamed.R.string.update_app_package;
}
