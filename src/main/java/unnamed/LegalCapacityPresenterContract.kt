/*
 * Presenter for LegalCapacityView that can also render a given aggregation step.
 */
package unnamed

interface LegalCapacityPresenterContract : ViewPresenter<LegalCapacityView> {
    fun render(destination: AggregationStep)
}
