package unnamed

import androidx.annotation.StringRes

/**
 * The fields of the aggregated account (or card) edition screen: each title is a string resource,
 * each value what the account holds.
 */
data class EditionFieldsUiModel(
    @StringRes val labelTitle: Int,
    val labelValue: Message,
    @StringRes val ownerTitle: Int,
    val ownerValue: String,
    @StringRes val typeTitle: Int,
    val typeValue: Message,
    @StringRes val amountTitle: Int,
    val amountValue: String,
    @StringRes val deleteTitle: Int,
    val canBeDeleted: Boolean
)
