/*
 * Defines Koin named qualifiers, one per tutorial presenter, so that bindings of the same type can
 * be told apart at injection.
 */
package unnamed

import org.koin.core.qualifier.named

/*
 * Keys of the tutorial presenters.
 */
val accountTutorialTag = named("TUTORIAL_ACCOUNT_PRESENTER")
val transferTutorialTag = named("TUTORIAL_TRANSFER_PRESENTER")
val cardTutorialTag = named("TUTORIAL_CARD_PRESENTER")
val contactTutorialTag = named("TUTORIAL_CONTACT_PRESENTER")
val extraTutorialTag = named("TUTORIAL_EXTRA_PRESENTER")

/**
 * The quick balance tutorials have four separate keys of their own.
 */
val quickBalanceHomeTutorialTag = named("TUTORIAL_QUICK_BALANCE_HOME_PRESENTER")
val quickBalanceExtraTutorialTag = named("TUTORIAL_QUICK_BALANCE_EXTRA_PRESENTER")
val quickBalanceSettingsTutorialTag = named("TUTORIAL_QUICK_BALANCE_SETTINGS_PRESENTER")
val quickBalanceAccountsTutorialTag = named("TUTORIAL_QUICK_BALANCE_ACCOUNTS_PRESENTER")
