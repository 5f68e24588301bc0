package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ContactBlueStringRes {
    public static final int contact_blue_label = unnamed.R.string.contact_blue_label;
}
