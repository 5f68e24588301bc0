package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ContactTitles {
    public static final int agencyDetailTitle = unnamed.R.string.contact_agency_detail_title;
}
