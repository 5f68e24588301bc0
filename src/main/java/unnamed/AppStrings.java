package unnamed;

/**
 * String resources of the card screen tabs, under the names the code reads them by.
 */
public final class AppStrings {
    public static final int transactionsTab = unnamed.R.string.card_section_transactions;
    public static final int manageCardTab = unnamed.R.string.card_section_manage_card;
}
