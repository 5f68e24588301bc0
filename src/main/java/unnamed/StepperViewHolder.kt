package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Binds a stepper row. The callbacks run on backward and forward clicks.
 */
internal class StepperViewHolder<T : StateSource3>(
    model: T,
    private val stepBackward: () -> Unit,
    private val stepForward: () -> Unit
) : BaseItem<T>(model, LayoutIds4.item_stepper) {

    override fun ItemViewHolder.bind() {
        val binding = ItemStepperBinding.bind(itemView)

        // Backward shows only while the model is active. Forward shows only while it is enabled.
        binding.backward.visibility = if (model.isActive) View.VISIBLE else View.GONE
        binding.backward.setOnClickListener { stepBackward() }

        binding.forward.visibility = if (model.isEnabled) View.VISIBLE else View.GONE
        binding.forward.setOnClickListener { stepForward() }

        binding.header.text = model.selected?.resolveToString(itemContext)
        // The header is hidden when nothing is selected, so no empty line shows.
        binding.header.visibility = if (model.selected != null) View.VISIBLE else View.GONE

        binding.primaryLabel.text = model.default.resolveToString(itemContext)
        binding.secondaryLabel.text = model.fallback.resolveToString(itemContext)
    }
}
