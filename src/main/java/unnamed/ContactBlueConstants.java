package unnamed;

/**
 * Resource ids of the contact-by-mail screen, under the names the code reads them by.
 */
public final class ContactBlueConstants {
    public static final int mailTitle = unnamed.R.string.contact_blue_mail_title;
}
