/*
 * List row for an account filter section: binds a fixed label, reports clicks with its model, and
 * shows or hides the divider.
 */
package unnamed

import android.view.View

class SectionDividerItem(section: EmptyState4, private val listener: (EmptyState4) -> Unit, private val isDividerVisible: Boolean) : BaseItem<EmptyState4>(section, OperationTraysItemLayouts.accountFilterItem) {

    override fun ItemViewHolder.bind() {
        with(AccountFilterItemBinding.bind(itemView)) {
            textView.setText(OperationTraysStrings.accountFilterLabel)
            itemView.setOnClickListener { listener.invoke(model) }
            // GONE rather than INVISIBLE, so a hidden divider takes no space.
            divider.setVisibility(if (isDividerVisible) View.VISIBLE else View.GONE)
        }
    }
}
