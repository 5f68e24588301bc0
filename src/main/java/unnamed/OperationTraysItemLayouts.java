package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class OperationTraysItemLayouts {
    public static final int accountFilterItem = unnamed.R.layout.account_filter_item;
    public static final int clickableItem = unnamed.R.layout.clickable_model_item;
    public static final int item_deposit_section = unnamed.R.layout.item_deposit_section;
    public static final int item_operation_trays_search = unnamed.R.layout.item_operation_trays_search;
    public static final int orderDetailInformationItem = unnamed.R.layout.order_detail_information_item;
}
