package unnamed;

/**
 * Layout ids of the operation tray rows under the names the code reads them by.
 */
public final class OrderLayouts {
    public static final int orderItem = unnamed.R.layout.operation_trays_view_order_item;
}
