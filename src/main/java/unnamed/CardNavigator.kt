/*
 * Collects the routes into the card screens in one stateless object. Most public methods build an
 * explicit Intent for one target activity and pack their arguments as string-keyed extras. They
 * then start it in one of three ways: plain startActivity, the startModalActivity or
 * startModalActivityForResult extensions with Intent flags, or an ActivityResultLauncher passed in
 * by the caller so the result reaches that caller's callback. The extra keys are literal strings
 * that the target screens must read under exactly the same names, so renaming one on either side
 * drops the value without any error. Two private helpers share intent building for the Visa
 * benefits and card blocking entry points.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import fr.lantabex.pulsar.cards.ui.blocking.CardBlockingActivity
import fr.lantabex.pulsar.cards.ui.digitalcard.CardActivationActivity
import fr.lantabex.pulsar.cards.ui.digitalcard.DigitalCardDisplayActivity
import fr.lantabex.pulsar.cards.ui.digitalcard.eula.CardEulaActivity
import fr.lantabex.pulsar.cards.ui.faq.CardFaqActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.confirmation.CardFraudAlertConfirmationActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.decisionsent.CardFraudDecisionAlreadySentActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.doubtremoval.CardDoubtRemovalActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.info.CardFraudAlertInfoActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.list.CardFraudAlertListActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.operationsdetails.CardFraudAlertOperationsDetailsActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.phishingprevention.CardPhishingPreventionActivity
import fr.lantabex.pulsar.cards.ui.fraudalert.signal.CardFraudSignalActivity
import fr.lantabex.pulsar.cards.ui.insurance.CardExtraActivity
import fr.lantabex.pulsar.cards.ui.insurance.CardExtraDetailsActivity
import fr.lantabex.pulsar.cards.ui.manage.CardManageActivity
import fr.lantabex.pulsar.cards.ui.manage.error.featurenotallowed.CardFeatureNotAllowedActivity
import fr.lantabex.pulsar.cards.ui.manage.list.CardManageListActivity
import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsModificationParameters
import fr.lantabex.pulsar.cards.ui.paymentmethod.CardPaymentMethodActivity
import fr.lantabex.pulsar.cards.ui.secretinformation.secretcode.CardSecretCodeActivity
import fr.lantabex.pulsar.cards.ui.thresholds.balance.ThresholdsBalanceActivity
import fr.lantabex.pulsar.cards.ui.thresholds.details.ThresholdsDetailsActivity
import fr.lantabex.pulsar.cards.ui.thresholds.increase.ThresholdsIncreaseActivity
import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.ThresholdsParentChildOfferActivity
import fr.lantabex.pulsar.cards.ui.thresholds.parentchild.modification.ThresholdsModificationActivity
import fr.lantabex.pulsar.cards.ui.visabenefits.CardVisaBenefitsActivity

/**
 * Holds no fields, so its methods can be called from any card screen in any order, and each call
 * builds a fresh Intent.
 */
object CardNavigator {

    /** Leaves the current card screen. */
    fun close(activity: Activity) = activity.finish()

    /** Shows the generic error on the card screen hosting the flow. */
    fun openError(activity: Activity) {
        (activity as? BaseActivity)?.showError()
    }

    /**
     * Shared by launchVisaBenefits and showVisaBenefits so both start CardVisaBenefitsActivity
     * with the same four extras; the receiver activity serves as the Intent's context.
     */
    private fun Activity.visaBenefitsIntent(
        benefitId: String,
        cardVisualCode: String,
        canUpgrade: Boolean,
        isProspect: Boolean,
    ): Intent {
        return Intent(
            this,
            CardVisaBenefitsActivity::class.java,
        ).apply {
            putExtra("CARD_INTENT_VISA_PROMO_BENEFITS_ID", benefitId)
            putExtra("CARD_INTENT_VISA_PROMO_CARD_VISUAL_CODE", cardVisualCode)
            putExtra("CARD_INTENT_VISA_PROMO_BENEFITS_UPGRADE_ENABLED", canUpgrade)
            putExtra("CARD_INTENT_VISA_PROMO_BENEFITS_IS_PROSPECT", isProspect)
        }
    }

