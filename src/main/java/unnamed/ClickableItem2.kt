/*
 * List item that shows a link's title, resolved against the item context, and passes the link's
 * target string to the supplied onClick callback when tapped.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class ClickableItem2(
    model: DisplayItem.Link,
    private val onClick: (String) -> Unit
) : BaseItem<DisplayItem.Link>(
    model = model,
    layout = LayoutIds.clickableItem
) {

    override fun ItemViewHolder.bind() {
        val binding = ClickableItemBinding.bind(
            itemView
        )

        with(binding.textView) {
            text = model.title.resolveToString(
                context = itemContext
            )

            // The listener is set again on every bind, and it reads model.link only when clicked,
            // so it reports this item's link.
            setOnClickListener { _: View ->
                onItemClicked()
            }
        }
    }

    private fun onItemClicked() {
        onClick(model.link)
    }

}
