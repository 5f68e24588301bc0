/*
 * Declares the interstitial module's configuration. It is a feature map that lists each
 * InterstitialType with a default of false, wrapped in a ModuleConfiguration named "interstitial".
 * It also adds an AppConfiguration check for the INTERSTITIALS flag.
 */
package unnamed

import unnamed.InterstitialType.*
import org.koin.core.module.Module

/**
 * Les features disponibles du module Interstitial.
 */
private val defaultFlags: Map<InterstitialType, Boolean> = mapOf(
    INTERSTITIALS to false,
    CREATE_EMAIL_INTERSTITIAL to false,
    CREATE_EMAIL_PRO_INTERSTITIAL to false,
    UPDATE_EMAIL_PRO_INTERSTITIAL to false,
    UPDATE_EMAIL_INTERSTITIAL to false,
    CREATE_MOBILE_INTERSTITIAL to false,
    UPDATE_MOBILE_INTERSTITIAL to false,
    NOTICE_TAX_INTERSTITIAL to false,
    RESIDENCY_TAX_INTERSTITIAL to false,
    RESIDENCY_TAX_INTERSTITIAL_MINOR to false,
    LEP_INTERSTITIAL to false,
    CONSENT_RGPD_INTERSTITIAL to false,
    CONSENT_RGPD_RECEIPTS_INTERSTITIAL to false,
    REVIEW_INTERSTITIAL to false,
    REVIEW_TARGET_INTERSTITIAL to false,
    REVIEW_TARGET_EI_INTERSTITIAL to false,
    OPT_IN_INTERSTITIAL to false,
    CONSENT_RGPD_REMEDIATION_CENET_INTERSTITIAL to false,
    AGSLE_INTERSTITIAL to false,
    STUDENT_INTERSTITIAL to false,
    PUBLIC_FUNCTION to false
)

/**
 * A top-level val, so the title is resolved and the configuration is built only once, when this
 * file's properties are first initialized. An InterstitialType left out of defaultFlags has no
 * default entry in featureMap.
 */
val interstitialConfig: ModuleConfiguration =
    ModuleConfiguration(
        name = "interstitial",
        title = R.string.interstitial_module_name.resolve(),
        featureMap = defaultFlags
    )

/**
 * Vérifie si le service des interstitials est activé ou non.
 */
fun AppConfiguration.isInterstitialsEnabled() = hasFeature(INTERSTITIALS)
