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
) : BaseItem<T>(model, CoachLayouts.item_stepper) {

    override fun ItemViewHolder.bind() {
        val binding = ItemStepperBinding.bind(itemView)

        // Backward shows only while an earlier period exists, forward only while a later one does.
        binding.backward.visibility = if (model.canStepBackward) View.VISIBLE else View.GONE
        binding.backward.setOnClickListener { stepBackward() }

        binding.forward.visibility = if (model.canStepForward) View.VISIBLE else View.GONE
        binding.forward.setOnClickListener { stepForward() }

        binding.header.text = model.header?.resolveToString(itemContext)
        // The header is hidden when there is none, so no empty line shows.
        binding.header.visibility = if (model.header != null) View.VISIBLE else View.GONE

        binding.primaryLabel.text = model.amount.resolveToString(itemContext)
        binding.secondaryLabel.text = model.footer.resolveToString(itemContext)
    }
}
