/*
 * View contract that receives a summary model and a title to display.
 */
package unnamed

interface InsurancesBlueHubView : PresenterHolder<InsurancesBlueHubPresenterContract> {
  fun showSummary(summary: SummaryModel)
  fun showTitle(title: String)
}
