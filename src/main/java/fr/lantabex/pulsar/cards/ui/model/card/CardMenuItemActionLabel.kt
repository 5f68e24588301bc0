/*
 * Maps each card menu action to the string resource of its label. Some constants share names with
 * CardMenuActionLayout (SERVICE_DETAILS, INSURANCE, DIGITAL_CARD_VISUALIZATION) and with
 * CardMenuItemActionPicto (SAMSUNG_PAY, VISA_BENEFITS, CARD_STATE_INFO). Nothing in these enums
 * links them, so renaming one does not affect the others.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.StringRes
import unnamed.ResourceIds2

enum class CardMenuItemActionLabel(@StringRes val value: Int) {
    THRESHOLDS(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Plafonds_Title),
    SECRET_CODE(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_CodeSecret_Title),
    SERVICE_DETAILS(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_DetailsService_Title),
    INSURANCE(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Assurance_Title),
    BENEFITS(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Avantages_Title),
    VISA_BENEFITS(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_Avantages_Visa_Title),
    SAMSUNG_PAY(ResourceIds2.lib_cartes_Flux2_DD_Title_Bar_Card_Details_Carte_SauPay),
    BLOCKING(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_GestionBlocage_Title),
    DIGITAL_CARD_VISUALIZATION(ResourceIds2.lib_cartes_Flux2_DD_Title_Bar_Card_Details_VisualisationCarteDematerialisee),
    CARD_STATE_INFO(ResourceIds2.lib_cartes_DD_Cartes_Submenu_item_InformationsCarte_Title)
}
