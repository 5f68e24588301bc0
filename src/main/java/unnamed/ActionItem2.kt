/*
 * List row for an extra menu item that shows its title, subtitle and picto; onItemClick ignores
 * the view it gets and forwards the model's navigation key, tag key and navigation parameters to
 * onAction.
 */
package unnamed

import android.view.View

class ActionItem2(model: ExtraMenuItem, private val onAction: (NavigationKey, String?, Map<String, Any?>) -> Unit) : BaseItem<ExtraMenuItem>(model, MenuLayouts.extraMenuItem) {

    override fun ItemViewHolder.bind() {
        val binding = ItemLayoutBinding.bind(itemView)

        com.appdynamics.eumagent.runtime.b.C(binding.bindItem(model.title, model.subtitle, model.picto)) { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        onAction(model.navigationKey, model.tagKey, model.navigationParameters)
    }
}
