package unnamed;

/**
 * The cards menu pictograms under the names the code reads them by.
 */
public final class PictoResources {
    public static final int ic_card_state_info = unnamed.R.drawable.ic_card_state_info;
    public static final int ic_samsung_pay = unnamed.R.drawable.ic_samsung_pay;
    public static final int ic_visa_benefits = unnamed.R.drawable.ic_visa_benefits;
}
