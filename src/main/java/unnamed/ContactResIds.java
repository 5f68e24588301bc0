package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ContactResIds {
    public static final int contactMain = unnamed.R.string.contact_contact_title;
}
