package unnamed

import android.view.View

/** Shows an [EmptyListMessage]: its title, and its information when there is one. */
class EmptyItemDelegate<T : EmptyListMessage>(model: T) : BaseItem<T>(model, InfoLayoutIds.textInfo) {

    override fun ItemViewHolder.bind() {
        val binding = TextInfoBinding.bind(itemView)
        binding.icon.visibility = View.GONE
        binding.title.setText(model.title)
        val information = model.information
        binding.description.visibility = if (information != null) View.VISIBLE else View.GONE
        information?.let { binding.description.setText(it) }
    }
}
