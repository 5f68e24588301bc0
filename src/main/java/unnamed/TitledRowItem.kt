package unnamed

import android.view.View

/** The payee list's empty row: its illustration, title and, when there is one, its information. */
class TitledRowItem(model: PayeeListUiModel.EmptyList) : BaseItem<PayeeListUiModel.EmptyList>(model, InfoLayoutIds.textInfo) {

    override fun ItemViewHolder.bind() {
        val binding = TextInfoBinding.bind(itemView)
        binding.icon.setImageResource(model.image)
        binding.title.setText(model.title)
        val information = model.information
        binding.description.visibility = if (information != null) View.VISIBLE else View.GONE
        information?.let { binding.description.setText(it) }
    }
}
