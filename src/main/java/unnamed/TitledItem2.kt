package unnamed

interface TitledItem2 {
    val subtitle: AbstractUtilityHolder
    /**
     * Visibility is exposed next to the texts so callers can skip hidden items.
     */
    val isVisible: Boolean
    val title: AbstractUtilityHolder
}
