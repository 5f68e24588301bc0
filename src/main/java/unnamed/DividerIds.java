package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DividerIds {
    public static final int appBar = unnamed.R.id.appBar;
    public static final int captionView = unnamed.R.id.captionView;
    public static final int card = unnamed.R.id.card;
    public static final int descriptionText = unnamed.R.string.descriptionText;
    public static final int discreetText = unnamed.R.id.discreetText;
    public static final int dividerFifth = unnamed.R.id.dividerFifth;
    public static final int dividerFirst = unnamed.R.id.dividerFirst;
    public static final int dividerFourth = unnamed.R.id.dividerFourth;
    public static final int dividerSecond = unnamed.R.id.dividerSecond;
    public static final int dividerSeventh = unnamed.R.id.dividerSeventh;
    public static final int dividerSixth = unnamed.R.id.dividerSixth;
    public static final int dividerThird = unnamed.R.id.dividerThird;
    public static final int footerLeft = unnamed.R.id.footerLeft;
    public static final int footerRight = unnamed.R.id.footerRight;
    public static final int groupPrimary = unnamed.R.id.groupPrimary;
    public static final int groupSecondary = unnamed.R.id.groupSecondary;
    public static final int image = unnamed.R.drawable.image;
    public static final int labelFive = unnamed.R.id.labelFive;
    public static final int labelFour = unnamed.R.id.labelFour;
    public static final int labelOne = unnamed.R.id.labelOne;
    public static final int labelSix = unnamed.R.id.labelSix;
    public static final int labelThree = unnamed.R.id.labelThree;
    public static final int labelTwo = unnamed.R.id.labelTwo;
    public static final int primaryButton = unnamed.R.id.primaryButton;
    public static final int scrollView = unnamed.R.id.scrollView;
    public static final int secondaryButton = unnamed.R.id.secondaryButton;
    public static final int subtitleView = unnamed.R.id.subtitleView;
    public static final int titleText = unnamed.R.string.titleText;
    public static final int titleView = unnamed.R.id.titleView;
    public static final int toolbar = unnamed.R.id.toolbar;
}
