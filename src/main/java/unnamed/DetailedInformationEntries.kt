package unnamed

data class DetailedInformationEntries(
    val title: AbstractUtilityHolder2,
    val content: AbstractUtilityHolder2
)
