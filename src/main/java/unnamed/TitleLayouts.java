package unnamed;

/**
 * Layout of a title row.
 */
public final class TitleLayouts {
    public static final int title = R.layout.title_item;
}
