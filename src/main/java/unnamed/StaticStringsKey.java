package unnamed;

/**
 * Titles and messages shown for each kind of error.
 */
public final class StaticStringsKey {
    public static final int eiPartBlockedMessage = R.string.error_ei_part_blocked_message;
    public static final int eiPartBlockedSavedUserMessage = R.string.error_ei_part_blocked_saved_user_message;
    public static final int eiPartBlockedTitle = R.string.error_ei_part_blocked_title;
    public static final int habilitationErrorMessage = R.string.error_habilitation_error_message;
    public static final int habilitationErrorTitle = R.string.error_habilitation_error_title;
    public static final int htmlErrorPageMessage = R.string.error_html_error_page_message;
    public static final int htmlErrorPageTitle = R.string.error_html_error_page_title;
    public static final int noConnectivityMessage = R.string.error_no_connectivity_message;
    public static final int noConnectivityTitle = R.string.error_no_connectivity_title;
    public static final int noPluginMessage = R.string.error_no_plugin_message;
    public static final int noPluginTitle = R.string.error_no_plugin_title;
    public static final int sslHandshakeMessage = R.string.error_ssl_handshake_message;
    public static final int technicalErrorMessage = R.string.error_technical_error_message;
    public static final int technicalErrorTitle = R.string.error_technical_error_title;
    public static final int waitingRoomMessage = R.string.error_waiting_room_message;
    public static final int waitingRoomTitle = R.string.error_waiting_room_title;
}
