package unnamed

/**
 * A card's mobile payment eligibility: one entry per wallet provider, and whether it is still
 * being loaded.
 */
data class CardDigitalInfo(
    val cardId: String = "",
    val isLoading: Boolean = false,
    val registrable: Boolean = false,
    val providers: List<DigitalProviderEntity> = emptyList(),
    val providerInactive: Boolean = false
)
