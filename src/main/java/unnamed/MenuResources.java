package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class MenuResources {
    public static final int account_configuration = unnamed.R.menu.account_configuration;
    public static final int aggregation_bank_configuration = unnamed.R.menu.aggregation_bank_configuration;
    public static final int enrolmentMenu = unnamed.R.menu.enrolment_menu;
}
