package unnamed

/**
 * This contract puts no limits on the order or size of the returned list.
 */
interface ItemsProvider : BaseView<PresenterHolder<ItemsProvider>> {

    fun getItems(): List<TutorialButtonModel>

}
