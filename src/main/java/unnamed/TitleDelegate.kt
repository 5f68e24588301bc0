package unnamed

/** The illustrated header row of a green coach hub: its picture over its title. */
class TitleDelegate<T : TitleContent>(model: T) : BaseItem<T>(model, LayoutRes.imageTitleItem) {

    override fun ItemViewHolder.bind() {
        with(ImageTitleBinding.bind(itemView)) {
            image.setImageResource(model.picto)
            title.setText(model.title)
        }
    }
}
