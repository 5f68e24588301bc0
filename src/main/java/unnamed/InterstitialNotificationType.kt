/*
 * Maps interstitial codes received as strings to enum entries; fromType returns the first entry
 * whose type equals the given string, or DEFAULT when none matches.
 */
package unnamed

enum class InterstitialNotificationType(val type: String) {
    DEFAULT(""),
    INTERSTITIALS_TYPE("interstitials"),
    CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL_TYPE("cgCENET"),
    AGSLE_INTERSTITIAL_TYPE("voteAGSLE"),
    LEP_INTERSTITIAL_TYPE("justifierLEP"),
    OPT_IN_INTERSTITIAL_TYPE("comCommerciale"),
    RESIDENCY_TAX_INTERSTITIAL_TYPE("confirmerResidenceFiscale"),
    RESIDENCY_TAX_MINOR_INTERSTITIAL_TYPE("confirmerResidenceFiscaleMineur"),
    TAX_NOTICE_INTERSTITIAL_TYPE("collecterAvisImposition"),
    INTERSTITIAL_CODE_UPDATE_EMAIL("confirmerEmail"),
    INTERSTITIAL_CODE_CREATE_EMAIL("renseignerEmail"),
    INTERSTITIAL_CODE_CREATE_EMAIL_PRO("renseignerEmailPro"),
    INTERSTITIAL_CODE_UPDATE_EMAIL_PRO("confirmerEmailPro"),
    INTERSTITIAL_CODE_UPDATE_MOBILE("confirmerMobile"),
    INTERSTITIAL_CODE_CREATE_MOBILE("renseignerMobile"),
    REVIEW_INTERSTITIAL_TYPE("revueCC"),
    REVIEW_EI_INTERSTITIAL_TYPE("revueCCEI"),
    REVIEW_TARGET_INTERSTITIAL_TYPE("revueCCCible"),
    CONSENT_RGPD_PAYMENT_INTERSTITIAL_TYPE("RGPDPaiement"),
    CONSENT_RGPD_RECEIPTS_INTERSTITIAL_TYPE("consentementJustificatif"),
    STUDENT_INTERSTITIAL_TYPE("etudiantsSante"),
    PUBLIC_FUNCTION_INTERSTITIAL_TYPE("fonctionPublique");
    companion object {
        /**
         * Matching is exact and case-sensitive. Null matches no entry because every type is
         * non-null, so it returns DEFAULT, and an empty string matches DEFAULT itself. Example:
         * "confirmerEmail" yields INTERSTITIAL_CODE_UPDATE_EMAIL, while "ConfirmerEmail" yields
         * DEFAULT.
         */
        fun fromType(type: String?): InterstitialNotificationType {
            return values().firstOrNull {
                it.type == type
            } ?: DEFAULT
        }
    }
}
