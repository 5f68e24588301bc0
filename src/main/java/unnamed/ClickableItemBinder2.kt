package unnamed

class ClickableItemBinder2(model: HomeSection, private val callback: () -> Unit) :
    BaseItem<HomeSection>(model, LayoutIds4.itemHomeSection) {

    override fun ItemViewHolder.bind() {
        HomeItemBinding.bind(itemView)
            .run {
                homeItemIcon.setImageResource(getModel().getIconRes())
                homeItemTitle.setText(getModel().getTitleRes())

                // The whole row root reacts to clicks, not only the icon or title.
                root.setOnClickListener { callback.invoke() }
            }
    }
}
