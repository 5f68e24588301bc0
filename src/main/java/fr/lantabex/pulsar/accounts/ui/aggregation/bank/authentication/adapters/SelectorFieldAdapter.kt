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

    private fun onSelectorClick(selectorBinding: SelectorFieldBinding, view: View) {
        // The dialog is keyed by submitted value and displays the label, so each pair reads as
        // (label, value). If two pairs share a value, the last label wins.
        SelectorDialog.show(activity, model.displayName, model.dropDownValues.associate { it.second to it.first }) { selectedValue ->
            valueChangedListener(model.name, selectedValue)
            selectorBinding.valueView.text = SpannableStringBuilder(model.dropDownValues.first { it.second == selectedValue }.first)
        }
    }

    override fun ItemViewHolder.bind() {
        val binding = SelectorFieldBinding.bind(itemView)
        // Every bind reports the first option, so the form holds a value even if the dialog is
        // never opened. An empty option list throws here.
        valueChangedListener(model.name, model.dropDownValues.first().second)
        binding.inputLayout.hint = model.displayName
        binding.valueView.text = SpannableStringBuilder(model.dropDownValues.first().first)
        binding.valueView.setOnClickListener { onSelectorClick(binding, it) }
    }
}
