package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PluralsRes {
    public static final int completedStepsHidden = unnamed.R.plurals.completedStepsHidden;
    public static final int completedStepsShown = unnamed.R.plurals.completedStepsShown;
    public static final int incur_section_next_month = unnamed.R.plurals.incur_section_next_month;
    public static final int incur_section_previous_month = unnamed.R.plurals.incur_section_previous_month;
    public static final int requestActions = unnamed.R.plurals.requestActions;
}
