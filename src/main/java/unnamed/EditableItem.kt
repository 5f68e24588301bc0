/*
 * List item for one customizable tab, showing its label and count. Tabs whose type is not STATIC
 * get an edit icon and a click listener that passes the tab to editionCallback. STATIC tabs get
 * neither and stay read-only.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class EditableItem(model: SynthesisCustomizeItem.TabItem, private val editionCallback: (tab: EditedTab) -> Unit) : BaseItem<SynthesisCustomizeItem.TabItem>(model, SecurPassLayouts.editableItem) {
    override fun ItemViewHolder.bind() {
        val hasEdition = model.tab.type != ViewFilterKind.STATIC
        val binding = EditionItemBinding.bind(itemView)
        // edition button icon is not needed if edition is disabled
        val button = ItemBinder.bind(binding, title = model.tab.label.toTextResource().resolveToString(itemContext),
                                    description = model.count.resolveToString(itemContext),
                                    icon = if (hasEdition) EditionDrawables.editIcon else null)
        if (hasEdition) {
            button.setOnClickListener { editionCallback(model.tab) }
        }
    }
}

