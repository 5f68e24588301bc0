/*
 * Binds a loan detail section by writing its title into the item view, which the cast requires to
 * be a TextView.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.accounts.ui.product.loan.LoanDetailItem

class LoanProductViewHolder(item: LoanDetailItem.Section) :
    BaseItem<LoanDetailItem.Section>(item, SecurPassLayouts.ITEM_LAYOUT) {

    override fun ItemViewHolder.bind() {
        val productDetailItem = model

        val sectionTitleView = itemView as TextView
        sectionTitleView.setText(productDetailItem.title)
    }
}
