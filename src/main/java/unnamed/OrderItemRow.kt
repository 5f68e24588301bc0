/*
 * Binds a selectable operation into an order row. Non-addition operations show an account
 * description and a colored amount, while beneficiary additions show only the account. Selection
 * mode swaps tap navigation for a checkbox that writes isSelected back into the model. When an
 * in-error delivery count exists, delivery totals and an alert or success status are shown.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

class OrderItemRow(
    orderItem: SelectableOperation,
    private val listenerOnClick: (SelectableOperation) -> Unit,
    private val listenerOnCheckChange: (SelectableOperation) -> Unit,
    private val selecting: Boolean,
) : BaseItem<SelectableOperation>(orderItem, OrderLayouts.orderItem) {

    override fun ItemViewHolder.bind() {
        val ui = OrderItemViewBinding.bind(itemView)
        ui.typeText.setText(itemView.context.getString(model.operation.category.typeName))
        ui.valueText.setText(model.operation.label)
        val isAdd = model.operation.category.isBeneficiaryAddition

        if (!isAdd) {
            ui.amountLabel.setText(itemView.context.getString(LabelKeys.orderDescriptionFormat, model.operation.account))
            // Non-addition operations must carry both an amount and a currency; if either is
            // missing, binding throws IllegalStateException.
            val amount = Amount(model.operation.amount ?: throw IllegalStateException("Amount is requiered"), model.operation.currency ?: throw IllegalStateException("Currency is requiered"))
            ui.operationTraysViewItemOrderAmount.setText(amount.formatted(true))
            // Only strictly positive amounts get the positive color; 0.0 and negative amounts use
            // the neutral one.
            val color = if (model.operation.amount!! > 0.0) ColorResources.positive else ColorResources.neutral
            ui.operationTraysViewItemOrderAmount.setTextColor(ContextColors.getColorCompat(itemContext, color))
        } else {
            ui.amountLabel.setText(model.operation.account)
        }

        ui.operationTraysViewItemOrderAmount.visibility = if (!model.operation.category.isBeneficiaryAddition) View.VISIBLE else View.GONE

        itemView.setOnClickListener {
            // In selection mode a row tap does nothing, and only the checkbox reacts.
            if (!selecting) {
                listenerOnClick(model)
            }
        }
        ui.selectCheckBox.apply {
            visibility = if (selecting) View.VISIBLE else View.GONE
            // Detaches the listener before restoring isChecked, so a recycled row does not report
            // the bound state as a user change.
            setOnCheckedChangeListener(null)
            isChecked = model.isSelected
            setOnCheckedChangeListener { _, isChecked ->
                model.isSelected = isChecked
                listenerOnCheckChange(model)
            }
        }

        ui.operationTraysViewItemOrderArrow.visibility = if (model.operation.deliveriesInErrorCount != null) View.VISIBLE else View.GONE

        model.operation.deliveriesInErrorCount?.let { number ->
            ui.operationTraysViewItemTotalDeliveries.apply {
                // Both the plural form and the shown number come from deliveriesCount, not from
                // the in-error count.
                text = itemContext.resources.getQuantityString(CountLabelKeys.totalDeliveries, model.operation.deliveriesCount, model.operation.deliveriesCount)
            }

            // For example, 3 in-error deliveries give alert text and the error icon, while 0 gives
            // the neutral message with the success icon.
            val hasError = number.toInt() > 0
            if (hasError) {
                ui.operationTraysViewItemInErrorDeliveries.apply {
                    text = context.resources.getString(LabelKeys.deliveriesInError, number.toInt())
                    setTextColor(ContextColors.getColorCompat(context, ColorResources.alert))
                }
                ui.inErrorIconView.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, IconResources.errorIcon))
                    setColorFilter(ContextColors.getColorCompat(context, ColorResources.alert))
                }
            } else {
                ui.operationTraysViewItemInErrorDeliveries.apply {
                    text = context.resources.getString(LabelKeys.noDeliveryInError)
                    setTextColor(ContextColors.getColorCompat(context, ColorResources.neutral))
                }
                ui.inErrorIconView.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, IconResources.successIcon))
                    setColorFilter(ContextColors.getColorCompat(context, ColorResources.positive))
                }
            }
        }
        // With a null in-error count, the total and in-error texts are hidden, the same as the
        // arrow.
        ui.operationTraysViewItemTotalDeliveries.visibility = if (model.operation.deliveriesInErrorCount != null) View.VISIBLE else View.GONE
        ui.operationTraysViewItemInErrorDeliveries.visibility = if (model.operation.deliveriesInErrorCount != null) View.VISIBLE else View.GONE
    }
}
