package unnamed;

/**
 * Layout of an action row.
 */
public final class ActionItemLayouts {
    public static final int actionItem = R.layout.action_row_item;
}
