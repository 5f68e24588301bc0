package unnamed;

/**
 * Layouts of the contact screens, under the names the code reads them by.
 */
public final class ContactLayouts {
    public static final int openDayItem = unnamed.R.layout.open_day_item;
}
