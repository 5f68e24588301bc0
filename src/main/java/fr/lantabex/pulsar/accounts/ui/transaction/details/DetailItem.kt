/*
 * Defines the closed set of row kinds a transaction detail list can hold, from section headers and
 * text rows to actions, card, flag, tag and payment-notice rows. DetailsBuilder appends them in
 * order, and a when over this sealed interface can cover every kind.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lantabex.pulsar.accounts.R
import unnamed.Message
import unnamed.GlobalCardRemittanceInput

sealed interface DetailItem {
    data class Header(@StringRes val labelResource: Int) : DetailItem

    /**
     * content pairs the row's Message label with its display text; infoHint is an optional extra
     * Message.
     */
    data class Content(
        val content: Pair<Message, String>,
        val isBold: Boolean,
        val infoHint: Message?,
        val isBlurrable: Boolean
    ) : DetailItem

    data class Action(
        val label: Message,
        @DrawableRes val icon: Int,
        val onClick: () -> Unit
    ) : DetailItem

    data class Card(
        @DrawableRes val cardIcon: Int,
        val cardNameNumber: Message
    ) : DetailItem

    data class GlobalOperation(
        @StringRes val transactionId: Int,
        val onClick: () -> Unit
    ) : DetailItem

    data class Flag(val isFlagged: Boolean) : DetailItem

    data class Tag(val comment: Message, @DrawableRes val icon: Int) : DetailItem

    data class GlobalCardRemittance(val input: GlobalCardRemittanceInput) : DetailItem

    /**
     * Both payment rows default to fixed string resources, so DetailsBuilder creates them with no
     * arguments.
     */
    data class DeferredPayment(
        @StringRes val label: Int = R.string.paybackModalSubtitlePart2,
        @StringRes val detail: Int = R.string.paybackModalSubtitlePart1
    ) : DetailItem

    data class OptimizedPayment(
        @StringRes val label: Int = R.string.settlementModalSubTitle,
        @StringRes val detail: Int = R.string.settlementModalSubTitleSuffixPart1
    ) : DetailItem
}
