package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TutorialStringIds {
    public static final int accountDescription = unnamed.R.string.tutorial_account_description;
    public static final int accountTitle = unnamed.R.string.tutorial_account_title;
    public static final int arrowLeftText = unnamed.R.string.tutorial_arrow_left_text;
    public static final int cardDescription = unnamed.R.string.tutorial_card_description;
    public static final int cardTitle = unnamed.R.string.tutorial_card_title;
    public static final int contactHint = unnamed.R.string.tutorial_contact_hint;
    public static final int initialTitle = unnamed.R.string.tutorial_initial_title;
    public static final int introDescription = unnamed.R.string.tutorial_intro_description;
    public static final int introTitle = unnamed.R.string.tutorial_intro_title;
    public static final int transferHint = unnamed.R.string.tutorial_transfer_hint;
}
