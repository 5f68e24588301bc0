package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ThemeResources {
    public static final int companyMandateTheme = unnamed.R.style.companyMandateTheme;
    public static final int periodSelectionTheme = unnamed.R.style.periodSelectionTheme;
}
