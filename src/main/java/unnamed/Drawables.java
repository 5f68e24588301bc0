package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Drawables {
    public static final int amountEditTextBackground = unnamed.R.drawable.amount_edit_text_background;
    public static final int calendar = unnamed.R.drawable.calendar;
    public static final int cardActivationInProgress = unnamed.R.drawable.card_activation_in_progress;
    public static final int cardActivationSuccess = unnamed.R.drawable.card_activation_success;
    public static final int cardIcon = unnamed.R.drawable.card_icon;
    public static final int cardVisualPlaceholder = unnamed.R.drawable.card_visual_placeholder;
    public static final int columnIcon = unnamed.R.drawable.column_icon;
    public static final int icCurrencyDefault = unnamed.R.drawable.ic_currency_default;
    public static final int icEuro = unnamed.R.drawable.ic_euro;
    public static final int icPoundSterling = unnamed.R.drawable.ic_pound_sterling;
    public static final int ic_card_blocking = unnamed.R.drawable.ic_card_blocking;
    public static final int ic_notification = unnamed.R.drawable.ic_notification;
    public static final int icon = unnamed.R.drawable.icon;
    public static final int iconClose = unnamed.R.drawable.icon_close;
    public static final int iconOpen = unnamed.R.drawable.icon_open;
    public static final int logo = unnamed.R.drawable.logo;
    public static final int navigationIcon = unnamed.R.drawable.navigation_icon;
    public static final int pro_status_background = unnamed.R.drawable.pro_status_background;
    public static final int resIdOfferIcon = unnamed.R.drawable.res_id_offer_icon;
    public static final int subscription_dialog_icon = unnamed.R.drawable.subscription_dialog_icon;
}
