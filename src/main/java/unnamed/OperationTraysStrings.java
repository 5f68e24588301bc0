package unnamed;

/**
 * Strings of the operation trays screens under the names the code reads them by.
 */
public final class OperationTraysStrings {
    public static final int accountFilterLabel = unnamed.R.string.operation_trays_account_filter_all;

    private OperationTraysStrings() {
    }
}
