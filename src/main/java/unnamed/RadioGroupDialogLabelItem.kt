/*
 * Radio group entry built from a code and the label displayed for it.
 */
package unnamed

data class RadioGroupDialogLabelItem(
    override val code: String,
    override val label: String,
) : RadioGroupItem
