/*
 * Binds a disabled-account model to a two-text list row that uses the itemTextPair layout.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * List item showing a label and a value.
 */
class TextPairItem(
    model: ProductSelectionItem.DisabledAccount
) : BaseItem<ProductSelectionItem.DisabledAccount>(model, SecurPassLayouts.itemTextPair) {

    override fun ItemViewHolder.bind() {
        val binding = ItemTextPairBinding.bind(itemView)
        // The label is resolved against the item's context, while the value string is shown
        // unchanged.
        binding.test.text = model.label.resolveToString(itemContext)
        binding.test1.text = model.value
    }
}
