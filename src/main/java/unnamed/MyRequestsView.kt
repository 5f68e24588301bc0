package unnamed

interface MyRequestsView : ViewPresenter<OperationListView2> {

    fun navigateTo(navigationKey: NavigationKey)

    /**
     * Turns a raw category string into the text shown to the user.
     */
    fun getCategoryLabel(category: String): String
}
