/*
 * List row for one DefaultAccountItem. bind sets the settings label, shows or hides the underline
 * according to isDividerVisible, and makes a click anywhere on the row pass this item's model to
 * listener.
 */
package unnamed

import android.view.View

class IntradaySettingsAccountItem(
    model: DefaultAccountItem,
    private val isDividerVisible: Boolean,
    private val listener: (DefaultAccountItem) -> Unit
) : BaseItem<DefaultAccountItem>(model, LayoutRes.m) {
    override fun ItemViewHolder.bind() {
        val binding = IntradaySettingsAccountsItemBinding.bind(itemView)
        binding.settingsText.setText(IntradayStrings.k)
        binding.root.setOnClickListener { view -> onSettingsClicked(this@IntradaySettingsAccountItem, view) }
        // GONE rather than INVISIBLE, so a hidden divider also gives up its space.
        binding.intradaySettingsAccountsItemTextUnderline.visibility = if (isDividerVisible) View.VISIBLE else View.GONE
    }

    private fun onSettingsClicked(item: IntradaySettingsAccountItem, view: View) {
        item.listener.invoke(item.model)
    }
}
