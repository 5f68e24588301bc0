package unnamed;

/**
 * Screen titles of the direct debit screens, under the names the code reads them by.
 */
public final class DirectDebitTitles {
    public static final int COMPANY_MANDATE_CREATE = unnamed.R.string.direct_debit_company_mandate_create_title;
}