    /**
     * Used by startBlockingActive and startBlockingBlocked, which differ only in the entryPoint
     * string. requireContext throws IllegalStateException when the fragment is not attached, so
     * call this only while the fragment is added.
     */
    private fun Fragment.startBlocking(
        cardId: String,
        entryPoint: String,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        val intent = Intent(requireContext(), CardBlockingActivity::class.java).apply {
            putExtra("CARD_INTENT_ARG_CARD_ID", cardId)
            putExtra("CARD_INTENT_ARG_ENTRY_POINT", entryPoint)
        }
        // Launching through the caller's launcher instead of startActivity delivers
        // CardBlockingActivity's result to the callback registered with that launcher.
        resultLauncher.launch(intent)
    }

    /**
     * Card Extra
     */
    fun openExtra(activity: Activity, extraType: BenefitCategory, cardCode: String, cardTitle: String) {
        val intent = Intent(
            activity,
            CardExtraActivity::class.java
        ).apply {
            // The card code and title share their key names with openExtraDetails and other entry
            // points, so one key string must keep the same meaning across screens.
            putExtra("CARD_INTENT_ARG_CARD_CODE", cardCode)
            putExtra("CARD_INTENT_ARG_CARD_TITLE", cardTitle)
            // Sends extraType.value, not the BenefitCategory object itself, so the extra holds
            // whatever type that property has.
            putExtra("CARD_INTENT_ARG_EXTRA_TYPE", extraType.value)
        }
        // A null options bundle makes this the same as startActivity(intent); no flags are set, so
        // the screen is pushed onto the current task.
        activity.startActivity(intent, null)
    }

