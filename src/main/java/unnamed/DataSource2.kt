package unnamed

/**
 * Adds no members; it only binds ViewPresenter to ItemsView4.
 */
interface DataSource2 : ViewPresenter<ItemsView4>
