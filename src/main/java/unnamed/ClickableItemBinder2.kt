/*
 * List item that shows a home section's icon and title and runs the given callback when the row is
 * clicked anywhere.
 */
package unnamed

class ClickableItemBinder2(model: HomeSection, private val callback: () -> Unit) :
    BaseItem<HomeSection>(model, CoachLayouts.itemHomeSection) {

    override fun ItemViewHolder.bind() {
        HomeItemBinding.bind(itemView)
            .run {
                homeItemIcon.setImageResource(model.picto)
                homeItemTitle.setText(model.title)

                root.setOnClickListener { callback.invoke() }
            }
    }
}
