/*
 * Sealed set of form row models, each tied to a SecurityOperation, with plain Int fields for
 * titles, labels, details and pictos.
 */
package unnamed

sealed interface FormItem {

    /**
     * Every item carries a SecurityOperation; only HeaderItem defaults it, to ApproveOperation.
     */
    val type: SecurityOperation

    data class HeaderItem(
        val title: Int,
        override val type: SecurityOperation = SecurityOperation.ApproveOperation
    ) : FormItem

    data class IllustratedLabelItem(
        override val type: SecurityOperation,
        val title: Int,
        val picto: Int
    ) : FormItem

    data class SimpleLabelItem(
        override val type: SecurityOperation,
        val title: Int
    ) : FormItem

    data class LabelDetailItem(
        override val type: SecurityOperation,
        val title: Int,
        val detail: Int
    ) : FormItem

    /**
     * isChecked is a var, which makes this the only item whose state can change in place; because
     * it is a data class, changing it also changes its equals and hashCode results.
     */
    data class SwitchDetailItem(
        override val type: SecurityOperation,
        val label: Int,
        val detail: Int,
        var isChecked: Boolean
    ) : FormItem

}
