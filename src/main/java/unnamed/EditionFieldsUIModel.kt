/*
 * Holds an edition form's state: Int hint fields beside each value, plus deleteButtonLabel and
 * canDelete for deletion.
 */
package unnamed

data class EditionFieldsUIModel(
    val labelHint: Int,
    val label: Message,
    val ownerHint: Int,
    val owner: String,
    val familyHint: Int,
    val family: Message,
    val amountHint: Int,
    val amount: String,
    val deleteButtonLabel: Int,
    val canDelete: Boolean,
)
