/*
 * A list row that shows one SignatureMultiFolderUiModel in the due_date_request_item layout, with
 * a label, a due date, a warning icon and a checkbox. A tap on the checkbox only calls the
 * supplied callback.
 */
package unnamed

import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class DueDateRequestItem(
    model: SignatureMultiFolderUiModel,
    private val onItemClicked: () -> Unit
) : BaseItem<SignatureMultiFolderUiModel>(model, R.layout.due_date_request_item) {

    override fun ItemViewHolder.bind() = with(DueDateRequestItemBinding.bind(itemView)) {
        // A null label or due date becomes empty text, so a recycled row never keeps a previous
        // value.
        label.text = model.label?.resolveToString(itemContext) ?: ""
        dueDate.text = model.dueDate?.resolveToString(itemContext) ?: ""
        // The warning flag sets both the date's color and the icon's visibility, so the two always
        // agree.
        if (model.shouldDisplayWarning) {
            dueDate.setTextColor(itemContext.getColorFromAttr(ThemeAttrs.textColorPrimary))
        } else {
            dueDate.setTextColor(itemContext.getColorFromAttr(android.R.attr.textColorSecondary))
        }
        myRequestDueDateWarning.isVisible = model.shouldDisplayWarning
        checkbox.isChecked = model.isChecked
        checkbox.setOnClickListener { onItemClicked.invoke() }
    }
}
