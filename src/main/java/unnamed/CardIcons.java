package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CardIcons {
    public static final int placeholder = unnamed.R.drawable.card_tutorial_placeholder;
}
