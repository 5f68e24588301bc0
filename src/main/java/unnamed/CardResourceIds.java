package unnamed;

/**
 * The fraud alert operation's date and country line under the name the code reads it by.
 */
public final class CardResourceIds {
    public static final int date_country_label = unnamed.R.string.date_country_label;
}
