package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CoachLayouts {
    public static final int F = unnamed.R.layout.edition_item;
    public static final int STICKY_HEADER = unnamed.R.layout.sticky_header;
    public static final int TEXT_ITEM = unnamed.R.layout.text_item;
    public static final int contactInfoItem = unnamed.R.layout.contact_info_item;
    public static final int itemHomeSection = unnamed.R.layout.item_home_section;
    public static final int itemSettingsTitle = unnamed.R.layout.item_settings_title;
    public static final int itemWithDividerAbove = unnamed.R.layout.item_with_divider_above;
    public static final int itemWithoutDividerBelow = unnamed.R.layout.item_without_divider_below;
    public static final int item_account_period = unnamed.R.layout.item_account_period;
    public static final int item_balance_header = unnamed.R.layout.item_balance_header;
    public static final int item_balance_period = unnamed.R.layout.item_balance_period;
    public static final int item_category = unnamed.R.layout.item_category;
    public static final int item_chart_balance = unnamed.R.layout.item_chart_balance;
    public static final int item_stepper = unnamed.R.layout.item_stepper;
    public static final int notificationTitleDescriptionItem = unnamed.R.layout.edition_item;
    public static final int progressForm = unnamed.R.layout.progress_form;
    public static final int shimmerLoadingItem = unnamed.R.layout.shimmer_loading_item;
    public static final int subscriptionLogo = unnamed.R.layout.subscription_logo;
    public static final int textItem = unnamed.R.layout.text_item;
    public static final int text_item = unnamed.R.layout.text_item;
    public static final int two_text = unnamed.R.layout.two_text;
}
