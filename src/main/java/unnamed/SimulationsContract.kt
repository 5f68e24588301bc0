/*
 * View contract for a simulations screen: hides progress, shows content, and opens one entry.
 */
package unnamed

interface SimulationsContract : BaseView<OperationView> {
    fun hideProgress()

    fun showContent()

    fun onOpenSimulation(simulationItemEntry: SimulationItemEntry)
}
