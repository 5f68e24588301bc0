/*
 * Lists the layout resources for card menu action rows, one constant per row style. The styles
 * range from plain label rows to switch, remote payment, service details, insurance and digital
 * card visualization rows. Each constant only carries its layout id.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.LayoutRes
import unnamed.LayoutIds

enum class CardMenuActionLayout(@LayoutRes val layoutResId: Int) {

    LIST_ITEM_LABEL(LayoutIds.lib_cartes_menu_item_action_label),

    LIST_ITEM_LABEL_PICTO(LayoutIds.lib_cartes_menu_item_action_label_picto),

    LIST_ITEM_LABEL_DETAIL_PICTO(LayoutIds.lib_cartes_menu_item_action_label_detail_picto),

    REMOTE_PAYMENT(LayoutIds.lib_cartes_menu_item_action_remote_payment),

    LIST_ITEM_SWITCH(LayoutIds.lib_cartes_menu_item_action_switch),

    SERVICE_DETAILS(LayoutIds.lib_cartes_menu_item_action_service_details),

    INSURANCE(LayoutIds.lib_cartes_menu_item_action_insurance),

    DIGITAL_CARD_VISUALIZATION(LayoutIds.lib_cartes_menu_item_action_digital_card_visualization)
}
