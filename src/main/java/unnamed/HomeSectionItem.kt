package unnamed

/**
 * A section row of the coach home (picture and title); a tap runs the row's action.
 */
class HomeSectionItem(val section: HomeSection, private val onClick: () -> Unit) :
    BaseItem<HomeSection>(model = section, layout = LayoutRes.imageTitleItem) {

    override fun ItemViewHolder.bind() {
        with(ImageTitleBinding.bind(itemView)) {
            image.setImageResource(model.picto)
            title.setText(model.title)
            root.setOnClickListener { onClick() }
        }
    }
}
