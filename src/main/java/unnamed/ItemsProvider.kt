package unnamed

/**
 * This contract puts no limits on the order or size of the returned list.
 */
interface ItemsProvider : ViewPresenter<Any> {

    fun getItems(): List<TutorialButtonModel>

}
