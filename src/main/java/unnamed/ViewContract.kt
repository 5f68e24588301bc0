package unnamed

/**
 * View-side calls for progress, content and a single simulation entry.
 */
interface ViewContract : BaseView<OperationView> {
    fun hideProgress()

    fun showContent()

    fun showMessage(simulation: SimulationItemEntry)
}
