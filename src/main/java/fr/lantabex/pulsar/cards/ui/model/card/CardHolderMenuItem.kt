/*
 * Pairs each card holder type with the short code stored in CardHolder.userTypeCode and a display
 * label string resource.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.StringRes
import unnamed.ResourceIds2

enum class CardHolderMenuItem(val code: String, @StringRes val label: Int) {
    OWNED("TITU", ResourceIds2.lib_cartes_DD_Title_Bar_Card_Details_Carte_Titulaire),
    THIRD_PARTY("TIER", ResourceIds2.lib_cartes_DD_Title_Bar_Card_Details_Carte_Tiers)
}
