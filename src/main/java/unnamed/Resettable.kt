package unnamed

/**
 * A presenter bound to a ListView that can also be reset on demand.
 */
interface Resettable : ViewPresenter<ListView> {

    fun reset()
}
