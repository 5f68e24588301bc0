/*
 * Models the entries of a card menu as a sealed set of variants, so a `when` over CardMenuItem can
 * cover every case without an else branch. The label-based variants pair a CardMenuItemActionLabel
 * with an optional picto or detail list, plus an isEnabled flag that defaults to true except in
 * the tertiary variant. The switch and remote-payment variants carry activated and enabled state
 * instead.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionLabel
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionPicto
import fr.lantabex.pulsar.cards.ui.model.card.CardMenuItemActionSwitch

/** 卡片菜单 item */
sealed interface CardMenuItem {

    /**
     * Every variant declares this, so callers can split featured from other items without matching
     * the concrete type.
     */
    val isFeatured: Boolean

    /** 菜单展示 item只有label */
    data class ListItemLabel(
        val actionLabel: CardMenuItemActionLabel,
        override val isFeatured: Boolean,
        val isEnabled: Boolean = true
    ) : CardMenuItem

    /**
     * 菜单展示
     * label +detail
     */
    data class ListItemLabelDetailPicto(
        val actionLabel: CardMenuItemActionLabel,
        val actionPicto: CardMenuItemActionPicto,
        val actionDetails: List<Int>,
        override val isFeatured: Boolean,
        val isEnabled: Boolean = true
    ) : CardMenuItem


    /**
     * 菜单展示
     * label + picto
     */
    data class ListItemLabelPicto(
        val actionLabel: CardMenuItemActionLabel,
        val actionPicto: CardMenuItemActionPicto,
        override val isFeatured: Boolean,
        val isEnabled: Boolean = true
    ) : CardMenuItem

    /**
     * 菜单展示
     * label (tertiary)
     */
    data class ListItemLabelTertiary(
        val actionLabel: CardMenuItemActionLabel,
        override val isFeatured: Boolean,
        val isEnabled: Boolean
    ) : CardMenuItem

    /**
     * 菜单展示，带switch
     */
    data class ListItemSwitch(
        val actionSwitch: CardMenuItemActionSwitch,
        override val isFeatured: Boolean,
        val activated: Boolean,
        val enabled: Boolean
    ) : CardMenuItem

    /** 菜单展示  */
    data class RemotePayment(
        override val isFeatured: Boolean,
        val activated: Boolean,
        val enabled: Boolean
    ) : CardMenuItem

}
