package unnamed;

/**
 * Layout of a labeled row whose label runs a callback.
 */
public final class CallbackItemLayouts {
    public static final int labeledItem = R.layout.labeled_item;
}
