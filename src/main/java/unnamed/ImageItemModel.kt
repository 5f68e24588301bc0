/*
 * List item that binds the model's image resource into the itemExplanationImage layout.
 */
package unnamed

class ImageItemModel(model: ExplanationItem.Image) :
    BaseItem<ExplanationItem.Image>(model, Layouts.itemExplanationImage) {

    override fun ItemViewHolder.bind() {
        ImageItemBinding.bind(itemView).run {
            imageView.setImageResource(model.image)
        }
    }
}
