package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class MenuStrings {
    public static final int advanced_banking_description = unnamed.R.string.advanced_banking_description;
    public static final int advanced_banking_title = unnamed.R.string.advanced_banking_title;
    public static final int agencyCashMachine = unnamed.R.string.agencyCashMachine;
    public static final int debugDetailSubtitle = unnamed.R.string.debugDetailSubtitle;
    public static final int debugDetailTitle = unnamed.R.string.debugDetailTitle;
    public static final int debugModeSubtitle = unnamed.R.string.debugModeSubtitle;
    public static final int debugModeTitle = unnamed.R.string.debugModeTitle;
    public static final int debugTitle = unnamed.R.string.debugTitle;
    public static final int defer_payment_description = unnamed.R.string.defer_payment_description;
    public static final int defer_payment_title = unnamed.R.string.defer_payment_title;
    public static final int discreet_mode_description = unnamed.R.string.discreet_mode_description;
    public static final int discreet_mode_title = unnamed.R.string.discreet_mode_title;
    public static final int extra_menu_title = unnamed.R.string.extra_menu_title;
    public static final int faq = unnamed.R.string.faq;
    public static final int helpTitle = unnamed.R.string.helpTitle;
    public static final int quick_balance_description = unnamed.R.string.quick_balance_description;
    public static final int quick_balance_title = unnamed.R.string.quick_balance_title;
    public static final int reportBug = unnamed.R.string.reportBug;
    public static final int securityPage = unnamed.R.string.securityPage;
    public static final int securityTitle = unnamed.R.string.securityTitle;
    public static final int suggestion = unnamed.R.string.suggestion;
    public static final int transaction_sort_description = unnamed.R.string.transaction_sort_description;
    public static final int transaction_sort_title = unnamed.R.string.transaction_sort_title;
    public static final int usefulNumbers = unnamed.R.string.usefulNumbers;
    public static final int usefulNumbersTitle = unnamed.R.string.usefulNumbersTitle;
}
