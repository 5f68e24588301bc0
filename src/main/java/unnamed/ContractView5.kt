package unnamed

interface ContractView5 : ViewPresenter<LegalCapacityView> {
    /**
     * Displays the given aggregation step as the current destination.
     */
    fun render(destination: AggregationStep)
}
