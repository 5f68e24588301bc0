package unnamed;

/**
 * String ids of the direct debit filters under the names the code reads them by.
 */
public final class DirectDebitStrings {
    public static final int allStatuses = unnamed.R.string.direct_debit_all_statuses;
}
