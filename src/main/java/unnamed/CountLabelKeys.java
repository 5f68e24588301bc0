package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CountLabelKeys {
    public static final int deleteActionTitle = unnamed.R.string.deleteActionTitle;
    public static final int deleteErrorCount = unnamed.R.string.deleteErrorCount;
    public static final int deletePartialSuccess = unnamed.R.string.deletePartialSuccess;
    public static final int deleteSuccess = unnamed.R.string.deleteSuccess;
    public static final int errorDetails = unnamed.R.string.errorDetails;
    public static final int ordersCount = unnamed.R.plurals.operation_trays_view_number_of_order;
    public static final int totalDeliveries = unnamed.R.plurals.totalDeliveries;
    public static final int validateActionTitle = unnamed.R.string.validateActionTitle;
    public static final int validatedCount = unnamed.R.string.validatedCount;
    public static final int validationErrorCount = unnamed.R.string.validationErrorCount;
    public static final int validationFailure = unnamed.R.string.validationFailure;
    public static final int validationPartialTitle = unnamed.R.string.validationPartialTitle;
    public static final int validationSuccess = unnamed.R.string.validationSuccess;
}
