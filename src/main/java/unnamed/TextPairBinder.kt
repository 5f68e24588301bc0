package unnamed

/**
 * Model pour la gestion d'un couple de TextView
 */
class TextPairBinder<T>(model: T) : BaseItem<T>(model, LayoutIds.CONTACT_ROW) {

    override fun ItemViewHolder.bind() {
        // Both labels come from fixed string resources; the model is not read here.
        val view = ContactRowBinding.bind(itemView)
        val context = itemContext
        view.firstLabel.text = context.getString(StringResIds.FIRST)
        view.secondLabel.text = context.getString(StringResIds.SECOND)
    }
}
