/*
 * Shows a DepositSection2 as a row with its resolved title and subtitle, and calls the supplied
 * callback when the row is clicked.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ClickableModelItem3(
    model: DepositSection2,
    private val clickListener: ClickCallback<Unit>
) : BaseItem<DepositSection2>(model, OperationTraysItemLayouts.clickableItem) {

    override fun ItemViewHolder.bind() {
        val binding = ClickableModelItemBinding.bind(itemView)
        binding.titleView.text = model.title.resolveToString(itemContext)
        binding.subtitleView.text = model.subtitle.resolveToString(itemContext)
        // The arrow turns 90 degrees when the section is expanded and 270 degrees when it is
        // collapsed.
        binding.arrowView.rotation = if (model.isExpanded) 90f else 270f
        com.appdynamics.eumagent.runtime.b.C(binding.root) { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        return clickListener()
    }

}
