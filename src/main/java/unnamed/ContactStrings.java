package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ContactStrings {
    public static final int contactTitle = unnamed.R.string.contact_contact_title;
}
