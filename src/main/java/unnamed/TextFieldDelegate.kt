/*
 * Binds a password form field to a text input and reports every text change together with the
 * field's name.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextFieldDelegate(
    model: FormField.Password,
    val onValueChanged: (String, String) -> Unit
) : BaseItem<FormField.Password>(
    model, R.layout.item_form_text_field
) {

    override fun ItemViewHolder.bind() {
        with(ItemFormTextFieldBinding.bind(itemView)) {
            mdlTextFieldInput.hint = model.displayName
            (edtInput.tag as? TextWatcher)?.let { edtInput.removeTextChangedListener(it) }
            edtInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    //do nothing
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //do nothing
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence becomes the string "null" through Kotlin's toString.
                    onValueChanged(model.name, charSequence.toString())
                }
            }.also { edtInput.tag = it })
        }
    }
}
