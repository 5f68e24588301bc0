/*
 * Defines the closed set of rows a synthesis screen can show: loading, spacer, placeholder and
 * empty states, headers, account and card rows, promotions, errors and funding items. Because the
 * interface is sealed, a when over SynthesisRow can be exhaustive, so adding a row type forces any
 * exhaustive when without an else branch to handle it. Several rows also implement shared item
 * interfaces (SpacerItem, LayoutProvider, PageHeaderProvider, IncurItem, ActionItem) and satisfy
 * them through overridden properties.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Row model for synthesis
 * Each class represents an item to display
 */
sealed interface SynthesisRow {

    /**
     * Rows that carry no data are singleton objects, so each one compares by identity.
     */
    object Loading: SynthesisRow
    object Spacer: SynthesisRow, SpacerItem
    object Placeholder : SynthesisRow
    object Empty : SynthesisRow

    /**
     * Page header for synthesis
     */
    data class Header(val data: AccountHeaderModel) : SynthesisRow


    /**
     * Section header with an optional amount
     */

    data class Section( val name: Message, val amount: ColoredAmount? = null) : SynthesisRow

    /**
     * Row of account business
     */
    data class Account(
        val id: String,
        val label: Message,
        val owner: String?,
        val reference: String?,
        val balance: ColoredAmount?,
        val upcomingAmount: ColoredAmount?,
        val bank: BankUIModel?,
        val casdenPoints: Message?,
        val syncError: Message?,
        val cellLoader: Boolean,
        val hasCard: Boolean = false,
        val shimmerAmount: Boolean = false,
        val upcomingLabel: Message,
        val profileSticker: ProfileLabelType = ProfileLabelType.NONE,
        val isDisabled: Boolean = false
    ) : SynthesisRow

    /**
     * Row of card business
     */
    data class Card(
        val id: String,
        val icon: Int,
        val owner: String?,
        val incur: ColoredAmount?,
        val number: Message?,
        val label: Message?,
        val syncError: Message?,
        val loader: Boolean,
        val hasCardBelow: Boolean
    ) : SynthesisRow

    /**
     * Carries an ErrorDialogType, which satisfies LayoutProvider through the overridden info
     * property.
     */
    data class Information(override val info :  ErrorDialogType ): SynthesisRow, LayoutProvider

    data class Promotional(override val promo: PromoItem.Promo, override val promoMessage: Message) : SynthesisRow, PageHeaderProvider

    data class CardIncur(
            override val incur: String?,
            override val id: String
    ) : SynthesisRow, IncurItem

    /**
     * Entry point to bank aggregation
     */
    data class AggregationEntryPoint(val numberOfAggregatedBanks: Int) : SynthesisRow

    data class FooterMessage(val message: Message) : SynthesisRow

    /**
     * Error message
     */
    data class Error(
        val title: Message,
        val message: Message,
        @DrawableRes
        val illustration: Int
    ) : SynthesisRow

    /**
     * The message and action are string resource ids that default to the funding promotion texts,
     * while the title is a Message that the caller must supply.
     */
    data class FundingPromotion(override val title: Message,
                                @StringRes override val message: Int = R.string.funding_promotion_message,
                                @StringRes override val action: Int = R.string.funding_promotion_action
    ) : SynthesisRow, ActionItem

    /**
     * Unlike FundingPromotion, the title here is a string resource id, and the amount is required.
     */
    data class FundingAccount(val amount: ColoredAmount,
                                val message : Message,
                                @StringRes val title: Int = R.string.funding_account_title
    ) : SynthesisRow

}
