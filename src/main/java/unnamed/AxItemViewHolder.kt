package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class AxItemViewHolder<T : AxItem>(model: T, private val callback: () -> UnitResult) : BaseItem<T>(
	model, LayoutIds4.F
) {

	override fun ItemViewHolder.bind21() {
		val binding = EditionItemBinding.bind(itemView)

		binding.bind(
			leftLabel = context.getString(model.item.title),
			rightText = model.item.text.resolveToString(context),
			enabled = model.item.enabled
		).setOnClickListener {
			// The listener is attached even when disabled; this check stops disabled items from
			// firing the callback.
			if (model.item.enabled) {
				callback.invoke()
			}
		}
	}

}
