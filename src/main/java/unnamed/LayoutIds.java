package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LayoutIds {
    public static final int BIOMETRY_RESET = unnamed.R.layout.biometry_reset;
    public static final int CONTACT_ROW = unnamed.R.layout.contact_row;
    public static final int CONTINUE_ACTION = unnamed.R.layout.continue_action;
    public static final int E = unnamed.R.layout.e;
    public static final int LOGIN_OTP_FRAGMENT = unnamed.R.layout.login_otp_fragment;
    public static final int MAIN_TITLE = unnamed.R.layout.main_title;
    public static final int O = unnamed.R.layout.card_manage_menu_fragment;
    public static final int SECUR_PASS_DISCLAIMER = unnamed.R.layout.secur_pass_disclaimer;
    public static final int STATUS_ITEM = unnamed.R.layout.status_item;
    public static final int TEXT_CELL = unnamed.R.layout.text_cell;
    public static final int TEXT_ITEM = unnamed.R.layout.text_item;
    public static final int WEB_VIEW = unnamed.R.layout.web_view;
    public static final int activateBiometric = unnamed.R.layout.activate_biometric;
    public static final int aggregation_card_association_fragment = unnamed.R.layout.aggregation_card_association_fragment;
    public static final int balanceChart = unnamed.R.layout.balance_chart;
    public static final int balanceOptions = unnamed.R.layout.balance_options;
    public static final int balancePeriod = unnamed.R.layout.balance_period;
    public static final int cardGenericMessageFragment = unnamed.R.layout.card_generic_message_fragment;
    public static final int cardManageCarouselItem = unnamed.R.layout.card_manage_carousel_item;
    public static final int card_blocking_disclaimer_digital_fragment = unnamed.R.layout.card_blocking_disclaimer_digital_fragment;
    public static final int card_fraud_alert_info = unnamed.R.layout.card_fraud_alert_info;
    public static final int card_fraud_declaration_fragment = unnamed.R.layout.card_fraud_declaration_fragment;
    public static final int card_generic_message_fragment = unnamed.R.layout.card_generic_message_fragment;
    public static final int clickableItem = unnamed.R.layout.clickable_item;
    public static final int clickableTextItem = unnamed.R.layout.clickable_text_item;
    public static final int contentLoadingPercentageProgressBar = unnamed.R.layout.content_loading_percentage_progress_bar;
    public static final int core_mandate_detail_action = unnamed.R.layout.core_mandate_detail_action;
    public static final int countryCodePicker = unnamed.R.layout.country_code_picker;
    public static final int countryDialog = unnamed.R.layout.country_dialog;
    public static final int countryItem = unnamed.R.layout.country_item;
    public static final int detail_screen = unnamed.R.layout.detail_screen;
    public static final int indice_item = unnamed.R.layout.indice_item;
    public static final int infoBox = unnamed.R.layout.info_box;
    public static final int insurances_simulations_fragment = unnamed.R.layout.insurances_simulations_fragment;
    public static final int itemCardImage = unnamed.R.layout.item_card_image;
    public static final int itemCardTitle = unnamed.R.layout.item_card_title;
    public static final int itemInsuranceCategory = unnamed.R.layout.item_insurance_category;
    public static final int itemTextCell = unnamed.R.layout.item_text_cell;
    public static final int itemTitleWithValue = unnamed.R.layout.item_title_with_value;
    public static final int item_sticker = unnamed.R.layout.item_sticker;
    public static final int leadingLayout = unnamed.R.layout.leading_layout;
    public static final int lib_cartes_menu_item_action_digital_card_visualization = unnamed.R.layout.lib_cartes_menu_item_action_digital_card_visualization;
    public static final int lib_cartes_menu_item_action_insurance = unnamed.R.layout.lib_cartes_menu_item_action_insurance;
    public static final int lib_cartes_menu_item_action_label = unnamed.R.layout.lib_cartes_menu_item_action_label;
    public static final int lib_cartes_menu_item_action_label_detail_picto = unnamed.R.layout.lib_cartes_menu_item_action_label_detail_picto;
    public static final int lib_cartes_menu_item_action_label_picto = unnamed.R.layout.lib_cartes_menu_item_action_label_picto;
    public static final int lib_cartes_menu_item_action_remote_payment = unnamed.R.layout.lib_cartes_menu_item_action_remote_payment;
    public static final int lib_cartes_menu_item_action_service_details = unnamed.R.layout.lib_cartes_menu_item_action_service_details;
    public static final int lib_cartes_menu_item_action_switch = unnamed.R.layout.lib_cartes_menu_item_action_switch;
    public static final int numberedTextView = unnamed.R.layout.numbered_text_view;
    public static final int operationTraysViewOrderDetailInformationFragment = unnamed.R.layout.operation_trays_view_order_detail_information_fragment;
    public static final int securPassFriendlyNameFragment = unnamed.R.layout.secur_pass_friendly_name_fragment;
    public static final int securPassValidationIdentityCheck = unnamed.R.layout.secur_pass_validation_identity_check;
    public static final int subtitleItem = unnamed.R.layout.subtitle_item;
    public static final int textItem = unnamed.R.layout.text_item;
    public static final int toaster_loading_progress_bar = unnamed.R.layout.toaster_loading_progress_bar;
    public static final int trailingLayout = unnamed.R.layout.trailing_layout;
    public static final int website_card = unnamed.R.layout.website_card;
}
