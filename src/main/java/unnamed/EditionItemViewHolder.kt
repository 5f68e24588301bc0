/*
 * Binds a notification item's title resource and resolved label into a list row and mirrors the
 * item's enabled flag on the row. On click, the callback runs only if the item is enabled at that
 * moment.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class EditionItemViewHolder<T : NotificationItemHolder>(model: T, private val callback: () -> Unit) : BaseItem<T>(
	model, CoachLayouts.F
) {

	override fun ItemViewHolder.bind() {
		val binding = EditionItemBinding.bind(itemView)

		ItemBinder.bind(
			binding,
			title = itemContext.getString(model.item.title),
			description = model.item.label.resolveToString(itemContext)
		).apply { isEnabled = model.item.isEnabled }.setOnClickListener {
			if (model.item.isEnabled) {
				callback.invoke()
			}
		}
	}

}
