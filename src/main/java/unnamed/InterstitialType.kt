package unnamed

enum class InterstitialType(private val paramKey: String, val notificationType: NotificationType) : Titled {
    INTERSTITIALS("Interstitial/Interstitials", NotificationType.INTERSTITIALS_TYPE),
    CREATE_EMAIL_INTERSTITIAL("Interstitial/InquireEmail", NotificationType.INTERSTITIAL_CODE_CREATE_EMAIL),
    CREATE_EMAIL_PRO_INTERSTITIAL("Interstitial/RenseignerEmailPro", NotificationType.INTERSTITIAL_CODE_CREATE_EMAIL_PRO),
    UPDATE_EMAIL_PRO_INTERSTITIAL("Interstitial/ConfirmerEmailPro", NotificationType.INTERSTITIAL_CODE_UPDATE_EMAIL_PRO),
    UPDATE_EMAIL_INTERSTITIAL("Interstitial/ConfirmEmail", NotificationType.INTERSTITIAL_CODE_UPDATE_EMAIL),
    CREATE_MOBILE_INTERSTITIAL("Interstitial/InquireMobile", NotificationType.INTERSTITIAL_CODE_CREATE_MOBILE),
    UPDATE_MOBILE_INTERSTITIAL("Interstitial/ConfirmMobile", NotificationType.INTERSTITIAL_CODE_UPDATE_MOBILE),
    RESIDENCY_TAX_INTERSTITIAL("Interstitial/ConfirmTaxResidence", NotificationType.RESIDENCY_TAX_INTERSTITIAL_TYPE),
    NOTICE_TAX_INTERSTITIAL("Interstitial/CollectTaxNotice", NotificationType.TAX_NOTICE_INTERSTITIAL_TYPE),
    RESIDENCY_TAX_INTERSTITIAL_MINOR("Interstitial/ConfirmChildTaxResidence", NotificationType.RESIDENCY_TAX_MINOR_INTERSTITIAL_TYPE),
    LEP_INTERSTITIAL("Interstitial/Lep", NotificationType.LEP_INTERSTITIAL_TYPE),
    CONSENT_RGPD_INTERSTITIAL("Interstitial/ConsentementRgpd", NotificationType.CONSENT_RGPD_PAYMENT_INTERSTITIAL_TYPE),
    CONSENT_RGPD_RECEIPTS_INTERSTITIAL("Interstitial/ConsentementJustificatif", NotificationType.CONSENT_RGPD_RECEIPTS_INTERSTITIAL_TYPE),
    REVIEW_INTERSTITIAL("Interstitial/RevueCC", NotificationType.REVIEW_INTERSTITIAL_TYPE),
    REVIEW_TARGET_INTERSTITIAL("Interstitial/RevueCCCible", NotificationType.REVIEW_TARGET_INTERSTITIAL_TYPE),
    REVIEW_TARGET_EI_INTERSTITIAL("Interstitial/RevueCCEI", NotificationType.REVIEW_EI_INTERSTITIAL_TYPE),
    OPT_IN_INTERSTITIAL("Interstitial/ComCommerciale", NotificationType.OPT_IN_INTERSTITIAL_TYPE),
    CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL("Interstitial/CgCeNetRemediation", NotificationType.CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL_TYPE),
    AGSLE_INTERSTITIAL("Interstitial/VoteAGSLE", NotificationType.AGSLE_INTERSTITIAL_TYPE),
    STUDENT_INTERSTITIAL("Interstitial/HealthStudent", NotificationType.STUDENT_INTERSTITIAL_TYPE),
    PUBLIC_FUNCTION("Interstitial/PublicFunction", NotificationType.PUBLIC_FUNCTION_INTERSTITIAL_TYPE),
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
        fun findByNotificationType(type: NotificationType): InterstitialType = values().first { it.notificationType == type }
    }
}
