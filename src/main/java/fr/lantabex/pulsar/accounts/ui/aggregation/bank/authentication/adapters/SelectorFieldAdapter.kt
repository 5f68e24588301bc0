package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters

import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lantabex.pulsar.accounts.widget.selector.SelectorDialog
import unnamed.BaseItem
import unnamed.FormField
import unnamed.ItemViewHolder
import unnamed.SecurPassLayouts
import unnamed.SelectorFieldBinding

class SelectorFieldAdapter(
    model: FormField.DropDown,
    val valueChangedListener: (name: String, value: String) -> Unit,
    private val activity: AppCompatActivity
) : BaseItem<FormField.DropDown>(
    model,
    SecurPassLayouts.v
) {

    private var chosenValue: String? = null

    private fun onSelectorClick(selectorBinding: SelectorFieldBinding, view: View) {
        // The dialog is keyed by submitted value and displays the label, so each pair reads as
        // (label, value). If two pairs share a value, the last label wins.
        SelectorDialog.show(activity, model.displayName, model.dropDownValues.associate { it.second to it.first }) { selectedValue ->
            chosenValue = selectedValue
            selectorBinding.valueView.tag = model.name to selectedValue
            valueChangedListener(model.name, selectedValue)
            selectorBinding.valueView.text = SpannableStringBuilder(model.dropDownValues.first { it.second == selectedValue }.first)
        }
    }

    override fun ItemViewHolder.bind() {
        val binding = SelectorFieldBinding.bind(itemView)
        // Every bind reports the chosen option, or the first until one is chosen, so the form holds a
        // value even if the dialog is never opened. The row's view keeps the choice when the form is
        // rebuilt with new rows. An empty option list throws here.
        if (chosenValue == null) chosenValue = (binding.valueView.tag as? Pair<*, *>)?.takeIf { it.first == model.name }?.second as String?
        val chosen = model.dropDownValues.firstOrNull { it.second == chosenValue } ?: model.dropDownValues.first()
        valueChangedListener(model.name, chosen.second)
        binding.inputLayout.hint = model.displayName
        binding.valueView.text = SpannableStringBuilder(chosen.first)
        binding.valueView.setOnClickListener { onSelectorClick(binding, it) }
    }
}
