package unnamed;

/**
 * String ids of the operation trays labels under the names the code reads them by.
 */
public final class LabelKeys {
    public static final int categoriesTitle = unnamed.R.string.operation_trays_categories_title;
    public static final int categoryFilterTitle = unnamed.R.string.operation_trays_category_filter_title;
    public static final int deliveriesInError = unnamed.R.string.operation_trays_deliveries_in_error;
    public static final int noDeliveryInError = unnamed.R.string.operation_trays_no_delivery_in_error;
    public static final int orderDescriptionFormat = unnamed.R.string.operation_trays_order_description_format;
    public static final int ordersCountLabel = unnamed.R.string.operation_trays_orders_count_label;
    public static final int ordersHistoryCategoriesTitle = unnamed.R.string.operation_trays_orders_history_categories_title;
}
