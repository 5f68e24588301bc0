package unnamed;

/**
 * Layout of an action row with a title, a description and an icon.
 */
public final class ActionLayouts {
    public static final int action_item = R.layout.item_layout;
}
