/*
 * Binds one order-detail row: the label fills a title that is hidden when the label is null, and
 * the value goes into one of two text views. If the label equals the resource built from
 * OperationStringIds.stringResLp, the value shows in the amount view; any other label uses the
 * plain value view.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class OrderDetailInformationItemRenderer(model : OrderDetailInformationItemModel) :
    BaseItem<OrderDetailInformationItemModel>(model, OperationTraysItemLayouts.orderDetailInformationItem) {

    override fun ItemViewHolder.bind() {
        val binding = OrderDetailInformationItemBinding.bind(itemView)

        // The title is hidden when there is no label
        binding.operationTraysViewOrderDetailInformationItemTitle.visibility = if (model.label() != null) View.VISIBLE else View.GONE

        binding.operationTraysViewOrderDetailInformationItemTitle.text =
            model.label()?.resolveToString(itemContext)

        // The label is compared with equals. A null label never matches and goes to the else
        // branch.
        if (model.label() == stringRes(OperationStringIds.stringResLp)) {
            // This label shows its value in the amount view
            binding.operationTraysViewOrderDetailInformationItemValue.visibility = View.GONE
            binding.operationTraysViewOrderDetailInformationItemAmount.visibility = View.VISIBLE
            binding.operationTraysViewOrderDetailInformationItemAmount.text =
                model.value()?.resolveToString(itemContext)
        } else {
            // Each branch sets the visibility of both views, so the result does not depend on the
            // state the view had before.
            binding.operationTraysViewOrderDetailInformationItemAmount.visibility = View.GONE
            binding.operationTraysViewOrderDetailInformationItemValue.visibility = View.VISIBLE
            binding.operationTraysViewOrderDetailInformationItemValue.text =
                model.value()?.resolveToString(itemContext)
        }
    }
}