    fun openExtraDetails(activity: Activity, cardTitle: String, details: String) {
        val intent = Intent(
            activity,
            CardExtraDetailsActivity::class.java
        ).apply {
            putExtra("CARD_INTENT_ARG_CARD_TITLE", cardTitle)
            putExtra("CARD_INTENT_ARG_INSURANCE_DETAILS", details)
        }
        // Unlike openExtra, this route goes through startModalActivity with
        // FLAG_ACTIVITY_CLEAR_TOP and no options bundle.
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    /**
     * Card blocking active
     * Card blocking blocked
     */
    fun startBlockingActive(
        fragment: Fragment,
        cardId: String,
        launcher: ActivityResultLauncher<Intent>
    ) = fragment.startBlocking(
        cardId,
        "CARD_INTENT_PARAM_BLOCKING_ACTIVE_CARD",
        launcher
    )

    /**
     * Identical to startBlockingActive except for the entry-point value, which is the only extra
     * that separates the two paths.
     */
    fun startBlockingBlocked(
        fragment: Fragment,
        cardId: String,
        launcher: ActivityResultLauncher<Intent>
    ) = fragment.startBlocking(
        cardId,
        "CARD_INTENT_PARAM_BLOCKING_BLOCKED_CARD",
        launcher
    )

    /**
     * Card blocking From Doubt Removal
     */
    fun openBlockingFromDoubtRemoval(activity: Activity, cardId: String) {
        // The application context is used only to name the component in the Intent; the launch
        // itself still goes through activity.startActivity.
        val intent = Intent(
            activity.applicationContext,
            CardBlockingActivity::class.java
        ).apply {
            putExtra("CARD_INTENT_ARG_CARD_ID", cardId)
            // Reuses the active-card entry point; the extra boolean below is what separates this
            // path from startBlockingActive.
            putExtra(
                "CARD_INTENT_ARG_ENTRY_POINT",
                "CARD_INTENT_PARAM_BLOCKING_ACTIVE_CARD"
            )
            putExtra("CARD_INTENT_BLOCKING_FROM_DOUBT_REMOVAL", true)
            // flags is assigned rather than or-ed, so FLAG_ACTIVITY_NEW_TASK is the only flag on
            // this intent.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Started without a launcher, so unlike the fragment entry points no result comes back to
        // the caller.
        activity.startActivity(intent)
    }

    /**
     * Card Digital Activation
     */
    fun openDigitalCardActivation(activity: Activity, isInProgress: Boolean) {
        // The same bundle is used twice: as the intent's extras and as the third argument to
        // startModalActivity.
        val options = bundleOf("DIGITAL_CARD_ACTIVATION_IN_PROGRESS" to isInProgress)
        val intent = Intent(
            activity,
            CardActivationActivity::class.java
        ).apply {
            putExtras(options)
        }
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, options)
    }

    /**
     * Card Manage
     */
    fun openManage(activity: Activity, cardId: String, forceNavigationBar: Boolean) {
        val intent = Intent(
            activity,
            CardManageActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            // IS_FROM_MENU is always false on this route; only the card id and the navigation-bar
            // choice vary with the arguments.
            putExtras(
                bundleOf(
                    "CARD_INTENT_ARG_CARD_ID" to cardId,
                    "IS_FROM_MENU" to false,
                    "FORCE_NAV_BAR" to forceNavigationBar
                )
            )
        }
        activity.startActivity(intent, null)
        // overridePendingTransition only applies when called right after startActivity; the same
        // animation resource is passed as both enter and exit animation.
        val transition = TransitionAnimations.screenTransition
        activity.overridePendingTransition(transition, transition)
    }

    /**
     * Card InFo Detail
     */
    fun openInfoDetail(activity: Activity, isInAlert: Boolean, isLimited: Boolean, isExtended: Boolean) {
        val intent = Intent(
            activity,
            CardFraudAlertInfoActivity::class.java
        ).apply {
            // The three booleans are stored as boolean extras, so a receiver using getBooleanExtra
            // gets its own default for any key that is missing.
            putExtra("CARD_INTENT_IS_IN_ALERT", isInAlert)
            putExtra("CARD_INTENT_IS_LIMITED", isLimited)
            putExtra("CARD_INTENT_IS_EXTENDED", isExtended)
        }
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    /**
     * Card Manage List
     */
    fun openManageList(activity: Activity, forceNavigationBar: Boolean) {
        val intent = Intent(
            activity,
            CardManageListActivity::class.java
        ).apply {
            // The forceNavigationBar parameter goes under EXTRA_NAVIGATION_SHOW_HOME here, whereas
            // openManage stores its parameter of the same name under FORCE_NAV_BAR.
            putExtra("EXTRA_NAVIGATION_SHOW_HOME", forceNavigationBar)
        }
        activity.startActivity(intent, null)
        val transition = TransitionAnimations.screenTransition
        activity.overridePendingTransition(transition, transition)
    }

    /**
     * Card Invalidate
     */
    fun openManageInvalidate(activity: Activity, needInvalidate: Boolean = false) {
        val intent = Intent(
            activity,
            CardManageActivity::class.java
        ).apply {
            putExtra("IS_INVALIDATE_NEEDED", needInvalidate)
            // NEW_TASK together with CLEAR_TASK empties the target task before CardManageActivity
            // starts, so it becomes the task's root and Back from it leaves the task; CLEAR_TASK
            // has no effect without NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent, null)
    }

    /**
     * Card payment method param intent
     */
    fun openPaymentMethod(activity: Activity) {
        // Carries no extras, so the target screen gets no card id from this route.
        val intent = Intent(
            activity,
            CardPaymentMethodActivity::class.java
        )
        activity.startActivity(intent, null)
    }

    /**
     * Card BenefitsActivity
     */
    fun launchVisaBenefits(
        launcher: ActivityResultLauncher<Intent>,
        activity: Activity,
        benefitId: String,
        cardVisualCode: String,
        canUpgradeAccount: Boolean,
        isProspect: Boolean
    ) {
        // The result returns to the launcher's callback; showVisaBenefits starts the same intent
        // with no result path.
        launcher.launch(
            activity.visaBenefitsIntent(
                benefitId,
                cardVisualCode,
                canUpgradeAccount,
                isProspect,
            )
        )
    }

    fun showVisaBenefits(
        activity: Activity,
        benefitId: String,
        cardVisualCode: String,
        canUpgradeAccount: Boolean,
        isProspect: Boolean
    ) {
        // Called without the options argument and with FLAG_ACTIVITY_NEW_TASK instead of the
        // CLEAR_TOP flag that most modal routes here use.
        activity.startModalActivity(
            activity.visaBenefitsIntent(
                benefitId,
                cardVisualCode,
                canUpgradeAccount,
                isProspect,
            ),
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }

    /**
     * Card Fraud Decision Already Sent
     */
    fun openFraudDecisionAlreadySent(activity: Activity) {
        val intent = Intent(
            activity,
            CardFraudDecisionAlreadySentActivity::class.java
        ).apply {
            // Same flag set as openManageInvalidate, so the existing task is cleared and this
            // screen becomes its root.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent, null)
    }

    /**
     * Digital Card Display
     */
    fun openDigitalCardDisplay(activity: Activity) {
        activity.startModalActivity(
            Intent(activity, DigitalCardDisplayActivity::class.java),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null
        )
    }

    /**
     * Card Eula
     */
    fun openEula(activity: Activity) {
        val intent = Intent(activity, CardEulaActivity::class.java)
        activity.startActivity(intent, null)
    }

    /**
     * Card Faq
     */
    fun openFaq(activity: Activity, sectionKey: String = SettingsSection2.SECRET_CODE.sectionKey) {
        val intent = Intent(activity, CardFaqActivity::class.java).apply {
            putExtra("CARD_INTENT_ARG_SECTION_KEY", sectionKey)
        }
        activity.startActivity(intent, null)
    }

    /**
     * Card Feature Not Allowed
     */
    fun openFeatureNotAllowed(activity: Activity, functionCode: String, isFeatureActive: Boolean) {
        // Like openDigitalCardActivation, the bundle serves both as intent extras and as the
        // options argument.
        val options = bundleOf(
            "CARD_INTENT_ARG_CARD_FEATURE_CODE" to functionCode,
            "CARD_INTENT_ARG_CARD_FEATURE_IS_ACTIVE" to isFeatureActive
        )
        val intent = Intent(
            activity,
            CardFeatureNotAllowedActivity::class.java
        ).apply {
            putExtras(options)
        }
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, options)
    }


    /**
     * Card Fraud Alert Confirmation
     */
    fun openFraudAlertConfirmation(activity: Activity) {
        val intent = Intent(activity, CardFraudAlertConfirmationActivity::class.java)
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
        // The caller is finished right after the launch, which removes it from the back stack, so
        // Back from the confirmation screen does not return to it.
        activity.finish()
    }

    /**
     * Card Fraud Alert List
     */
    fun openFraudAlertList(activity: Activity, cardId: String? = null) {
        val intent = Intent(
            activity,
            CardFraudAlertListActivity::class.java
        ).apply {
            // When cardId is null the key is left out entirely rather than stored as null, so the
            // target sees no card id at all.
            cardId?.let {
                putExtra("CARD_INTENT_ARG_CARD_ID", it)
            }
        }
        activity.startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    /**
     * Card Fraud Alert Operation Details
     */
    fun openFraudAlertOperationsDetails(activity: Activity) {
        activity.startModalActivity(
            Intent(activity, CardFraudAlertOperationsDetailsActivity::class.java),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null
        )
    }

    /**
     * Card Doubt Removal
     */
    fun openDoubtRemoval(activity: Activity, fraudEntity: CardEntity3?) {
        // bundleOf stores a null fraudEntity under its key, so the key is present even when the
        // value is null. For a non-null value, bundleOf throws IllegalArgumentException unless
        // CardEntity3 is a type that Bundle can hold, such as Parcelable or Serializable.
        val options = bundleOf(
            "CARD_INTENT_DOUBT_REMOVAL_ON_ERROR" to true,
            "CARD_INTENT_FRAUD_ENTITY" to fraudEntity
        )
        val intent = Intent(
            activity,
            CardDoubtRemovalActivity::class.java
        ).apply {
            putExtras(options)
        }
        // NEW_TASK with CLEAR_TASK clears the target task, so the doubt-removal screen starts as
        // its root.
        activity.startModalActivity(
            intent,
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            options
        )
    }

    /**
     * Card Fraud Signal
     */
    fun openFraudSignal(activity: Activity) {
        activity.startActivity(Intent(activity, CardFraudSignalActivity::class.java), null)
    }

    /**
     * Card Phishing Prevention
     */
    fun openPhishingPrevention(activity: Activity) {
        activity.startActivity(Intent(activity, CardPhishingPreventionActivity::class.java), null)
    }

    /**
     * Card Secret Code
     */
    fun openSecretCode(activity: Activity, cardId: String, digitalSecretCode: Boolean) {
        val intent = Intent(
            activity,
            CardSecretCodeActivity::class.java
        ).apply {
            putExtra("CARD_INTENT_ARG_CARD_ID", cardId)
            // digitalSecretCode goes alongside the card id; both keys must match what
            // CardSecretCodeActivity reads.
            putExtra("CARD_INTENT_ARG_DIGITAL_SECRET_CODE", digitalSecretCode)
        }
        activity.startActivity(intent, null)
    }

    /**
     * Card Threshold balance
     */
    fun openBalanceThresholds(activity: Activity, cardId: String, isCompanionCard: Boolean) {
        val intent = Intent(
            activity,
            ThresholdsBalanceActivity::class.java
        ).apply {
            putExtra("CARD_INTENT_ARG_CARD_ID", cardId)
            // The companion flag uses the same key here, in openDetailsThresholds, in both
            // threshold-change routes and in openParentChildOffer.
            putExtra("CARD_INTENT_IS_COMPANION", isCompanionCard)
        }
        activity.startActivity(intent, null)
    }

    /**
     * Card Threshold details
     */
    fun openDetailsThresholds(
        activity: Activity,
        cardId: String,
        finish: Boolean,
        isCompanionCard: Boolean
    ) {
        val intent = Intent(
            activity,
            ThresholdsDetailsActivity::class.java
        ).apply {
            putExtra("CARD_INTENT_ARG_CARD_ID", cardId)
            putExtra("CARD_INTENT_IS_COMPANION", isCompanionCard)
        }
        activity.startActivity(intent, null)
        // finish runs only after startActivity, so the caller is removed only once the new screen
        // has been requested; with finish true, Back from the details screen skips the caller.
        if (finish) {
            activity.finish()
        }
    }

    fun openThresholdsIncrease(
        activity: Activity,
        parameters: ThresholdsModificationParameters,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        // These extras differ from openThresholdsModification only in the fifth entry, the
        // SecurPass status here against the derogatory-threshold flag there. Each value goes
        // through bundleOf, which throws IllegalArgumentException for a type that Bundle cannot
        // hold.
        val options =
            bundleOf(
                "CARD_INTENT_ARG_CARD_ID" to parameters.cardId,
                "CARD_INTENT_ARG_PERMANENT_CODE" to parameters.permanentCode,
                "CARD_INTENT_ARG_PAYMENT_AMOUNT" to parameters.paymentAmount,
                "CARD_INTENT_ARG_WITHDRAWAL_AMOUNT" to parameters.withdrawalAmount,
                "CARD_INTENT_ARG_IS_SECUR_PASS_ACTIVE" to parameters.isSecurPassDeviceStatusActive,
                "CARD_INTENT_IS_COMPANION" to parameters.isCompanionCard
            )
        val intent = Intent(
            activity,
            ThresholdsIncreaseActivity::class.java
        ).apply {
            putExtras(options)
        }
        // The caller's launcher is passed along, so the outcome of the increase screen returns to
        // the callback registered with it.
        activity.startModalActivityForResult(intent, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, options)
    }

    fun openThresholdsModification(
        activity: Activity,
        parameters: ThresholdsModificationParameters,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        val options =
            bundleOf(
                "CARD_INTENT_ARG_CARD_ID" to parameters.cardId,
                "CARD_INTENT_ARG_PERMANENT_CODE" to parameters.permanentCode,
                "CARD_INTENT_ARG_PAYMENT_AMOUNT" to parameters.paymentAmount,
                "CARD_INTENT_ARG_WITHDRAWAL_AMOUNT" to parameters.withdrawalAmount,
                "CARD_INTENT_ARG_PERMANENT_DEROGATORY_THRESHOLDS" to parameters.isCurrentLimitHasDerogatoryThreshold,
                "CARD_INTENT_IS_COMPANION" to parameters.isCompanionCard
            )
        val intent = Intent(
            activity,
            ThresholdsModificationActivity::class.java
        ).apply {
            putExtras(options)
        }
        // Same launch as openThresholdsIncrease: CLEAR_TOP, the bundle as both extras and options,
        // and the result sent to the caller's launcher.
        activity.startModalActivityForResult(intent, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, options)
    }

    fun openParentChildOffer(
        fragment: Fragment,
        cardId: String,
        isCompanionCard: Boolean
    ) {
        // requireContext, and fragment.startActivity below, both throw IllegalStateException when
        // the fragment is not attached, so call this only while the fragment is added.
        val intent = Intent(
            fragment.requireContext(),
            ThresholdsParentChildOfferActivity::class.java
        ).apply {
            putExtra("CARD_INTENT_ARG_CARD_ID", cardId)
            putExtra("CARD_INTENT_IS_COMPANION", isCompanionCard)
        }
        // Started from the fragment with no launcher, so no result comes back from the
        // parent-child offer screen.
        fragment.startActivity(intent)
    }
}
