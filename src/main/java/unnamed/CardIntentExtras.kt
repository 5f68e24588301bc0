/*
 * Reads typed values from an Android Intent's extras for card screens, with each accessor tied to
 * one fixed key, and also exposes fixed request codes and a success/failure result code. Optional
 * accessors fall back to a default (0, false, empty string or null) when the extra is absent.
 * Required accessors throw IllegalStateException through checkNotNull or an elvis throw, so a
 * screen launched without them fails on the first read. Nothing is cached, and every call reads
 * the intent again.
 */
package unnamed

import android.content.Intent

object CardIntentExtras {

    /**
     * Getters returning constants; the three codes (66, 22, 55) are distinct, so results for each
     * request can be told apart.
     */
    val requestCodeSecond: Int
        get() = 66
    val requestCodeDefault: Int
        get() = 22
    val requestCodeThird: Int
        get() = 55

    /**
     * A missing extra yields 0, which cannot be told apart from an explicit zero amount.
     */
    fun getPaymentAmount(intent: Intent): Int = intent.getIntExtra("CARD_INTENT_ARG_PAYMENT_AMOUNT", 0)

    /**
     * When the extra is absent this returns an empty string, not null.
     */
    fun getPermanentCode(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_PERMANENT_CODE") ?: ""

    fun getWithdrawalAmount(intent: Intent): Int = intent.getIntExtra("CARD_INTENT_ARG_WITHDRAWAL_AMOUNT", 0)

    /**
     * Required: checkNotNull throws IllegalStateException with this message when the extra is
     * missing.
     */
    fun getVisaPromoBenefitsId(intent: Intent): String =
            checkNotNull(intent.getStringExtra("CARD_INTENT_VISA_PROMO_BENEFITS_ID")) { "Visa Promo Benefits ID not specified!" }

    fun isVisaPromoProspect(intent: Intent): Boolean =
            intent.getBooleanExtra("CARD_INTENT_VISA_PROMO_BENEFITS_IS_PROSPECT", false)

    fun isVisaPromoUpgradeEnabled(intent: Intent): Boolean =
            intent.getBooleanExtra("CARD_INTENT_VISA_PROMO_BENEFITS_UPGRADE_ENABLED", false)

    fun getVisaPromoCardVisualCode(intent: Intent): String =
            checkNotNull(intent.getStringExtra("CARD_INTENT_VISA_PROMO_CARD_VISUAL_CODE")) { "Visa Promo Visual card not specified!" }

    fun getPermanentDerogatoryThresholds(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_ARG_PERMANENT_DEROGATORY_THRESHOLDS", false)

    fun isSecurPassEnrolledOnValidation(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_ARG_CARD_SECUR_PASS_IS_ENROLLED_ON_VALIDATION", false)

    fun isSecurPassActive(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_ARG_IS_SECUR_PASS_ACTIVE", false)

    fun getEntryPoint(intent: Intent): String =
            checkNotNull(intent.getStringExtra("CARD_INTENT_ARG_ENTRY_POINT")) { "Entry point was not specified!" }

    /**
     * Success maps to 10 and failure to 11; neither clashes with Activity.RESULT_OK (-1) or
     * RESULT_CANCELED (0).
     */
    fun getResultCode(success: Boolean): Int = if (success) 10 else 11

    /**
     * Reads the raw extra and uses a safe cast, so both a missing extra and a value of another
     * type give null.
     */
    fun getFraudEntity(intent: Intent): CardEntity3? =
            intent.extras?.get("CARD_INTENT_FRAUD_ENTITY") as? CardEntity3

    fun getCardFeatureCode(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_CARD_FEATURE_CODE")
            ?: throw IllegalStateException("Card feature code was not specified!")

    fun getCardFeatureActive(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_ARG_CARD_FEATURE_IS_ACTIVE", false)

    fun getDigitalSecretCode(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_ARG_DIGITAL_SECRET_CODE", false)

    fun getCardId(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_CARD_ID")
            ?: throw IllegalStateException("Card identifier was not specified!")

    /**
     * Uses the same key as getCardId but returns null instead of throwing when the id is absent.
     */
    fun getNullableCardId(intent: Intent): String? = intent.getStringExtra("CARD_INTENT_ARG_CARD_ID")

    fun isCompanion(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_IS_COMPANION", false)

    fun isExtended(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_IS_EXTENDED", false)

    fun isInAlert(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_IS_IN_ALERT", false)

    fun getLimited(intent: Intent): Boolean = intent.getBooleanExtra("CARD_INTENT_IS_LIMITED", false)

    fun getCardCode(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_CARD_CODE")
            ?: throw IllegalStateException("Card code was not specified!")

    fun getCardTitle(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_CARD_TITLE")
            ?: throw IllegalStateException("Card title was not specified!")

    /**
     * A missing extra passes 0 to BenefitCategory.fromValue, which decides what that maps to.
     */
    fun getExtraType(intent: Intent): BenefitCategory = BenefitCategory.fromValue(intent.getIntExtra("CARD_INTENT_ARG_EXTRA_TYPE", 0))

    fun getForceNavBar(intent: Intent): Boolean = intent.getBooleanExtra("FORCE_NAV_BAR", false)

    fun getInsuranceDetails(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_INSURANCE_DETAILS")
            ?: throw IllegalStateException("Card title was not specified!")

    fun isDoubtRemovalOnError(intent: Intent): Boolean =
            intent.getBooleanExtra("CARD_INTENT_DOUBT_REMOVAL_ON_ERROR", false)

    fun isBlockingFromDoubtRemoval(intent: Intent): Boolean =
            intent.getBooleanExtra("CARD_INTENT_BLOCKING_FROM_DOUBT_REMOVAL", false)

    /**
     * Unlike the other flags, this defaults to true, so an intent without this extra counts as
     * coming from the menu.
     */
    fun isFromMenu(intent: Intent): Boolean = intent.getBooleanExtra("IS_FROM_MENU", true)

    fun getInvalidateNeeded(intent: Intent): Boolean = intent.getBooleanExtra("IS_INVALIDATE_NEEDED", false)

    fun getSectionKey(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_SECTION_KEY")
            ?: throw IllegalStateException("Section key was not specified!")

    /**
     * Returns the raw string without parsing it as a date; empty when absent.
     */
    fun getSecurPassActivationDate(intent: Intent): String = intent.getStringExtra("CARD_INTENT_ARG_CARD_SECUR_PASS_ACTIVATION_DATE") ?: ""
}
