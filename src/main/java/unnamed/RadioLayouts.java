package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class RadioLayouts {
    public static final int RADIO_BUTTON = unnamed.R.layout.radio_button;
}
