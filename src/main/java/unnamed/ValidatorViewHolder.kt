/*
 * List item showing a validator's name and a status badge whose text, color and background follow
 * the validation status.
 */
package unnamed

import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewValidatorStatus

class ValidatorViewHolder(private val validatorItem: OperationTraysValidatorDetail) :
        BaseItem<OperationTraysValidatorDetail>(validatorItem, R.layout.validator_item) {

    override fun ItemViewHolder.bind() {
        val binding = ValidatorItemBinding.bind(itemView)
        // The name comes from model, while the status below is read from the constructor argument
        // that is passed to BaseItem as its model.
        binding.nameView.setText(model.name)

        // The when covers every status, and UNKNOWN throws an IllegalStateException through error,
        // so binding an item with that status fails instead of showing a badge.
        when (validatorItem.validationStatus) {
            OperationTraysViewValidatorStatus.PENDING -> {
                with(binding.statusView) {
                    // Label text is resolved from resources using the status view's own context.
                    setText(context.resources.getString(StringResourceIds.statusPendingLabel))
                    setTextColor(ContextColors.getColor(context, R.color.statusPending))
                    background = ContextCompat.getDrawable(context, R.drawable.statusPendingBackground)
                }
            }
            OperationTraysViewValidatorStatus.VALIDATED -> {
                with(binding.statusView) {
                    setText(context.resources.getString(StringResourceIds.statusValidatedLabel))
                    setTextColor(ContextColors.getColor(context, R.color.statusValidated))
                    background = ContextCompat.getDrawable(context, R.drawable.statusValidatedBackground)
                }
            }
            OperationTraysViewValidatorStatus.DELETED -> {
                with(binding.statusView) {
                    setText(context.resources.getString(StringResourceIds.statusDeletedLabel))
                    setTextColor(ContextColors.getColor(context, R.color.statusValidated))
                    background = ContextCompat.getDrawable(context, R.drawable.statusValidatedBackground)
                }
            }
            OperationTraysViewValidatorStatus.UNKNOWN -> error(
                    "Validation status unknown")
        }
    }
}
