package unnamed

interface ItemsView4 : PresenterHolder<LegalPresenterContract> {
    /**
     * Receives the whole item list together with its title in one call.
     */
    fun submitItems(items: List<LegalEntry>, title: Message)
}
