package unnamed

sealed interface FormItem {

    /**
     * Every item carries a SecurityOperation; only Header defaults it, to ApproveOperation.
     */
    val type: SecurityOperation

    data class Header(
        val title: Int,
        override val type: SecurityOperation = SecurityOperation.ApproveOperation
    ) : FormItem

    data class IllustratedLabel(
        override val type: SecurityOperation,
        val title: Int,
        val picto: Int
    ) : FormItem

    data class Label(
        override val type: SecurityOperation,
        val title: Int
    ) : FormItem

    data class LabelDetail(
        override val type: SecurityOperation,
        val title: Int,
        val detail: Int
    ) : FormItem

    /**
     * isChecked is mutable, so equals and hashCode change after a toggle.
     */
    data class SwitchDetail(
        override val type: SecurityOperation,
        val label: Int,
        val detail: Int,
        var isChecked: Boolean
    ) : FormItem

}
