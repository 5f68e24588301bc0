package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class HomeLayouts {
    public static final int account_button = unnamed.R.layout.account_button;
    public static final int account_item = unnamed.R.layout.account_item;
    public static final int amount_transfer_edit_text_layout = unnamed.R.layout.amount_transfer_edit_text_layout;
    public static final int bottomSpacer = unnamed.R.layout.bottom_spacer;
    public static final int currency_button = unnamed.R.layout.currency_button;
    public static final int currency_item = unnamed.R.layout.currency_item;
    public static final int edition_item = unnamed.R.layout.edition_item;
    public static final int excludedLayouts = unnamed.R.layout.excluded_layouts;
    public static final int formScreen = unnamed.R.layout.form_screen;
    public static final int home = unnamed.R.layout.home;
    public static final int item_button = unnamed.R.layout.item_button;
    public static final int item_safe_switch = unnamed.R.layout.item_safe_switch;
    public static final int item_title = unnamed.R.layout.item_title;
    public static final int mainScreen = unnamed.R.layout.main_screen;
    public static final int newFeatureItem = unnamed.R.layout.new_feature_item;
    public static final int screen = unnamed.R.layout.screen;
    public static final int shimmerItem = unnamed.R.layout.shimmer_item;
    public static final int topSpacer = unnamed.R.layout.top_spacer;
    public static final int transferAccountItem = unnamed.R.layout.transfer_account_item;
    public static final int transferFeatureLayout = unnamed.R.layout.transfer_feature_layout;
    public static final int transfer_account_layout = unnamed.R.layout.transfer_account_layout;
    public static final int transfer_history_list_fragment = unnamed.R.layout.transfer_history_list_fragment;
    public static final int transfer_history_standing_list = unnamed.R.layout.transfer_history_standing_list;
    public static final int transfer_info_box = unnamed.R.layout.transfer_info_box;
    public static final int transfer_screen = unnamed.R.layout.transfer_screen;
    public static final int wise_onboarding_banner_page = unnamed.R.layout.wise_onboarding_banner_page;
    public static final int wise_onboarding_info_page = unnamed.R.layout.wise_onboarding_info_page;
}
