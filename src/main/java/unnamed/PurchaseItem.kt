package unnamed

import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A request card of the requests list: its label and, when it has one, its second line.
 */
class PurchaseItem(model: PurchaseEntry) : BaseItem<PurchaseEntry>(model, R.layout.purchase_item) {

    override fun ItemViewHolder.bind() {
        val proposal = model.proposal
        itemView.findViewById<TextView>(R.id.purchaseLabel).text = proposal.label?.resolveToString(itemContext).orEmpty()
        with(itemView.findViewById<TextView>(R.id.purchaseSubLabel)) {
            text = proposal.subLabel?.resolveToString(itemContext).orEmpty()
            isVisible = proposal.subLabel != null
        }
        itemView.setOnClickListener {
            model.onPurchaseClicked(proposal.proposalId, proposal.detailType, proposal.homeLoanFoldersDetail?.detailReference.orEmpty())
        }
    }
}
