package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class AccountSelectionItem(
    model: ListItem.OptionsItem,
    private val onAccountSelection: () -> UnitResult
) : BaseItem<ListItem.OptionsItem>(model, AccountLayouts.accountSelectionItem) {

    /**
     * A binding is created on every bind. The label shows the selected account, resolved against
     * the item context.
     */
    override fun ItemViewHolder.bind() {
        val binding = AccountSelectionItemBinding.bind(itemView)
        with(binding) {
            label.setText(model.selectedAccount.resolveToString(itemContext))
            com.appdynamics.eumagent.runtime.b.C(label) { onSelectionClicked(it) }
        }
    }

    /**
     * The view argument is ignored. Every call invokes onAccountSelection the same way.
     */
    private fun onSelectionClicked(view: View) {
        onAccountSelection.invoke()
    }
}
