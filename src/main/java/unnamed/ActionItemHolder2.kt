/*
 * Shows a titled model as a button whose text is the title resolved against the item context and
 * whose enabled state follows the model.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ActionItemHolder2<U : Titled2>(
    model: U,
    private val callback: ClickCallback<Unit>
) : BaseItem<U>(model, ActionItemLayouts.actionItem) {
    override fun ItemViewHolder.bind() {
        // The view returned by bindButton goes with a lambda that calls onClick to the runtime
        // call around it.
        TitleBinding.bind(itemView).let { binding ->
            com.appdynamics.eumagent.runtime.b.C(
                binding.bindButton(
                    text = model.title.resolveToString(itemContext),
                    isEnabled = model.isEnabled
                )
            ) { onClick(it) }
        }
    }

    /**
     * The clicked view is ignored; the callback takes no argument.
     */
    private fun onClick(view: View) {
        callback.invoke()
    }
}
