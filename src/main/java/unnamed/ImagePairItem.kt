/*
 * List item that shows the model's start and end image resources side by side.
 */
package unnamed

class ImagePairItem(model: ExplanationItem.ImagesExplanation) :
    BaseItem<ExplanationItem.ImagesExplanation>(model, R.layout.image_pair_item) {

    override fun ItemViewHolder.bind() {
        with(ImagePairBinding.bind(itemView)) {
            startImageView.setImageResource(model.startImage)
            endImageView.setImageResource(model.endImage)
        }
    }
}
