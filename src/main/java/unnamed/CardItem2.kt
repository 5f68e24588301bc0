/*
 * List item that binds a ParentCategory to its CardItem2Binding views, sets the icon only when
 * iconId is non-null and reports taps on the whole row through onClick.
 */
package unnamed

class CardItem2(model: ParentCategory, private val onClick: (ParentCategory) -> Unit) :
    BaseItem<ParentCategory>(model, SecurPassLayouts.cardItem) {

    override fun ItemViewHolder.bind() {
        val binding = CardItem2Binding.bind(itemView)
        model.iconId?.let { binding.icon.setImageResource(it) }
        binding.title.text = model.name
        binding.root.setOnClickListener { onClick.invoke(model) }
    }
}
