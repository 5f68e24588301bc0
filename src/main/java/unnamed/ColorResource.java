package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ColorResource {
    public static final int HEADER = unnamed.R.color.HEADER;
    public static final int HIGH = unnamed.R.color.HIGH;
    public static final int LOW = unnamed.R.color.LOW;
    public static final int MEDIUM = unnamed.R.color.MEDIUM;
    public static final int POSITIVE = unnamed.R.color.POSITIVE;
    public static final int PRIMARY = unnamed.R.color.PRIMARY;
    public static final int account_balance_alternate_text_color = unnamed.R.color.account_balance_alternate_text_color;
    public static final int account_balance_text_color = unnamed.R.color.account_balance_text_color;
    public static final int amountDefault = unnamed.R.color.amountDefault;
    public static final int amountInversed = unnamed.R.color.amountInversed;
    public static final int amountSymbol = unnamed.R.color.amountSymbol;
    public static final int amountText = unnamed.R.color.amountText;
    public static final int amount_primary = unnamed.R.color.amount_primary;
    public static final int amount_secondary = unnamed.R.color.amount_secondary;
    public static final int badge_action_required = unnamed.R.color.badge_action_required;
    public static final int badge_new = unnamed.R.color.badge_new;
    public static final int debit_account_text_color = unnamed.R.color.debit_account_text_color;
    public static final int positiveAmountColor = unnamed.R.color.positiveAmountColor;
    public static final int primaryColor = unnamed.R.color.primaryColor;
    public static final int secondaryColor = unnamed.R.color.secondaryColor;
    public static final int white = unnamed.R.color.white;
    public static final int rowDragBackground = unnamed.R.color.rowDragBackground;
}
