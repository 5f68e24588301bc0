package unnamed

data class AccountListPagerItem(
    val synthesisViewFilter: SynthesisViewFilter
) : ScreenState2() {
    /**
     * Recomputed from the filter type on every read.
     */
    override val content: Message
        get() = labelOf(synthesisViewFilter.type)
}
