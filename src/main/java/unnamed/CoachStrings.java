package unnamed;

/**
 * Texts of the coach notification detail screen.
 */
public final class CoachStrings {
    public static final int notificationChannelsTitle = unnamed.R.string.coach_notification_channels_title;
    public static final int notificationChannelsWarning = unnamed.R.string.coach_notification_channels_warning;
    public static final int notificationThresholdsTitle = unnamed.R.string.coach_notification_thresholds_title;
    public static final int notificationTransactionsLimitWarning = unnamed.R.string.coach_notification_transactions_limit_warning;
    public static final int notificationBalancesLimitWarning = unnamed.R.string.coach_notification_balances_limit_warning;
    public static final int notificationAddThreshold = unnamed.R.string.coach_notification_add_threshold;
    public static final int notificationBalanceThreshold = unnamed.R.string.coach_notification_balance_threshold;
    public static final int notificationActivationDisabled = unnamed.R.string.coach_notification_activation_disabled;
    public static final int notificationEmailRequired = unnamed.R.string.coach_notification_email_required;
    public static final int notificationPushDisabled = unnamed.R.string.coach_notification_push_disabled;
    public static final int notificationEmailMissing = unnamed.R.string.coach_notification_email_missing;
    public static final int notificationChannelDisabled = unnamed.R.string.coach_notification_channel_disabled;
    public static final int notificationChannelEnabled = unnamed.R.string.coach_notification_channel_enabled;
    public static final int notificationSelectionTitle = unnamed.R.string.coach_notification_selection_title;
    public static final int notificationAccountsChoiceTitle = unnamed.R.string.coach_notification_accounts_choice_title;
    public static final int notificationCardsChoiceTitle = unnamed.R.string.coach_notification_cards_choice_title;
    public static final int notificationPendingThresholdTitle = unnamed.R.string.coach_notification_pending_threshold_title;
    public static final int notificationPendingThresholdDescription = unnamed.R.string.coach_notification_pending_threshold_description;
}
