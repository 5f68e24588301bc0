/*
 * Maps a home loan folder detail to a DisplayModel, turning missing text fields into empty strings
 * and leaving the category, amount and folder number null when they are absent.
 */
package unnamed

fun HomeLoanFoldersDetail.toDisplayModel(): DisplayModel {
    val date = date?.let { it.formatDayMonthYearWithSlashes() } ?: ""
    val status = statusLabel
    val category = category?.code
    val title = title ?: ""

    val subtitle = subtitle ?: ""
    val address = address?.postalCode ?: ""
    val residenceType = residenceType

    // The amount text is set only when the amount is present and non-zero; a null or zero amount
    // gives null.
    val amountText = if (!amount?.amount.isNullOrZero()) amount?.formatted() else null
    // The folder number text comes from a string resource with the reference inserted as a string.
    val folderNumber = if (reference != null) {
        StringResources.text(
            R.string.mortgage_recipe_card_folder_number,
            reference.toString()
        )
    } else null
    val secondaryLabel = description ?: ""

    // Arguments are positional, so their order must match the DisplayModel constructor's parameter
    // order.
    return DisplayModel(
        date,
        status,
        category,
        title,
        subtitle,
        address,
        residenceType,
        amountText,
        folderNumber,
        secondaryLabel
    )
}
