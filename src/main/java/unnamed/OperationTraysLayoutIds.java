package unnamed;

/**
 * Layout ids of the operation trays under the names the code reads them by.
 */
public final class OperationTraysLayoutIds {
    public static final int three_text_item = unnamed.R.layout.three_text_item;
}
