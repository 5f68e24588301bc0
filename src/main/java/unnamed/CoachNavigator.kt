/*
 * Builds explicit Intents that open the coach screens from a calling Activity, putting any
 * argument into the Intent's extras under a fixed string key. Most helpers start the screen
 * directly and get no result back. The accounts-choice validation screen instead goes through an
 * ActivityResultLauncher, so its result returns to the caller. The carousel helper also replaces
 * the default window transition. No state is kept between calls, and each call builds a fresh
 * Intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.coach.ui.balance.BalanceActivity
import fr.lantabex.pulsar.coach.ui.carousel.CoachTransactionsCarouselActivity
import fr.lantabex.pulsar.coach.ui.notifications.main.CoachNotificationsMainActivity
import fr.lantabex.pulsar.coach.ui.subscriptions.main.SubscriptionsMainActivity
import fr.lantabex.pulsar.coach.ui.topcategories.TopCategoriesActivity
import fr.lantabex.pulsar.coach.ui.notifications.accountamount.CoachNotificationsAccountAmountSettingsActivity
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.standard.CoachNotificationsAccountsChoiceActivity
import fr.lantabex.pulsar.coach.ui.notifications.accountschoice.validation.CoachNotificationsAccountsChoiceValidationActivity
import fr.lantabex.pulsar.coach.ui.notifications.cardschoice.CoachNotificationsCardsChoiceActivity
import fr.lantabex.pulsar.coach.ui.notifications.cardsfornoneuroineeechoice.CoachNotificationsCardsForNonEuroInEEEChoiceActivity
import fr.lantabex.pulsar.coach.ui.notifications.detail.CoachNotificationsDetailActivity
import fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings.CoachNotificationsCardsOutstandingSettingsActivity
import fr.lantabex.pulsar.coach.ui.notifications.transactionssettings.CoachNotificationsTransactionsSettingsActivity
import fr.lantabex.pulsar.coach.ui.subscriptions.details.SubscriptionsDetailsActivity
import fr.lantabex.pulsar.coach.ui.transaction.CoachTransactionActivity
import androidx.activity.result.ActivityResultLauncher

internal fun openAccountAmountSettings(activity: Activity, index: Int) {
    Intent(activity, CoachNotificationsAccountAmountSettingsActivity::class.java).apply {
        // Extras are read by key alone, so the receiving screen must use this exact literal; a
        // mismatch leaves it with its default value rather than failing.
        putExtra("COACH_NOTIFICATIONS_ACCOUNT_AMOUNT_SETTINGS_INDEX", index)
    }.also { activity.startActivity(it, null) }
}

internal fun openAccountsChoice(activity: Activity) {
    Intent(activity, CoachNotificationsAccountsChoiceActivity::class.java)
        .also { activity.startActivity(it, null) }
}

/**
 * Unlike the other helpers, this one starts the screen through the launcher, so the result goes to
 * the callback the launcher was registered with. The launcher must already be registered when this
 * is called.
 */
internal fun Activity.launchAccountsChoiceValidation(launcher: ActivityResultLauncher<Intent>) {
    Intent(this, CoachNotificationsAccountsChoiceValidationActivity::class.java)
        .let { launcher.launch(it) }
}

internal fun openCardsChoice(activity: Activity) {
    Intent(activity, CoachNotificationsCardsChoiceActivity::class.java)
        .also { activity.startActivity(it, null) }
}

internal fun openCardsForNonEuroInEeeChoice(activity: Activity, autoChoice: Boolean?) {
    Intent(activity, CoachNotificationsCardsForNonEuroInEEEChoiceActivity::class.java).apply {
        // When autoChoice is null no extra is written, so the receiver finds the key absent and a
        // boolean read falls back to its default. True and false are both passed explicitly.
        if (autoChoice != null) {
            putExtra("COACH_CARD_SELECTION_AUTO_CHOICE", autoChoice)
        }
    }.also { activity.startActivity(it, null) }
}

internal fun openCardsOutstandingSettings(activity: Activity) {
    Intent(activity, CoachNotificationsCardsOutstandingSettingsActivity::class.java)
        .also { activity.startActivity(it, null) }
}

internal fun openNotificationDetail(activity: Activity) {
    Intent(activity, CoachNotificationsDetailActivity::class.java)
        .also { activity.startActivity(it, null) }
}

internal fun openTransactionsSettings(activity: Activity, index: Int) {
    Intent(activity, CoachNotificationsTransactionsSettingsActivity::class.java).apply {
        putExtra("COACH_NOTIFICATIONS_TRANSACTIONS_SETTINGS_INDEX", index)
    }.also { activity.startActivity(it, null) }
}

internal fun openTransactionList(activity: Activity, source: ReportFilter) {
    Intent(activity, CoachTransactionActivity::class.java).apply {
        putExtra("COACH_TRANSACTION_LIST_SOURCE_INTENT_EXTRA_TAG", source)
    }.also { activity.startActivity(it, null) }
}

internal fun openSubscriptionDetails(activity: Activity, merchantId: String) {
    Intent(activity, SubscriptionsDetailsActivity::class.java).apply {
        putExtra("COACH_SUBSCRIPTION_DETAIL_MERCHANT_ID", merchantId)
    }.also { activity.startActivity(it, null) }
}

internal fun openTransactionsCarousel(
        activity: Activity,
        transactionId: Int,
        alreadyLoadedCount: Int,
        totalCount: Int,
        source: SavedStateParcel
) {
    // Extras are keyed, so writing the total count before the already-loaded count does not matter
    // despite the parameter order.
    Intent(activity, CoachTransactionsCarouselActivity::class.java).apply {
        putExtra("EXTRA_TRANSACTION_ID", transactionId)
        putExtra("EXTRA_TRANSACTION_TOTAL_COUNT", totalCount)
        putExtra("EXTRA_TRANSACTION_ALREADY_LOADED_COUNT", alreadyLoadedCount)
        putExtra("EXTRA_CAROUSEL_SOURCE", source)
    }.also {
        activity.startActivity(it, null)
        // This must come right after startActivity to apply to the transition just started; enter
        // and exit both use the same animation.
        activity.overridePendingTransition(TransitionAnimations.DEFAULT, TransitionAnimations.DEFAULT)
    }
}

/** The coach home's sections: each opens its screen over the home. */
internal fun Activity.goToTopCategoriesActivity() = startActivity(Intent(this, TopCategoriesActivity::class.java))

/**
 * These use the one-argument startActivity, which is the same as passing null options as the
 * helpers above do.
 */
internal fun Activity.goToAccountsBalanceActivity() = startActivity(Intent(this, BalanceActivity::class.java))

internal fun Activity.goToCoachMySubscriptionsActivity() = startActivity(Intent(this, SubscriptionsMainActivity::class.java))

internal fun Activity.goToTopCoachNotificationsActivity() = startActivity(Intent(this, CoachNotificationsMainActivity::class.java))
