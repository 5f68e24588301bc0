/*
 * List row that shows an insurance's label, title and subtitle with an optional picture, and
 * passes the insurance model to onClick when tapped.
 */
package unnamed

import androidx.core.view.isVisible

class PictoListItem(
    model: ListItemUiModel.WrapperUiModel,
    private val onClick: (InsuranceUiModel) -> Unit
) : BaseItem<ListItemUiModel.WrapperUiModel>(model, InsuranceLayoutRes.PICTO_LIST_ITEM) {

    override fun ItemViewHolder.bind() {
        val binding = PictoItemBinding.bind(itemView)

        binding.label.text = model.insuranceUiModel.label
        binding.title.text = model.insuranceUiModel.title
        binding.subtitle.text = model.insuranceUiModel.subtitle
        // Hidden when icon is null; the image call below is then skipped, so any earlier image
        // stays set but unseen.
        binding.picto.isVisible = model.insuranceUiModel.icon != null
        model.insuranceUiModel.icon?.let {
            binding.picto.setImageResource(it)
        }

        // A click on the row opens the insurance
        binding.root.setOnClickListener { onClick(model.insuranceUiModel) }
    }

}
