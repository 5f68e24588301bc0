/*
 * Binds an InfoBoxContent model into the INFO_BOX list item. The title and text are resolved to
 * strings with the item's context. The subtitle becomes the label of an action that runs
 * buttonAction. The model's style is applied last.
 */
package fr.lantabex.pulsar.ui.adapters

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.BaseItem
import unnamed.InfoBoxBinding
import unnamed.InfoBoxContent
import unnamed.ItemViewHolder
import unnamed.LayoutRes

class InfoBoxAdapter<T : InfoBoxContent>(model: T, val buttonAction: (() -> Unit)?) :
    BaseItem<T>(model, LayoutRes.INFO_BOX) {

    override fun ItemViewHolder.bind() {
        val ui = InfoBoxBinding.bind(itemView)

        ui.infoBox.setTitle(model.title.resolveToString(itemContext))
        ui.infoBox.setText(model.text.resolveToString(itemContext))

        // The subtitle is used as the action's label, so no action is wired without a subtitle,
        // even when a callback exists.
        if (buttonAction != null && model.subtitle != null) {
            ui.infoBox.setAction(model.subtitle?.resolveToString(itemContext) ?: "") {
                buttonAction.invoke()
            }
        }

        // Visibility depends on both the callback and the subtitle, matching the wiring above.
        ui.infoBox.action.visibility = if (buttonAction != null && model.subtitle != null) View.VISIBLE else View.GONE
        ui.infoBox.setStyle(model.style)
    }
}
