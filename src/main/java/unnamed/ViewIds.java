package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ViewIds {
    public static final int BODY_TEXT = unnamed.R.id.BODY_TEXT;
    public static final int LOADING_BAR = unnamed.R.id.LOADING_BAR;
    public static final int PRIMARY_IMAGE = unnamed.R.id.PRIMARY_IMAGE;
    public static final int SECONDARY_IMAGE = unnamed.R.id.SECONDARY_IMAGE;
    public static final int T = unnamed.R.id.T;
    public static final int TITLE_TEXT = unnamed.R.id.TITLE_TEXT;
    public static final int Y = unnamed.R.id.Y;
    public static final int appBarLayout = unnamed.R.id.appBarLayout;
    public static final int cardListButton = unnamed.R.id.cardListButton;
    public static final int cardListCard = unnamed.R.id.cardListCard;
    public static final int cardListRecycler = unnamed.R.id.cardListRecycler;
    public static final int cardListTitle = unnamed.R.id.cardListTitle;
    public static final int cardView = unnamed.R.id.cardView;
    public static final int d = unnamed.R.id.d;
    public static final int defaultTitle = unnamed.R.string.defaultTitle;
    public static final int dividerBottom = unnamed.R.id.dividerBottom;
    public static final int dividerTop = unnamed.R.id.dividerTop;
    public static final int firstText = unnamed.R.id.firstText;
    public static final int footer = unnamed.R.id.footer;
    public static final int fragmentContainer = unnamed.R.id.fragmentContainer;
    public static final int header = unnamed.R.id.header;
    public static final int helperText = unnamed.R.id.helperText;
    public static final int homeMenuItem = unnamed.R.id.homeMenuItem;
    public static final int homeTitle = unnamed.R.string.homeTitle;
    public static final int itemText = unnamed.R.id.text;
    public static final int loginFragmentContainer = unnamed.R.id.loginFragmentContainer;
    public static final int menuClose = unnamed.R.id.menuClose;
    public static final int messageText = unnamed.R.id.messageText;
    public static final int n0 = unnamed.R.id.n0;
    public static final int optionGroup = unnamed.R.id.optionGroup;
    public static final int optionsMenuItem = unnamed.R.id.optionsMenuItem;
    public static final int progressBar = unnamed.R.id.progressBar;
    public static final int rippleContainerTag = unnamed.R.id.rippleContainerTag;
    public static final int scrollView = unnamed.R.id.scrollView;
    public static final int searchItem = unnamed.R.id.searchItem;
    public static final int secondText = unnamed.R.id.secondText;
    public static final int secondaryButton = unnamed.R.id.secondaryButton;
    public static final int shimmerLayout = unnamed.R.id.shimmerLayout;
    public static final int submitButton = unnamed.R.id.submitButton;
    public static final int text = unnamed.R.id.text;
    public static final int textInputEditText = unnamed.R.id.textInputEditText;
    public static final int textInputLayout = unnamed.R.id.textInputLayout;
    public static final int thumbnailIcon = unnamed.R.id.thumbnailIcon;
    public static final int thumbnailSubtitle = unnamed.R.id.thumbnailSubtitle;
    public static final int thumbnailTitle = unnamed.R.id.thumbnailTitle;
    public static final int titleText = unnamed.R.id.titleText;
    public static final int toasterProgressBar = unnamed.R.id.toasterProgressBar;
    public static final int toaster_loading_progress_bar = unnamed.R.id.toaster_loading_progress_bar;
    public static final int toolbar = unnamed.R.id.toolbar;
    public static final int z = unnamed.R.id.z;
}
