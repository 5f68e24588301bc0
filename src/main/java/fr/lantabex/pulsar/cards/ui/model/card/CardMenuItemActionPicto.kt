package fr.lantabex.pulsar.cards.ui.model.card

import androidx.annotation.DrawableRes
import unnamed.PictoResources

/**
 * Pictos of card menu item actions, with an optional font.
 */
enum class CardMenuItemActionPicto(@DrawableRes val value: Int, val font: String? = null) {
    /**
     * Only this entry carries a font path. The other pictos keep the null default.
     */
    SAMSUNG_PAY(PictoResources.ic_samsung_pay, "fonts/SamsungOne-400_v1.0.ttf"),
    VISA_BENEFITS(PictoResources.ic_visa_benefits),
    CARD_STATE_INFO(PictoResources.ic_card_state_info)
}
