package unnamed;

/**
 * Counts of the coach notification detail screen.
 */
public final class CoachPlurals {
    public static final int selectedAccounts = unnamed.R.plurals.coach_notification_selected_accounts;
    public static final int selectedCards = unnamed.R.plurals.coach_notification_selected_cards;
}
