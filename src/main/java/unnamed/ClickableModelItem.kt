/*
 * List row that shows a currency's image, label and code, and passes the whole model to the
 * callback when the row is tapped.
 */
package unnamed

import android.view.View

class ClickableModelItem(
    model: CurrencyItem,
    private val callback: (CurrencyItem) -> Unit
) : BaseItem<CurrencyItem>(model, HomeLayouts.currency_item) {

    override fun ItemViewHolder.bind() {
        val binding = CurrencyItemBinding.bind(itemView)
        binding.imageView.setImageResource(model.imageRes)
        binding.nameTextView.text = model.label
        binding.codeTextView.text = model.code
        // Each bind sets a new listener, which replaces the one left by the row's previous model.
        binding.root.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        callback.invoke(model)
    }
}
