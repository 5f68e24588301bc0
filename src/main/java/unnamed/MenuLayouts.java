package unnamed;

/**
 * Layouts of the extra menu.
 */
public final class MenuLayouts {
    public static final int extraMenuItem = unnamed.R.layout.item_layout;
}
