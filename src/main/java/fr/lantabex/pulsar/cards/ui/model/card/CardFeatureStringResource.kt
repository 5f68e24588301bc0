/*
 * Holds the header, title and message string resources for the card feature alerts, keyed by a
 * feature code and two flags. The twelve entries cover ECOMBLOCKING, GEOBLOCKING and LOCKING, each
 * with a warning and a not-allowed variant, in ACTIVE_ and INACTIVE_ form. Callers get an entry
 * through getFeatureStringResource rather than naming a constant. That lookup needs every entry to
 * have a unique combination of feature code, isNotAllowedAction and isLockingFeature.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.StringRes
import unnamed.ResourceIds2

/**
 * Only feature, isNotAllowedAction and isLockingFeature are read by the lookup. Header, title and
 * message are string resource ids passed on for display, and several entries share the same ids.
 */
enum class CardFeatureStringResource(@StringRes val header: Int,
                                     @StringRes val title: Int,
                                     @StringRes val message: Int,
                                     val feature: UserFunctionServiceCode,
                                     val isNotAllowedAction: Boolean,
                                     val isLockingFeature: Boolean) {

    /**
     * For ECOMBLOCKING and GEOBLOCKING warnings, the ACTIVE_ entry has isLockingFeature false and
     * the INACTIVE_ entry has it true. Swapping them would make the lookup return the message for
     * the opposite direction.
     */
    ACTIVE_FEATURE_WARNING_REMOTE_PAYMENT(ResourceIds2.DD_VisuPaiement_Web_CA_AvertissementHeader,
            ResourceIds2.DD_VisuPaiement_Web_CA_AvertissementTitle,
            ResourceIds2.DD_VisuPaiement_Web_Popup_AvertissementBody_Desactiver,
            UserFunctionServiceCode.ECOMBLOCKING,
            false,
            false
    ),
    ACTIVE_FEATURE_WARNING_ABROAD_PAYMENT(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_PaiementEtranger_Title,
            ResourceIds2.DD_VisuPaiement_Agence_CA_AvertissementTitle,
            ResourceIds2.DD_VisuPaiement_Web_Popup_AvertissementBody_Desactiver,
            UserFunctionServiceCode.GEOBLOCKING,
            false,
            false
    ),
    /**
     * The LOCKING entries carry the opposite polarity: the ACTIVE_ warning has isLockingFeature
     * true and the INACTIVE_ warning has it false.
     */
    ACTIVE_FEATURE_WARNING_LOCKING(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Blocage_SAUProvisoire_Title,
            ResourceIds2.DD_VisuPaiement_Provisoire_CA_AvertissementTitle,
            ResourceIds2.DD_VisuPaiement_Provisoire_Popup_AvertissementBody_Desactiver,
            UserFunctionServiceCode.LOCKING,
            false,
            true
    ),
    /**
     * In the not-allowed group, every flag value is inverted against the matching warning entry,
     * so each (feature, isNotAllowedAction, isLockingFeature) triple still appears only once.
     */
    ACTIVE_FEATURE_NOT_ALLOWED_REMOTE_PAYMENT(ResourceIds2.DD_VisuPaiement_Web_CA_AvertissementHeader,
            ResourceIds2.DD_VisuPaiement_Web_CA_InteditTitle,
            ResourceIds2.DD_VisuPaiement_Web_CA_InteditAlerte_Desactiver,
            UserFunctionServiceCode.ECOMBLOCKING,
            true,
            true
    ),
    ACTIVE_FEATURE_NOT_ALLOWED_ABROAD_PAYMENT(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_PaiementEtranger_Title,
            ResourceIds2.DD_VisuPaiement_Web_CA_InteditTitle,
            ResourceIds2.DD_VisuPaiement_Agence_CA_InteditAlerte_Desactiver,
            UserFunctionServiceCode.GEOBLOCKING,
            true,
            true
    ),
    ACTIVE_FEATURE_NOT_ALLOWED_LOCKING(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Blocage_SAUProvisoire_Title,
            ResourceIds2.DD_VisuPaiement_Web_CA_InterditTitle,
            ResourceIds2.DD_VisuPaiement_Provisoire_CA_InteditAlerte_Desactiver,
            UserFunctionServiceCode.LOCKING,
            true,
            false
    ),
    INACTIVE_FEATURE_WARNING_REMOTE_PAYMENT(ResourceIds2.DD_VisuPaiement_Web_CA_AvertissementHeader,
            ResourceIds2.DD_VisuPaiement_Web_CA_AvertissementTitle,
            ResourceIds2.DD_VisuPaiement_Web_Popup_AvertissementBody_Activer,
            UserFunctionServiceCode.ECOMBLOCKING,
            false,
            true
    ),
    INACTIVE_FEATURE_WARNING_ABROAD_PAYMENT(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_PaiementEtranger_Title,
            ResourceIds2.DD_VisuPaiement_Agence_CA_AvertissementTitle,
            ResourceIds2.DD_VisuPaiement_Web_Popup_AvertissementBody_Activer,
            UserFunctionServiceCode.GEOBLOCKING,
            false,
            true
    ),
    INACTIVE_FEATURE_WARNING_LOCKING(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Blocage_SAUProvisoire_Title,
            ResourceIds2.DD_VisuPaiement_Provisoire_CA_AvertissementTitle,
            ResourceIds2.DD_VisuPaiement_Provisoire_Popup_AvertissementBody_Activer,
            UserFunctionServiceCode.LOCKING,
            false,
            false
    ),
    INACTIVE_FEATURE_NOT_ALLOWED_REMOTE_PAYMENT(ResourceIds2.DD_VisuPaiement_Web_CA_AvertissementHeader,
            ResourceIds2.DD_VisuPaiement_Web_CA_AutorisationTitle,
            ResourceIds2.DD_VisuPaiement_Web_CA_AutorisationBody_Activer,
            UserFunctionServiceCode.ECOMBLOCKING,
            true,
            false
    ),
    INACTIVE_FEATURE_NOT_ALLOWED_ABROAD_PAYMENT(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_PaiementEtranger_Title,
            ResourceIds2.DD_VisuPaiement_Web_CA_AutorisationTitle,
            ResourceIds2.DD_VisuPaiement_Agence_CA_AutorisationBody_Activer,
            UserFunctionServiceCode.GEOBLOCKING,
            true,
            false
    ),
    INACTIVE_FEATURE_NOT_ALLOWED_LOCKING(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Blocage_SAUProvisoire_Title,
            ResourceIds2.DD_VisuPaiement_Provisoire_CA_AutorisationTitle,
            ResourceIds2.DD_VisuPaiement_Provisoire_CA_AutorisationBody_Activer,
            UserFunctionServiceCode.LOCKING,
            true,
            true
    );

    companion object {
        /**
         * Scans the entries in declaration order and returns the first whose three keys all match.
         * Because the triples are unique, the order does not change the result unless a duplicate
         * triple is added, in which case the earlier entry would win. Example: (GEOBLOCKING,
         * isLocking = true) with the default isNotAllowedAction = false skips
         * ACTIVE_FEATURE_WARNING_ABROAD_PAYMENT (isLockingFeature false) and returns
         * INACTIVE_FEATURE_WARNING_ABROAD_PAYMENT.
         */
        fun getFeatureStringResource(feature: UserFunctionServiceCode,
                                     isLocking: Boolean,
                                     isNotAllowedAction: Boolean = false): CardFeatureStringResource? {
            for (value in CardFeatureStringResource.values()) {
                // Features are matched by their code values rather than by identity, so any
                // UserFunctionServiceCode carrying one of these three codes selects the entry.
                if (value.feature.code == feature.code &&
                    value.isNotAllowedAction == isNotAllowedAction &&
                    value.isLockingFeature == isLocking)
                    return value
            }
            // This is reached only when the feature's code matches none of the three features used
            // above, since every flag combination exists for each of them.
            return null
        }
    }
}
