package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class MapProvider {
    public static final int tag = unnamed.R.string.text_item_tag;
    public static final int merchant = unnamed.R.string.text_item_merchant;
    public static final int label = unnamed.R.string.text_item_label;
    public static final int comment = unnamed.R.string.text_item_comment;
    public static final int category = unnamed.R.string.text_item_category;
    public static final int distance = unnamed.R.string.transaction_location_distance;
    public static final int actionNeededError = unnamed.R.string.aggregation_action_needed_error;
    public static final int authenticationFailedError = unnamed.R.string.aggregation_authentication_failed_error;
    public static final int authenticationFailedLongError = unnamed.R.string.aggregation_authentication_failed_long_error;
    public static final int decoupledLongError = unnamed.R.string.aggregation_decoupled_long_error;
    public static final int inactiveConnectionError = unnamed.R.string.aggregation_inactive_connection_error;
    public static final int inactiveConnectionLongError = unnamed.R.string.aggregation_inactive_connection_long_error;
    public static final int passwordExpiredError = unnamed.R.string.aggregation_password_expired_error;
    public static final int passwordExpiredLongError = unnamed.R.string.aggregation_password_expired_long_error;
    public static final int temporarilyUnavailableError = unnamed.R.string.aggregation_temporarily_unavailable_error;
    public static final int temporarilyUnavailableLongError = unnamed.R.string.aggregation_temporarily_unavailable_long_error;
    public static final int unknownError = unnamed.R.string.aggregation_unknown_error;
    public static final int userInteractionNeededLongError = unnamed.R.string.aggregation_user_interaction_needed_long_error;
}
