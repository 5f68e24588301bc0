/*
 * Declares the callbacks a simulations presenter holder exposes: progress, errors, item lists,
 * details, selection mode and success.
 */
package unnamed

interface OperationView : PresenterHolder<SimulationsContract> {
    fun hideProgress()

    override fun showError()

    fun showDetails(simulationItem: SimulationItemEntry)

    fun setSelectable(displaySimulation: Boolean)

    fun showSuccess()

    fun showItems(items : List<SimulationListEntry>)
    fun show(throwable: Throwable)
}
