package unnamed

interface ContractView5 : ViewPresenter<ContractPresenter5> {
    /**
     * Displays the given aggregation step as the current destination.
     */
    fun render(destination: AggregationStep)
}
