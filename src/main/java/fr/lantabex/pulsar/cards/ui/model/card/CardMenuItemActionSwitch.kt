/*
 * Gives the label string resources for the card menu actions shown as switches. LOCKING and
 * ABROAD_PAYMENT use the same resource ids as the headers of the matching
 * CardFeatureStringResource entries.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.StringRes
import unnamed.ResourceIds2

enum class CardMenuItemActionSwitch(@StringRes val value: Int) {
    LOCKING(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Blocage_SAUProvisoire_Title),
    CASH_WITHDRAW(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_RetraitEspece_Title),
    ABROAD_PAYMENT(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_PaiementEtranger_Title),
    DIGITAL_ABROAD_PAYMENT(ResourceIds2.lib_cartes_Flux2_DD_Cartes_Submenu_item_EtrangerDematerialise_Title);
}
