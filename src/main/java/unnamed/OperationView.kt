package unnamed

/**
 * Holds the view calls for progress, error, success, details, selectability and the item list.
 */
interface OperationView : PresenterHolder<c94> {
    fun hideProgress()

    fun showError()

    fun showDetails(simulationItem: SimulationItemEntry)

    fun setSelectable(isUserInputted : Boolean)

    fun showSuccess()

    fun showItems(items : List<hk8>)
}
