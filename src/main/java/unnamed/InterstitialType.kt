/*
 * Lists the interstitial screens, pairing each with a private parameter key under the
 * Interstitial/ prefix and a notification type. The key is exposed as the Titled title, so a
 * caller reading the title gets the raw key, not display text. findByNotificationType maps a
 * notification type back to its interstitial by scanning all constants.
 */
package unnamed

enum class InterstitialType(private val paramKey: String, val notificationType: InterstitialNotificationType) : Titled {
    /**
     * Each of the 21 constants carries a distinct notification type, so the reverse lookup has one
     * match per listed type; a duplicate would let the earlier constant shadow the later.
     */
    INTERSTITIALS("Interstitial/Interstitials", InterstitialNotificationType.INTERSTITIALS_TYPE),
    CREATE_EMAIL_INTERSTITIAL("Interstitial/InquireEmail", InterstitialNotificationType.INTERSTITIAL_CODE_CREATE_EMAIL),
    CREATE_EMAIL_PRO_INTERSTITIAL("Interstitial/RenseignerEmailPro", InterstitialNotificationType.INTERSTITIAL_CODE_CREATE_EMAIL_PRO),
    UPDATE_EMAIL_PRO_INTERSTITIAL("Interstitial/ConfirmerEmailPro", InterstitialNotificationType.INTERSTITIAL_CODE_UPDATE_EMAIL_PRO),
    UPDATE_EMAIL_INTERSTITIAL("Interstitial/ConfirmEmail", InterstitialNotificationType.INTERSTITIAL_CODE_UPDATE_EMAIL),
    CREATE_MOBILE_INTERSTITIAL("Interstitial/InquireMobile", InterstitialNotificationType.INTERSTITIAL_CODE_CREATE_MOBILE),
    UPDATE_MOBILE_INTERSTITIAL("Interstitial/ConfirmMobile", InterstitialNotificationType.INTERSTITIAL_CODE_UPDATE_MOBILE),
    RESIDENCY_TAX_INTERSTITIAL("Interstitial/ConfirmTaxResidence", InterstitialNotificationType.RESIDENCY_TAX_INTERSTITIAL_TYPE),
    NOTICE_TAX_INTERSTITIAL("Interstitial/CollectTaxNotice", InterstitialNotificationType.TAX_NOTICE_INTERSTITIAL_TYPE),
    RESIDENCY_TAX_INTERSTITIAL_MINOR("Interstitial/ConfirmChildTaxResidence", InterstitialNotificationType.RESIDENCY_TAX_MINOR_INTERSTITIAL_TYPE),
    LEP_INTERSTITIAL("Interstitial/Lep", InterstitialNotificationType.LEP_INTERSTITIAL_TYPE),
    CONSENT_RGPD_INTERSTITIAL("Interstitial/ConsentementRgpd", InterstitialNotificationType.CONSENT_RGPD_PAYMENT_INTERSTITIAL_TYPE),
    CONSENT_RGPD_RECEIPTS_INTERSTITIAL("Interstitial/ConsentementJustificatif", InterstitialNotificationType.CONSENT_RGPD_RECEIPTS_INTERSTITIAL_TYPE),
    REVIEW_INTERSTITIAL("Interstitial/RevueCC", InterstitialNotificationType.REVIEW_INTERSTITIAL_TYPE),
    REVIEW_TARGET_INTERSTITIAL("Interstitial/RevueCCCible", InterstitialNotificationType.REVIEW_TARGET_INTERSTITIAL_TYPE),
    REVIEW_TARGET_EI_INTERSTITIAL("Interstitial/RevueCCEI", InterstitialNotificationType.REVIEW_EI_INTERSTITIAL_TYPE),
    OPT_IN_INTERSTITIAL("Interstitial/ComCommerciale", InterstitialNotificationType.OPT_IN_INTERSTITIAL_TYPE),
    CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL("Interstitial/CgCeNetRemediation", InterstitialNotificationType.CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL_TYPE),
    AGSLE_INTERSTITIAL("Interstitial/VoteAGSLE", InterstitialNotificationType.AGSLE_INTERSTITIAL_TYPE),
    STUDENT_INTERSTITIAL("Interstitial/HealthStudent", InterstitialNotificationType.STUDENT_INTERSTITIAL_TYPE),
    PUBLIC_FUNCTION("Interstitial/PublicFunction", InterstitialNotificationType.PUBLIC_FUNCTION_INTERSTITIAL_TYPE),
    ;

    /**
     * Returns the key unchanged, e.g. CREATE_EMAIL_INTERSTITIAL gives "Interstitial/InquireEmail".
     */
    override val title: String
        get() = paramKey

    companion object {
        /**
         * Scans in declaration order and returns the first match; throws NoSuchElementException
         * when no constant carries the type. values() builds a new array on each call.
         */
        fun findByNotificationType(type: InterstitialNotificationType): InterstitialType = values().first { it.notificationType == type }
    }
}
