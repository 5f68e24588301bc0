package unnamed;

/**
 * String ids of the Wise FAQ screen, under the names the code reads them by.
 */
public final class FaqResources {
    public static final int wiseFaqTitle = unnamed.R.string.wise_faq_title;
}
