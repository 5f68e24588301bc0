package unnamed

/**
 * Shows a category title, followed by the number of its legal mention when it has one.
 */
class CardInsuranceCategoryHeaderItem(
    model: CardInsuranceCategoryHeader,
    private val mentionIndex: Int?
) : BaseItem<CardInsuranceCategoryHeader>(model, R.layout.item_insurance_category_header) {

    override fun ItemViewHolder.bind() {
        InsuranceCategoryHeaderItemBinding.bind(itemView).title.text =
            if (mentionIndex != null) "${model.category.title} ($mentionIndex)" else model.category.title
    }
}
