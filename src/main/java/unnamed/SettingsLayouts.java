package unnamed;

/**
 * Layout ids of the settings rows under the names the code reads them by.
 */
public final class SettingsLayouts {
    public static final int item_checkbox_account = unnamed.R.layout.item_checkbox_account;
}
