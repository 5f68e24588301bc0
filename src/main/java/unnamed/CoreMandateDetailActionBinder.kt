/*
 * Fills the core_mandate_detail_action layout from a CoreMandateDetailBox. Title, description and
 * button label are each resolved to text through the item's context. Each view is hidden when its
 * model field is null. The description is also passed through fromHtml, and clicks go to the
 * callback given at construction.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetail.CoreMandateDetailBox
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A Binder that displays a title, a description and an action button
 *
 */
internal class CoreMandateDetailActionBinder(
    model: CoreMandateDetailBox,
    private val onActionClicked: () -> Unit
) : BaseItem<CoreMandateDetailBox>(
    model = model,
    layout = LayoutIds.core_mandate_detail_action
) {
    override fun ItemViewHolder.bind() {
        val binding = ButtonTextBinding.bind(itemView)
        with(binding) {
            // Title
            title.text = model.title?.resolveToString(context = itemContext)
            // GONE rather than INVISIBLE, so a missing title takes no space in the layout.
            title.visibility = if (model.title != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Description
            subtitle.text = model.description?.resolveToString(context = itemContext)
                ?.fromHtml()
            // Visibility follows the raw model field, so a description that resolves to an empty
            // string still stays visible.
            subtitle.visibility = if (model.description != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Action
            button.text = model.labelButton?.resolveToString(context = itemContext)
            button.visibility = if (model.labelButton != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The handler is set even when the button is hidden, and the lambda only forwards to
            // onActionClicked.
            com.appdynamics.eumagent.runtime.b.C(button) {
                onActionClicked.invoke()
            }
        }
    }
}
