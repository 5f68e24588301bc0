package unnamed

/*
 * Keys of the tutorial presenters.
 */
val accountTutorialTag = "TUTORIAL_ACCOUNT_PRESENTER".alias
val transferTutorialTag = "TUTORIAL_TRANSFER_PRESENTER".alias
val cardTutorialTag = "TUTORIAL_CARD_PRESENTER".alias
val contactTutorialTag = "TUTORIAL_CONTACT_PRESENTER".alias
val extraTutorialTag = "TUTORIAL_EXTRA_PRESENTER".alias

/**
 * Quick-balance tutorial keys. Each key string is distinct, so every presenter gets its own tag.
 */
val quickBalanceHomeTutorialTag = "TUTORIAL_QUICK_BALANCE_HOME_PRESENTER".alias
val quickBalanceExtraTutorialTag = "TUTORIAL_QUICK_BALANCE_EXTRA_PRESENTER".alias
val quickBalanceSettingsTutorialTag = "TUTORIAL_QUICK_BALANCE_SETTINGS_PRESENTER".alias
val quickBalanceAccountsTutorialTag = "TUTORIAL_QUICK_BALANCE_ACCOUNTS_PRESENTER".alias
