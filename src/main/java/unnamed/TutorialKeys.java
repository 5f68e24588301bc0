package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TutorialKeys {
    public static final int accountTutorialTag = unnamed.R.string.tutorial_key_account_tutorial_tag;
    public static final int cardTutorialTag = unnamed.R.string.tutorial_key_card_tutorial_tag;
    public static final int quickBalanceExtraTutorialTag = unnamed.R.string.tutorial_key_quick_balance_extra_tutorial_tag;
    public static final int quickBalanceSettingsTutorialTag = unnamed.R.string.tutorial_key_quick_balance_settings_tutorial_tag;
}
