/*
 * Holds the display text of one category entry, both raw and formatted, along with whether it is
 * enabled.
 */
package unnamed

data class InsuranceCategoryItem(
    val title: String,
    val subTitle: String,
    val details: String,
    val formattedDetails: String,
    val enabled: Boolean
) {
    override fun toString(): String =
        "InsuranceAndAssistanceCategoryItemEntity(title=$title, subTitle=$subTitle, " +
            "details=$details, formattedDetails=$formattedDetails, enabled=$enabled)"
}
