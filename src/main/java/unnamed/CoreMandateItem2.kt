/*
 * List item that binds a core mandate section to the header layout: the title is always resolved
 * against the item's context, while the description view is shown only when the section has a
 * description. Binding creates a fresh view binding from the item view on each bind.
 */
package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.directdebit.ui.main.coremandates.CoreMandateRow
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Core mandate header
 */
class CoreMandateItem2(model: CoreMandateRow.CoreMandateSection) :
    BaseItem<CoreMandateRow.CoreMandateSection>(model, DirectDebitLayouts.item_core_mandate_header) {

    override fun ItemViewHolder.bind() {
        val binding = CoreMandateItemBinding.bind(itemView)

        with(binding) {
            title.text = model.title.resolveToString(itemContext)

            description.isVisible = model.description != null
            // A null description sets null text, and the view stays hidden.
            description.text = model.description?.resolveToString(itemContext)
            description.isVisible = model.description != null
        }
    }
}
