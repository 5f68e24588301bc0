package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CardColorRes {
    public static final int card_mastercard_black = unnamed.R.drawable.card_mastercard_black;
    public static final int card_mastercard_blue = unnamed.R.drawable.card_mastercard_blue;
    public static final int card_mastercard_platinium = unnamed.R.drawable.card_mastercard_platinium;
    public static final int card_mastercard_premier = unnamed.R.drawable.card_mastercard_premier;
    public static final int card_mastercard_red = unnamed.R.drawable.card_mastercard_red;
    public static final int card_neutral_black = unnamed.R.drawable.card_neutral_black;
    public static final int card_neutral_blue = unnamed.R.drawable.card_neutral_blue;
    public static final int card_neutral_platinium = unnamed.R.drawable.card_neutral_platinium;
    public static final int card_neutral_premier = unnamed.R.drawable.card_neutral_premier;
    public static final int card_neutral_red = unnamed.R.drawable.card_neutral_red;
    public static final int card_visa_black = unnamed.R.drawable.card_visa_black;
    public static final int card_visa_blue = unnamed.R.drawable.card_visa_blue;
    public static final int card_visa_platinium = unnamed.R.drawable.card_visa_platinium;
    public static final int card_visa_premier = unnamed.R.drawable.card_visa_premier;
    public static final int card_visa_red = unnamed.R.drawable.card_visa_red;
    public static final int dailyLife = unnamed.R.color.dailyLife;
    public static final int health = unnamed.R.color.health;
    public static final int housing = unnamed.R.color.housing;
    public static final int other = unnamed.R.color.other;
    public static final int premises = unnamed.R.color.premises;
    public static final int provident = unnamed.R.color.provident;
    public static final int vehicle = unnamed.R.color.vehicle;
}
