package unnamed;

/**
 * The cards menu texts under the names the code reads them by.
 */
public final class CardsStringIds {
    public static final int d2 = unnamed.R.string.cards_menu_switch_off;
    public static final int e2 = unnamed.R.string.cards_menu_switch_on;
    public static final int G1 = unnamed.R.string.cards_menu_alert_info;
    public static final int H1 = unnamed.R.string.cards_menu_limited_error;
    public static final int I1 = unnamed.R.string.cards_menu_limited_info;
    public static final int J4 = unnamed.R.string.cards_menu_digital_info_action;
    public static final int K = unnamed.R.string.cards_menu_blocked_show_ordered_card;
    public static final int k2 = unnamed.R.string.cards_menu_show_secret_code;
    public static final int k3 = unnamed.R.string.cards_menu_secret_info_action;
    public static final int L = unnamed.R.string.cards_menu_blocked_show_ordered_card_third_party;
    public static final int N0 = unnamed.R.string.cards_menu_digital_normal_text;
    public static final int O0 = unnamed.R.string.cards_menu_digital_normal_title;
    public static final int P0 = unnamed.R.string.cards_menu_digital_pending_text;
    public static final int Q0 = unnamed.R.string.cards_menu_digital_pending_action;
    public static final int q2 = unnamed.R.string.cards_menu_action_unavailable;
    public static final int R0 = unnamed.R.string.cards_menu_digital_pending_title;
    public static final int r2 = unnamed.R.string.cards_menu_action_done;
    public static final int R2 = unnamed.R.string.cards_menu_promotional_cta;
    public static final int S = unnamed.R.string.cards_menu_fraud_declaration_action;
    public static final int S2 = unnamed.R.string.cards_menu_promotional_message;
    public static final int T0 = unnamed.R.string.cards_menu_digital_reissued_text;
    public static final int U0 = unnamed.R.string.cards_menu_digital_reissued_action;
    public static final int V0 = unnamed.R.string.cards_menu_digital_reissued_title;
    public static final int W0 = unnamed.R.string.cards_menu_digital_expired_text;
    public static final int X0 = unnamed.R.string.cards_menu_digital_expired_title;
    public static final int x4 = unnamed.R.string.cards_menu_refresh_button;
    public static final int y4 = unnamed.R.string.cards_menu_refresh_title;
}
