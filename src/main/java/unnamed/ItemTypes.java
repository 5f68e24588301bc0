package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ItemTypes {
    public static final int ALL_EXPENSES = unnamed.R.layout.all_expenses;
    public static final int ALL_OPERATION = unnamed.R.layout.all_operation;
    public static final int BAR_CHART = unnamed.R.layout.bar_chart;
    public static final int ICON = unnamed.R.layout.icon;
    public static final int TEXT_ITEM = unnamed.R.layout.text_item;
    public static final int TEXT_TITLE_ITEM = unnamed.R.layout.text_title_item;
}
