/*
 * Shows a model's title and count in the two text views of the two_text layout.
 */
package unnamed

class ModelViewHolder<T : TitledItem4>(model: T) :

    BaseItem<T>(model, CoachLayouts.two_text) {

    override fun ItemViewHolder.bind() {
        with(TwoTextBinding.bind(itemView)) {
            firstText.setText(model.title)
            secondText.setText(model.count)
        }
    }

}
