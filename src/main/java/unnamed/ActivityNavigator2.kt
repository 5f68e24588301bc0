/*
 * Builds explicit Intents for the accounts screens, fills in the extras each target screen reads
 * back, and starts them from the calling Activity. Each target must read its extras with the same
 * string key and type used here, or it gets nothing. Screens are started in one of four ways: a
 * plain start, a result launcher the caller supplies, startActivityForResultSafely with a request
 * code, or startModalActivity with CLEAR_TOP. Many methods call overridePendingTransition right
 * after the start, because Android applies that animation only to the transition just started. The
 * object has no fields, so the methods share no state and can be called in any order.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.AggregationBankAuthenticationActivity
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.choices.AggregationAccountsSelectionActivity
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.list.AggregationBankListActivity
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.search.AggregationBankSearchActivity
import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.AggregationConfigurationActivity
import fr.lantabex.pulsar.accounts.ui.aggregation.terms.AggregationTermsActivity
import fr.lantabex.pulsar.accounts.ui.aggregation.tutorial.AggregationTutorialActivity
import fr.lantabex.pulsar.accounts.ui.categorization.modal.CategorizationModalActivity
import fr.lantabex.pulsar.accounts.ui.customtabs.CustomTabsActivity
import fr.lantabex.pulsar.accounts.ui.customtabs.reorder.CustomTabsReorderActivity
import fr.lantabex.pulsar.accounts.ui.incur.CardIncurActivity
import fr.lantabex.pulsar.accounts.ui.legalcapacity.CheckLegalCapacityActivity
import fr.lantabex.pulsar.accounts.ui.location.LocationPreferenceActivity
import fr.lantabex.pulsar.accounts.ui.product.account.AccountDetailsActivity
import fr.lantabex.pulsar.accounts.ui.product.card.CardDetailsActivity
import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurDetailActivity
import fr.lantabex.pulsar.accounts.ui.product.globalcardremittance.GlobalCardRemittanceActivity
import fr.lantabex.pulsar.accounts.ui.product.globaloperation.GlobalCardPaymentActivity
import fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation.TransactionDetailOperationActivity
import fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation.TransactionDetailKey
import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailsActivity
import fr.lantabex.pulsar.accounts.ui.ribiban.RibIbanActivity
import fr.lantabex.pulsar.accounts.ui.search.advanced.AdvancedSearchActivity
import fr.lantabex.pulsar.accounts.ui.search.classic.SearchTransactionActivity
import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisActivity
import fr.lantabex.pulsar.accounts.ui.transaction.carousel.account.AccountTransactionsCarouselActivity
import fr.lantabex.pulsar.accounts.ui.transaction.carousel.search.SearchTransactionsCarouselActivity
import fr.lantabex.pulsar.accounts.ui.transaction.comment.CommentEditionActivity
import fr.lantabex.pulsar.sdk.ui.notification.NotificationCenterActivity
import androidx.activity.result.ActivityResultLauncher

object ActivityNavigator2 {

    fun openStartScreen(activity: Activity) {
        activity.returnToStartScreen(shouldFinish = true)
    }

    /**
     * The result comes back through the callback the caller registered on the launcher, not
     * through onActivityResult. isUpdate is sent to the target as an extra and also chooses the
     * animation.
     */
    fun openAccountsSelection(activity: Activity, userPfmRef: Int, launcher: ActivityResultLauncher<Intent>, isUpdate: Boolean = false) {
        val intent =
            Intent(activity, AggregationAccountsSelectionActivity::class.java).apply {
                putExtra("EXTRA_AGGREGATION_BANK_REALM_USER_ID", userPfmRef)
                putExtra("EXTRA_AGGREGATION_ADD_ACCOUNT_IS_UPDATE", isUpdate)
            }
        launcher.launch(intent)
        // Only updates get the neutral animation on both sides, so a first selection keeps the
        // default animation. The animation call must stay after launch to take effect.
        if (isUpdate) {
            val transition = TransitionAnimations.neutral
            activity.overridePendingTransition(transition, transition)
        }
    }

    /**
     * Sends the bank id under EXTRA_AGGREGATION_ID. openBankAuthenticationFromSynthesis puts a
     * user reference under the same key, and the target can only tell them apart by
     * EXTRA_AGGREGATION_IS_FROM_SYNTHESIS, which is false here.
     */
    fun openBankAuthentication(activity: Activity, bankId: Int, bankName: String, bankIcon: Int?) {
        val intent =
            Intent(activity, AggregationBankAuthenticationActivity::class.java).apply {
                putExtra("EXTRA_AGGREGATION_ID", bankId)
                putExtra("EXTRA_AGGREGATION_BANK_NAME", bankName)
                putExtra("EXTRA_AGGREGATION_BANK_LOGO", bankIcon)
                putExtra("EXTRA_AGGREGATION_IS_FROM_SYNTHESIS", false)
            }
        activity.startActivity(intent)
    }

    /**
     * Same target and keys as openBankAuthentication, but EXTRA_AGGREGATION_ID holds userPfmRef
     * and the synthesis flag is true. A null overrideTitle is sent as a null extra under its key.
     */
    fun openBankAuthenticationFromSynthesis(
        activity: Activity,
        userPfmRef: Int,
        bankName: String,
        bankIcon: Int?,
        overrideTitle: String?,
    ) {
        val intent =
            Intent(activity, AggregationBankAuthenticationActivity::class.java).apply {
                putExtra("EXTRA_AGGREGATION_ID", userPfmRef)
                putExtra("EXTRA_AGGREGATION_BANK_NAME", bankName)
                putExtra("EXTRA_AGGREGATION_BANK_LOGO", bankIcon)
                putExtra("EXTRA_AGGREGATION_IS_FROM_SYNTHESIS", true)
                putExtra("EXTRA_AGGREGATION_OVERRIDE_TITLE", overrideTitle)
            }
        // The caller's result handling must check for this same request code to pick up this
        // screen's result.
        activity.startActivityForResultSafely(intent, 1120)
        val transition = TransitionAnimations.neutral
        activity.overridePendingTransition(transition, transition)
    }

    fun openBankList(activity: Activity) {
        activity.startActivity(Intent(activity, AggregationBankListActivity::class.java))
        val transition = TransitionAnimations.neutral
        activity.overridePendingTransition(transition, transition)
    }

    fun openBankSearch(activity: Activity) {
        activity.startActivity(Intent(activity, AggregationBankSearchActivity::class.java))
    }

    /**
     * Passing CLEAR_TOP means that if this screen is already in the task, the screens above it are
     * removed instead of a second copy being stacked on top.
     */
    fun openConfiguration(activity: Activity) {
        activity.startModalActivity(
            Intent(activity, AggregationConfigurationActivity::class.java),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            requestCode = null
        )
    }

    /**
     * The aggregation screen for the step: the tutorial, or the bank list for any other step.
     */
    fun openAggregationFlow(activity: Activity, step: AggregationStep, title: String) = when (step) {
        AggregationStep.AGGREGATION_TUTORIAL -> openAggregationTutorial(activity)
        else -> openBankList(activity)
    }

    fun openAggregationTutorial(activity: Activity) {
        val intent = Intent(activity, AggregationTutorialActivity::class.java)
        activity.startActivity(intent)
        val transition = TransitionAnimations.neutral
        activity.overridePendingTransition(transition, transition)
    }

    fun openCardIncur(activity: Activity, accountId: String) {
        val intent =
            Intent(activity, CardIncurActivity::class.java).apply {
                putExtra("EXTRA_ACCOUNT_ID", accountId)
            }
        activity.startActivity(intent)
    }

    /**
     * The defaults (-1, an empty name, a -1 icon, a null title) are sent as extras unchanged, so
     * the target receives them when no bank context is given. destination is an enum, so it goes
     * into the extras as Serializable.
     */
    fun openLegalCapacityCheck(
        activity: Activity,
        destination: AggregationStep,
        userPfmRef: Int = -1,
        bankName: String = "",
        bankIcon: Int? = -1,
        overrideTitle: String? = null,
        isModal: Boolean = true
    ) {

        val intent =
            Intent(activity, CheckLegalCapacityActivity::class.java).apply {

                // NO_HISTORY keeps the check screen out of the back stack once the user leaves it,
                // so Back from the next screen skips it.
                flags = Intent.FLAG_ACTIVITY_NO_HISTORY

                putExtra("EXTRA_LEGAL_CAPACITY_DESTINATION", destination)
                putExtra("EXTRA_AGGREGATION_BANK_NAME", bankName)
                putExtra("EXTRA_AGGREGATION_BANK_LOGO", bankIcon)
                putExtra("EXTRA_AGGREGATION_ID", userPfmRef)
                putExtra("EXTRA_AGGREGATION_OVERRIDE_TITLE", overrideTitle)
                putExtra("EXTRA_MODAL_ACTIVITY", isModal)
            }
        activity.startActivity(intent)
        // Only modal launches get the modal enter animation. EXTRA_MODAL_ACTIVITY carries the same
        // isModal value, so the target's behaviour and this animation stay in step.
        if (isModal) {
            activity.overridePendingTransition(TransitionAnimations.modalEnter, TransitionAnimations.neutral)
        }
    }

    /**
     * With the default null, a null extra is stored under EXTRA_EDITED_CUSTOM_TAB rather than the
     * key being left out.
     */
    fun openCustomTabs(activity: Activity, customTab: EditedTab? = null) {
        val intent = Intent(activity, CustomTabsActivity::class.java).apply { putExtra("EXTRA_EDITED_CUSTOM_TAB", customTab) }
        activity.startActivity(intent)
    }

    fun openCustomTabsReorder(activity: Activity) {
        activity.startModalActivity(
            Intent(activity, CustomTabsReorderActivity::class.java),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            requestCode = null
        )
    }

    fun openLocationPreference(activity: Activity) {
        activity.startModalActivity(
            Intent(activity, LocationPreferenceActivity::class.java),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            requestCode = null
        )
    }

    /**
     * Declared as a member extension, so it can only be called where ActivityNavigator2 is the
     * dispatch receiver, for example inside with(ActivityNavigator2) { ... }. The "provenance"
     * extra tells the notification center which section opened it.
     */
    fun Activity.openNotificationCenter(launcher: ActivityResultLauncher<Intent>) {
        val intent =
            Intent(this, NotificationCenterActivity::class.java).apply { putExtra("provenance", "compte") }
        launcher.launch(intent)
    }

    /**
     * The transaction id goes in as an Int, so the target must read it as an Int under
     * EXTRA_TRANSACTION_ID.
     */
    fun openCategorizationModal(activity: Activity, transactionId: Int) {
        val intent =
            Intent(activity, CategorizationModalActivity::class.java).apply { putExtra("EXTRA_TRANSACTION_ID", transactionId) }
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, requestCode = null)
    }

    fun openRibIban(activity: Activity, accountId: String) {
        val intent =
            Intent(activity, RibIbanActivity::class.java).apply { putExtra("EXTRA_ACCOUNT_ID", accountId) }
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, requestCode = null)
    }

    /**
     * The ADVANCED_SEARCH feature chooses the screen. Both screens receive the same input under
     * the same key, so any change to that key or type must be made for both.
     */
    fun openSearchTransaction(activity: Activity, searchTransactionInput: PaymentMethod, configuration: AppConfiguration) {
        val intent =
            if (configuration.hasFeature(FeatureScreen.ADVANCED_SEARCH)) {
                Intent(activity, AdvancedSearchActivity::class.java).apply {
                    putExtra("EXTRA_SEARCH_TRANSACTION_INPUT", searchTransactionInput)
                }
            } else {
                Intent(activity, SearchTransactionActivity::class.java).apply {
                    putExtra("EXTRA_SEARCH_TRANSACTION_INPUT", searchTransactionInput)
                }
            }
        activity.startActivity(intent)
    }

    /**
     * Uses the same extra keys as openAccountTransactionsCarousel, so one reader can serve both
     * carousels. The two counts travel separately. For example, 20 already loaded out of 57 total
     * tells the carousel that 37 more exist beyond those loaded.
     */
    fun openSearchTransactionsCarousel(activity: Activity, transactionId: Int, alreadyLoadedCount : Int, totalCount: Int, source: SavedStateParcel) {
        activity.startActivity(
            Intent(activity, SearchTransactionsCarouselActivity::class.java)
                .apply {
                    putExtra("EXTRA_TRANSACTION_ID", transactionId)
                    putExtra("EXTRA_TRANSACTION_TOTAL_COUNT", totalCount)
                    putExtra("EXTRA_TRANSACTION_ALREADY_LOADED_COUNT", alreadyLoadedCount)
                    putExtra("EXTRA_CAROUSEL_SOURCE", source)
                }
        )
        val transition = TransitionAnimations.neutral
        activity.overridePendingTransition(transition, transition)
    }

    fun openSynthesis(activity: Activity) {
        val intent =
            Intent(activity, SynthesisActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK empties the task, so synthesis becomes its root and Back
                // from synthesis reaches none of the earlier screens.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        activity.startActivity(intent)
    }


    /**
     * The neutral animation call has to follow startActivity immediately to apply to this launch.
     */
    fun openAggregationTerms(activity: Activity) {
       activity.startActivity(Intent(activity, AggregationTermsActivity::class.java))
        val transition = TransitionAnimations.neutral
        activity.overridePendingTransition(transition, transition)
    }

    /**
     * A non-null view starts a shared-element transition from that view. A null view falls back to
     * a plain start with the same extra.
     */
    fun openAccountDetails(activity: Activity, accountId: String, view: View?) {
        if (view != null) {
            val intent =
                Intent(activity, AccountDetailsActivity::class.java)
                    .apply {
                        putExtra("EXTRA_ACCOUNT_ID", accountId)
                    }
            // The transition name is the string resource formatted with accountId, so each account
            // gets a distinct name. The account details screen must give its shared view the same
            // formatted name, or the animation does not link the two views.
            val imageName = activity.getString(StringResources.accountTransitionName, accountId)
            val transition = ActivityOptions.makeSceneTransitionAnimation(activity, view, imageName)
            activity.startActivity(intent, transition.toBundle())
        } else {
            val intent =
                Intent(activity, AccountDetailsActivity::class.java)
                    .apply {
                        putExtra("EXTRA_ACCOUNT_ID", accountId)
                    }
            activity.startActivity(intent)
        }
    }

    /**
     * Same extras as the search carousel, with the account's navigation key under the same key.
     */
    fun openAccountTransactionsCarousel(activity: Activity, transactionId: Int, alreadyLoadedCount : Int, totalCount: Int, source: SavedStateParcel) {
        activity.startActivity(
            Intent(activity, AccountTransactionsCarouselActivity::class.java).apply {
                putExtra("EXTRA_TRANSACTION_ID", transactionId)
                putExtra("EXTRA_TRANSACTION_TOTAL_COUNT", totalCount)
                putExtra("EXTRA_TRANSACTION_ALREADY_LOADED_COUNT", alreadyLoadedCount)
                putExtra("EXTRA_CAROUSEL_SOURCE", source)
            }
        )
        // Applied after startActivity, as in the search carousel, so both carousels open with the
        // same neutral animation.
        val transition = TransitionAnimations.neutral
        activity.overridePendingTransition(transition, transition)
    }

    /**
     * Each of the detail openers below sends one input object under its own key. The target must
     * read it back with that key and the matching type.
     */
    fun openCardDetails(activity: Activity, cardInput: CardInput) {
        val intent =
            Intent(activity, CardDetailsActivity::class.java)
                .apply {
                    putExtra("EXTRA_CARD_INPUT", cardInput)
                }
        activity.startActivity(intent)
    }

    fun openTransactionDetail(activity: Activity, transactionDetailOperationInput: TransactionDetailKey) {
        val intent =
            Intent(activity, TransactionDetailOperationActivity::class.java)
                .apply {
                    putExtra("EXTRA_TRANSACTION_DETAIL", transactionDetailOperationInput)
                }
        activity.startActivity(intent)
    }

    fun openLoanDetails(activity: Activity, loanInput: LoanInput) {
        val intent =
            Intent(activity, LoanDetailsActivity::class.java)
                .apply {
                    putExtra("EXTRA_LOAN_INPUT", loanInput)
                }
        activity.startActivity(intent)
    }

    fun openGlobalCardPayment(activity: Activity, globalCardPaymentInput: GlobalCardPaymentInput) {
        val intent =
            Intent(activity, GlobalCardPaymentActivity::class.java)
                .apply {
                    putExtra("EXTRA_GLOBAL_CARD_PAYMENT_INPUT", globalCardPaymentInput)
                }
        activity.startActivity(intent)
    }

    fun openGlobalCardRemittance(activity: Activity, globalCardRemittanceInput: GlobalCardRemittanceInput) {
        val intent =
            Intent(activity, GlobalCardRemittanceActivity::class.java)
                .apply {
                    putExtra("EXTRA_GLOBAL_CARD_REMITTANCE_INPUT", globalCardRemittanceInput)
                }
        activity.startActivity(intent)
    }

    fun openCardIncurDetail(activity: Activity, cardIncurInput: CardIncurInput) {
        val intent =
            Intent(activity, CardIncurDetailActivity::class.java)
                .apply {
                    putExtra("EXTRA_CARD_INCUR_INPUT", cardIncurInput)
                }
        activity.startActivity(intent)
    }

    /**
     * Uses the same EXTRA_TRANSACTION_ID key and Int type as the categorization modal and the
     * carousels.
     */
    fun openCommentEdition(activity: Activity, transactionId: Int) {
        val intent =
            Intent(activity, CommentEditionActivity::class.java)
                .apply {
                    putExtra("EXTRA_TRANSACTION_ID", transactionId)
                }
        activity.startActivity(intent)
    }

    /**
     * setResult must come before finish for the result to reach the caller. When shouldSetResult
     * is false, the caller receives Android's default RESULT_CANCELED.
     */
    fun finishWithResult(activity: Activity, shouldSetResult: Boolean) {
        if (shouldSetResult) {
            activity.setResult(Activity.RESULT_OK)
        }
        activity.finish()
    }
}
