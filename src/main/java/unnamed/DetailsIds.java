package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DetailsIds {
    public static final int actionButton = unnamed.R.id.actionButton;
    public static final int appBar = unnamed.R.id.appBar;
    public static final int contentLayout = unnamed.R.id.contentLayout;
    public static final int countText = unnamed.R.id.countText;
    public static final int detailsLayout = unnamed.R.id.detailsLayout;
    public static final int firstCount = unnamed.R.id.firstCount;
    public static final int firstLabel = unnamed.R.id.firstLabel;
    public static final int firstValue = unnamed.R.id.firstValue;
    public static final int footerGroup = unnamed.R.id.footerGroup;
    public static final int footerText = unnamed.R.id.footerText;
    public static final int iconImage = unnamed.R.id.iconImage;
    public static final int labelText = unnamed.R.id.labelText;
    public static final int optionsGroup = unnamed.R.id.optionsGroup;
    public static final int primaryButton = unnamed.R.id.primaryButton;
    public static final int progressBar = unnamed.R.id.progressBar;
    public static final int scrollTitleText = unnamed.R.id.scrollTitleText;
    public static final int secondCount = unnamed.R.id.secondCount;
    public static final int secondLabel = unnamed.R.id.secondLabel;
    public static final int secondValue = unnamed.R.id.secondValue;
    public static final int secondaryButton = unnamed.R.id.secondaryButton;
    public static final int subtitleText = unnamed.R.id.subtitleText;
    public static final int summaryText = unnamed.R.id.summaryText;
    public static final int thirdLabel = unnamed.R.id.thirdLabel;
    public static final int thirdValue = unnamed.R.id.thirdValue;
    public static final int titleText = unnamed.R.id.titleText;
    public static final int toolbar = unnamed.R.id.toolbar;
}
