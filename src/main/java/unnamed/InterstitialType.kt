package unnamed

enum class InterstitialType(private val paramKey: String, val notificationType: InterstitialType2) : Titled {
    INTERSTITIALS("Interstitial/Interstitials", InterstitialType2.INTERSTITIALS_TYPE),
    CREATE_EMAIL_INTERSTITIAL("Interstitial/InquireEmail", InterstitialType2.INTERSTITIAL_CODE_CREATE_EMAIL),
    CREATE_EMAIL_PRO_INTERSTITIAL("Interstitial/RenseignerEmailPro", InterstitialType2.INTERSTITIAL_CODE_CREATE_EMAIL_PRO),
    UPDATE_EMAIL_PRO_INTERSTITIAL("Interstitial/ConfirmerEmailPro", InterstitialType2.INTERSTITIAL_CODE_UPDATE_EMAIL_PRO),
    UPDATE_EMAIL_INTERSTITIAL("Interstitial/ConfirmEmail", InterstitialType2.INTERSTITIAL_CODE_UPDATE_EMAIL),
    CREATE_MOBILE_INTERSTITIAL("Interstitial/InquireMobile", InterstitialType2.INTERSTITIAL_CODE_CREATE_MOBILE),
    UPDATE_MOBILE_INTERSTITIAL("Interstitial/ConfirmMobile", InterstitialType2.INTERSTITIAL_CODE_UPDATE_MOBILE),
    RESIDENCY_TAX_INTERSTITIAL("Interstitial/ConfirmTaxResidence", InterstitialType2.RESIDENCY_TAX_INTERSTITIAL_TYPE),
    NOTICE_TAX_INTERSTITIAL("Interstitial/CollectTaxNotice", InterstitialType2.TAX_NOTICE_INTERSTITIAL_TYPE),
    RESIDENCY_TAX_INTERSTITIAL_MINOR("Interstitial/ConfirmChildTaxResidence", InterstitialType2.RESIDENCY_TAX_MINOR_INTERSTITIAL_TYPE),
    LEP_INTERSTITIAL("Interstitial/Lep", InterstitialType2.LEP_INTERSTITIAL_TYPE),
    CONSENT_RGPD_INTERSTITIAL("Interstitial/ConsentementRgpd", InterstitialType2.CONSENT_RGPD_PAYMENT_INTERSTITIAL_TYPE),
    CONSENT_RGPD_RECEIPTS_INTERSTITIAL("Interstitial/ConsentementJustificatif", InterstitialType2.CONSENT_RGPD_RECEIPTS_INTERSTITIAL_TYPE),
    REVIEW_INTERSTITIAL("Interstitial/RevueCC", InterstitialType2.REVIEW_INTERSTITIAL_TYPE),
    REVIEW_TARGET_INTERSTITIAL("Interstitial/RevueCCCible", InterstitialType2.REVIEW_TARGET_INTERSTITIAL_TYPE),
    REVIEW_TARGET_EI_INTERSTITIAL("Interstitial/RevueCCEI", InterstitialType2.REVIEW_EI_INTERSTITIAL_TYPE),
    OPT_IN_INTERSTITIAL("Interstitial/ComCommerciale", InterstitialType2.OPT_IN_INTERSTITIAL_TYPE),
    CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL("Interstitial/CgCeNetRemediation", InterstitialType2.CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL_TYPE),
    AGSLE_INTERSTITIAL("Interstitial/VoteAGSLE", InterstitialType2.AGSLE_INTERSTITIAL_TYPE),
    STUDENT_INTERSTITIAL("Interstitial/HealthStudent", InterstitialType2.STUDENT_INTERSTITIAL_TYPE),
    PUBLIC_FUNCTION("Interstitial/PublicFunction", InterstitialType2.PUBLIC_FUNCTION_INTERSTITIAL_TYPE),
    ;

    /**
     * The title is the parameter key, such as "Interstitial/Lep".
     */
    override val title: String
        get() = paramKey

    companion object {
        /**
         * Throws NoSuchElementException when no entry carries the given notification type.
         */
        fun findByNotificationType(type: InterstitialType2): InterstitialType = values().first { it.notificationType == type }
    }
}
