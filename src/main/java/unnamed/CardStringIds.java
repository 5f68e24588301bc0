package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CardStringIds {
    public static final int cardDescriptionFormat = unnamed.R.string.card_tutorial_card_description_format;
}
