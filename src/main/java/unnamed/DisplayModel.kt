package unnamed

/**
 * The home loan folder summary shown above the detail timeline, every text ready to display;
 * amountText and folderNumber are null when the folder has no amount or no reference.
 */
data class DisplayModel(
    val date: String,
    val status: String?,
    val category: String?,
    val title: String,
    val subtitle: String,
    val address: String,
    val residenceType: String?,
    val amountText: String?,
    val folderNumber: Message?,
    val secondaryLabel: String
)
