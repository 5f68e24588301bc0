package unnamed

data class AccountListPagerItem(
    val synthesisViewFilter: SynthesisViewFilter
) : TabPagerItem() {
    /**
     * Recomputed from the filter on every read.
     */
    override val content: Message
        get() = synthesisViewFilter.label
}
