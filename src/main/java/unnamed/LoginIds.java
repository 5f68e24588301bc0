package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginIds {
    public static final int OWNED_CARDS = unnamed.R.id.ownedCardsTab;
    public static final int THIRD_PARTY_CARDS = unnamed.R.id.thirdPartyTab;
    public static final int action_cancel = unnamed.R.id.action_cancel;
    public static final int cancelButton = unnamed.R.id.cancelButton;
    public static final int card = unnamed.R.id.card;
    public static final int cardContainer = unnamed.R.id.cardContainer;
    public static final int card_extra_fragment_container = unnamed.R.id.card_extra_fragment_container;
    public static final int card_manage_list_title = unnamed.R.string.card_manage_list_title;
    public static final int confirmButton = unnamed.R.id.confirmButton;
    public static final int fragmentContainer = unnamed.R.id.fragmentContainer;
    public static final int login_fragment_container = unnamed.R.id.login_fragment_container;
    public static final int messageText = unnamed.R.id.messageText;
    public static final int scrollView = unnamed.R.id.scrollView;
    public static final int titleText = unnamed.R.id.titleText;
}
