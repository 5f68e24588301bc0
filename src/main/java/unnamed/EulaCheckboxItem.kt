/*
 * Binds a EULA checkbox list row, rendering its HTML label from a string resource and passing
 * every checked change to the enableButton callback.
 */
package unnamed

import android.widget.CheckBox

class EulaCheckboxItem(
    model : EulaCheckBoxEntry,
    private val enableButton: (Boolean) -> Unit) : BaseItem<EulaCheckBoxEntry>(model, DetailLayouts.eula_checkbox) {
    override fun ItemViewHolder.bind() {
        (itemView as CheckBox).run {
            text = context.getString(EulaStrings.eula_checkbox_label).fromHtml()
            setOnCheckedChangeListener { buttonView, _ ->
                enableButton(buttonView.isChecked)
            }
        }
    }
}
