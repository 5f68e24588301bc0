package unnamed;

/**
 * Layouts of the operation trays' filters.
 */
public final class OperationTraysLayouts {
    public static final int filterItem = R.layout.operation_filter_item;
}
