package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Strings {
    public static final int EDOC_TEXT = unnamed.R.string.EDOC_TEXT;
    public static final int EXTRA_ARROW = unnamed.R.string.EXTRA_ARROW;
    public static final int FINISH_BUTTON = unnamed.R.string.FINISH_BUTTON;
    public static final int FINISH_TEXT = unnamed.R.string.FINISH_TEXT;
    public static final int FINISH_TITLE = unnamed.R.string.FINISH_TITLE;
    public static final int INTRO_TEXT = unnamed.R.string.INTRO_TEXT;
    public static final int INTRO_TITLE = unnamed.R.string.INTRO_TITLE;
    public static final int LOGOUT_TEXT = unnamed.R.string.LOGOUT_TEXT;
    public static final int PROGRESS_TEXT = unnamed.R.string.PROGRESS_TEXT;
    public static final int PROGRESS_TITLE = unnamed.R.string.PROGRESS_TITLE;
    public static final int actuality_loading = unnamed.R.string.actuality_loading;
    public static final int add_receiver_benef_container_a11y = unnamed.R.string.add_receiver_benef_container_a11y;
    public static final int add_receiver_benef_validity_validated = unnamed.R.string.add_receiver_benef_validity_validated;
    public static final int add_receiver_benef_validity_waiting = unnamed.R.string.add_receiver_benef_validity_waiting;
    public static final int airship_app_key = unnamed.R.string.airship_app_key;
    public static final int airship_app_secret = unnamed.R.string.airship_app_secret;
    public static final int airship_development_app_key = unnamed.R.string.airship_development_app_key;
    public static final int airship_development_app_secret = unnamed.R.string.airship_development_app_secret;
    public static final int cardActivationDescription = unnamed.R.string.cardActivationDescription;
    public static final int cardActivationFinishButton = unnamed.R.string.cardActivationFinishButton;
    public static final int cardActivationInProgressSubtitle = unnamed.R.string.cardActivationInProgressSubtitle;
    public static final int cardActivationSuccessSubtitle = unnamed.R.string.cardActivationSuccessSubtitle;
    public static final int cardActivationTitle = unnamed.R.string.cardActivationTitle;
    public static final int consumerLoanTitle = unnamed.R.string.consumerLoanTitle;
    public static final int convertor_chip_french_average = unnamed.R.string.convertor_chip_french_average;
    public static final int convertor_chip_my_emission = unnamed.R.string.convertor_chip_my_emission;
    public static final int convertor_chip_objective_2050 = unnamed.R.string.convertor_chip_objective_2050;
    public static final int convertor_title = unnamed.R.string.convertor_title;
    public static final int defaultTitle = unnamed.R.string.defaultTitle;
    public static final int dialog_generic_button_close = unnamed.R.string.dialog_generic_button_close;
    public static final int discreetModeActivationError = unnamed.R.string.discreetModeActivationError;
    public static final int discreetModeActivationLoading = unnamed.R.string.discreetModeActivationLoading;
    public static final int discreetModeDeactivationError = unnamed.R.string.discreetModeDeactivationError;
    public static final int discreetModeDeactivationLoading = unnamed.R.string.discreetModeDeactivationLoading;
    public static final int documentCaption = unnamed.R.string.documentCaption;
    public static final int error_generic_default_message = unnamed.R.string.error_generic_default_message;
    public static final int green_theme_id = unnamed.R.string.green_theme_id;
    public static final int historyTokensTitle = unnamed.R.string.historyTokensTitle;
    public static final int loading = unnamed.R.string.loading;
    public static final int loadingLabel = unnamed.R.string.loadingLabel;
    public static final int loading_message = unnamed.R.string.loading_message;
    public static final int loanCaption = unnamed.R.string.loanCaption;
    public static final int loanSubtitle = unnamed.R.string.loanSubtitle;
    public static final int mortgageLoanTitle = unnamed.R.string.mortgageLoanTitle;
    public static final int no_op_state_message = unnamed.R.string.no_op_state_message;
    public static final int none_behavior_message = unnamed.R.string.none_behavior_message;
    public static final int papernest_webview_title = unnamed.R.string.papernest_webview_title;
    public static final int pendingTokensTitle = unnamed.R.string.pendingTokensTitle;
    public static final int result_dialog_button = unnamed.R.string.result_dialog_button;
    public static final int result_dialog_title = unnamed.R.string.result_dialog_title;
    public static final int securPassBiometrySubtitle = unnamed.R.string.securPassBiometrySubtitle;
    public static final int securPassBiometryTitle = unnamed.R.string.securPassBiometryTitle;
    public static final int session_time_out_reconnect = unnamed.R.string.session_time_out_reconnect;
    public static final int session_timeout_dialog_subtitle = unnamed.R.string.session_timeout_dialog_subtitle;
    public static final int session_timeout_dialog_title = unnamed.R.string.session_timeout_dialog_title;
    public static final int statusAgc = unnamed.R.string.statusAgc;
    public static final int statusInt = unnamed.R.string.statusInt;
    public static final int statusTel = unnamed.R.string.statusTel;
    public static final int statusUnknown = unnamed.R.string.statusUnknown;
}
