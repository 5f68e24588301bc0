/*
 * Collects DetailItem rows into one ordered list through add calls and hands that list out with
 * getItems; addSection runs nested calls on the same builder, so sections and their rows land in
 * sequence.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import unnamed.Message
import unnamed.GlobalCardRemittanceInput
import unnamed.toTextResource

class DetailsBuilder {

    private val items = mutableListOf<DetailItem>()

    fun addFlag(isFlagged: Boolean) {
        items += DetailItem.Flag(isFlagged)
    }

    fun addContent(
        contentIcon: Int,
        content: String?,
        isBold: Boolean = false,
        infoHint: Message? = null,
        isBlurrable: Boolean = false
    ) {
        // Null or empty text adds no row, which lets addSection drop headers of sections whose
        // rows were all empty; contentIcon becomes the row's Message label via toTextResource.
        if (!content.isNullOrEmpty()) {
            items += DetailItem.Content((contentIcon.toTextResource() to content), isBold, infoHint, isBlurrable)
        }
    }

    fun addSection(@StringRes key: Int, content: DetailsBuilder.() -> Unit) {
        items += DetailItem.Header(key)
        // Example: with 3 items the header makes 4 and headerSize is 4; if content adds nothing
        // the size stays 4, so the header is removed, and nested empty sections unwind the same
        // way.
        val headerSize = items.size

        content()

        // A section that received no item drops its header again
        if (headerSize == items.size) {
            items.removeLast()
        }
    }

    fun addAction(
        label: Message,
        @DrawableRes resId: Int,
        onClick: () -> Unit
    ) {
        items += DetailItem.Action(label, resId, onClick)
    }

    fun addCard(
        @DrawableRes resId: Int,
        cardNameNumber: Message
    ) {
        items += DetailItem.Card(resId, cardNameNumber)
    }

    fun addGlobalCardRemittance(input: GlobalCardRemittanceInput) {
        items += DetailItem.GlobalCardRemittance(input)
    }

    fun addTag(comment: Message, @DrawableRes iconId: Int) {
        items += DetailItem.Tag(comment, iconId)
    }

    /**
     * Returns the backing list itself, not a copy, so rows added later still appear in it.
     */
    fun getItems(): List<DetailItem> = items
    fun addDeferredPayment() {
        items += DetailItem.DeferredPayment()
    }

    fun addOptimizedPayment() {
        items += DetailItem.OptimizedPayment()
    }
}
