/*
 * Binds a simulation entry's label, detail and picto resource to the title, subtitle and icon of
 * the item view.
 */
package unnamed

import android.view.View

/**
 * An item displaying clickable text.
 * @param[model] The simulation entry
 * @param[callback] Click callback
 */
class ImageTextItem(
    model: SimulationItemEntry,
    private val callback: Function1<SimulationItemEntry, Unit>
) : BaseItem<SimulationItemEntry>(model, ImageTextLayouts.imageTextItem) {
    override fun ItemViewHolder.bind() {
        val binding = ImageTextItemBinding.bind(itemView).apply {
            title.text = model.simulationLabel
            subtitle.text = model.detail
            icon.setImageResource(model.picto)
        }
        // The root view goes with a lambda that calls onClick, so the whole item is the click
        // target.
        com.appdynamics.eumagent.runtime.b.C(binding.root) { onClick(it) }
    }

    /**
     * Passes the bound model, not the view, to the callback.
     */
    private fun onClick(view: View) {
        callback.invoke(model)
    }
}
