package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DetailIds {
    public static final int actionButton = unnamed.R.id.actionButton;
    public static final int amountText = unnamed.R.id.amountText;
    public static final int appBar = unnamed.R.id.appBar;
    public static final int balanceText = unnamed.R.id.balanceText;
    public static final int button = unnamed.R.id.button;
    public static final int card = unnamed.R.id.card;
    public static final int cardView = unnamed.R.id.cardView;
    public static final int dateText = unnamed.R.id.dateText;
    public static final int detailText = unnamed.R.id.detailText;
    public static final int footerText = unnamed.R.id.footerText;
    public static final int icon = unnamed.R.id.icon;
    public static final int iconImage = unnamed.R.id.iconImage;
    public static final int imageView = unnamed.R.id.imageView;
    public static final int list = unnamed.R.id.list;
    public static final int noteText = unnamed.R.id.noteText;
    public static final int primaryButton = unnamed.R.id.primaryButton;
    public static final int primaryText = unnamed.R.id.primaryText;
    public static final int scrollView = unnamed.R.id.scrollView;
    public static final int secondaryButton = unnamed.R.id.secondaryButton;
    public static final int secondaryText = unnamed.R.id.secondaryText;
    public static final int statusText = unnamed.R.id.statusText;
    public static final int subtitleText = unnamed.R.id.subtitleText;
    public static final int textInput = unnamed.R.id.textInput;
    public static final int textInputLayout = unnamed.R.id.textInputLayout;
    public static final int title = unnamed.R.id.title;
    public static final int titleText = unnamed.R.id.titleText;
    public static final int toolbar = unnamed.R.id.toolbar;
    public static final int valueText = unnamed.R.id.valueText;
}
