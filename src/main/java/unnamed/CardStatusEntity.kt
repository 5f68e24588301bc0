package unnamed

/**
 * Data class for Card Status informations
 */
data class CardStatusEntity(
    val code: String = "",
    val title: String = "",
    val titleResourceId: Int? = null,
    val blockedInfo: BlockedCardInfoEntity = BlockedCardInfoEntity(),
    val isEnrolled: Boolean = false
)
