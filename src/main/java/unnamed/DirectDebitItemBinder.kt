/*
 * Binds a direct-debit list item from its model: it sets the title, subtitle and action text and
 * hides the legal view, and both the action view and the root are paired with the same callback.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class DirectDebitItemBinder<T : ActionItem>(
    model: T,
    private val callback: () -> Unit
) : BaseItem<T>(
    model,
    DirectDebitLayouts.DIRECT_DEBIT
) {
    override fun ItemViewHolder.bind() = with(DirectDebitItemBinding.bind(itemView)) {
        titleView.text = model.title.resolveToString(itemContext)

        subtitleView.setText(model.message)

        // Set to gone on every bind, so a reused view never keeps it visible.
        legalView.visibility = View.GONE

        actionView.setText(model.action)

        com.appdynamics.eumagent.runtime.b.C(actionView) {
            callback()
        }

        com.appdynamics.eumagent.runtime.b.C(root) {
            callback()
        }
    }
}
