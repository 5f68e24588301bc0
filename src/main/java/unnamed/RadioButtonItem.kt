/*
 * Bank-selection row whose item view is a RadioButton showing the bank's name and selected state.
 * A click hands the bound bank to the callback.
 */
package unnamed

import fr.lantabex.pulsar.login.ui.login.bankselection.adapters.BankSelectionEntry as BankListItem
import android.view.View
import android.widget.RadioButton

internal class RadioButtonItem(
    model: BankListItem.Bank,
    private val callback: (BankListItem.Bank) -> Unit,
) : BaseItem<BankListItem.Bank>(model, layout = RadioLayouts.RADIO_BUTTON) {

    private fun onRadioClick(view: View) {
        callback(model)
    }

    override fun ItemViewHolder.bind() {
        // The cast requires the item layout's root view to be a RadioButton.
        val view = itemView as RadioButton
        view.text = model.name
        view.isChecked = model.isSelected

        with(view) {
            setOnClickListener { onRadioClick(it) }
        }
    }
}
