package unnamed

interface ItemsView4 : PresenterHolder<DataSource2> {
    /**
     * Receives the whole item list together with its utility holder in one call.
     */
    fun submitItems(items: List<ItemData>, utility: Message)
}
