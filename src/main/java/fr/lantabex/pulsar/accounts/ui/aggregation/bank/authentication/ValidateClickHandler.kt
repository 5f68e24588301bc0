package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication

import android.widget.Button
import unnamed.BaseItem
import unnamed.FormField
import unnamed.ItemViewHolder
import unnamed.R

/**
 * The login form's validate button, enabled once the form allows it; a click runs
 * [forwardValidateClicked].
 */
class ValidateClickHandler(
    model: FormField.Validate,
    private val forwardValidateClicked: () -> Unit
) : BaseItem<FormField.Validate>(model, R.layout.item_validate_button) {

    override fun ItemViewHolder.bind() {
        with(itemView.findViewById<Button>(R.id.validateButton)) {
            isEnabled = model.isAllowed
            setOnClickListener { forwardValidateClicked() }
        }
    }
}
