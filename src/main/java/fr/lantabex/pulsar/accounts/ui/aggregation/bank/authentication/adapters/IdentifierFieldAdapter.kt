/*
 * A text-input row in a form: binding sets the hint from the field's display name and attaches a
 * watcher. The watcher reports every text change to valueChangedListener under the field's name
 * and re-applies the clear action, which is enabled only while the text is non-empty.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters

import android.text.Editable
import android.text.TextWatcher
import unnamed.BaseItem
import unnamed.FormField
import unnamed.InputFieldBinding
import unnamed.ItemViewHolder
import unnamed.SecurPassLayouts
import unnamed.addClearAction

class IdentifierFieldAdapter(
    model: FormField.Input,
    val valueChangedListener: (name: String, value: String) -> Unit
) : BaseItem<FormField.Input>(model, SecurPassLayouts.x) {

    override fun ItemViewHolder.bind() {
        val binding = InputFieldBinding.bind(itemView)
        binding.inputLayout.hint = model.displayName
        val identifierEditText = binding.textInput
        (identifierEditText.tag as? TextWatcher)?.let { identifierEditText.removeTextChangedListener(it) }
        identifierEditText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    valueChangedListener(model.name, sequence.toString())
                    binding.inputLayout.addClearAction { sequence?.isNotEmpty() == true }
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            }.also { identifierEditText.tag = it }
        )
    }
}
