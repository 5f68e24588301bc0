package unnamed;

/**
 * Layout of an item that shows nothing.
 */
public final class ModelLayouts {
    public static final int emptyItem = R.layout.empty_item;
}
