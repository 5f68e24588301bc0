package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CountLabelKeys {
    public static final int deleteActionTitle = unnamed.R.plurals.deleteActionTitle;
    public static final int deleteErrorCount = unnamed.R.plurals.deleteErrorCount;
    public static final int deletePartialSuccess = unnamed.R.plurals.deletePartialSuccess;
    public static final int deleteSuccess = unnamed.R.plurals.deleteSuccess;
    public static final int errorDetails = unnamed.R.plurals.errorDetails;
    public static final int ordersCount = unnamed.R.plurals.operation_trays_view_number_of_order;
    public static final int totalDeliveries = unnamed.R.plurals.totalDeliveries;
    public static final int validateActionTitle = unnamed.R.plurals.validateActionTitle;
    public static final int validatedCount = unnamed.R.plurals.validatedCount;
    public static final int validationErrorCount = unnamed.R.plurals.validationErrorCount;
    public static final int validationFailure = unnamed.R.plurals.validationFailure;
    public static final int validationPartialTitle = unnamed.R.plurals.validationPartialTitle;
    public static final int validationSuccess = unnamed.R.plurals.validationSuccess;
}
