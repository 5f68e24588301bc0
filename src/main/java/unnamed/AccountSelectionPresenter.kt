/*
 * Drives a screen where the user checks or unchecks aggregated accounts and cards, holding the
 * current rows in selectedItems. onLoad fills that list from the aggregator, and onAccountToggled
 * swaps the matching row for a copy; both then re-render, which recomputes the alert and switch
 * state against LIMIT. onDone, and onSelectionReady when no row is unchecked, send the checked ids
 * to the aggregator. onLoad has to run first, since the list starts empty.
 */
package unnamed

class AccountSelectionPresenter(
    scheduler: SchedulerProvider,
    private val aggregationUseCase: AccountAggregator,
    private val tagManager: AnalyticsTagger
) : BasePresenter<BankAccountSelectionView>(scheduler), AccountSelectionContract {

    // region State

    private var selectedItems: List<ProductSelectionItem.Item> = emptyList()

    // endregion

    companion object {
        private const val LIMIT = 20
    }

    /**
     * Adds the aggregator's own count to the number of checked SelectableAccount rows; checked
     * DisabledAccount rows are not counted. For example, 15 plus 6 checked rows gives 21, which is
     * above LIMIT.
     */
    private fun countVisibleAccounts(): Int {
        val disabledAccountCount = aggregationUseCase.getAccountsCount()
        val checkedAccountCount = selectedItems
            .count { it.selected && it is ProductSelectionItem.SelectableAccount }
        return checkedAccountCount + disabledAccountCount
    }

    private fun mapToItems(list: List<Pair<AggregationAccountBase, Boolean>>): List<ProductSelectionItem.Item> =
        list.map { AccountItemFactory.create(it.first, it.second) }

    private fun pushItemsToView() {
        // The header goes at index 0 of a new list, so selectedItems itself never holds it.
        val withHeader = buildList {
            add(0, ProductSelectionItem.Header(StringResources.getString(StringIds.C_accounts_message_total_accounts)))
            addAll(selectedItems)
        }
        view.showSubscriptions(withHeader, aggregationUseCase.isCGUAccepted())
        updateViewState()
    }

    private fun updateViewState() {
        val hasUncheckedItems = selectedItems.any { !it.selected }
        // With every row checked and a count of 21, the switch is enabled but unchecked, and the
        // limit alert shows.
        val isSwitchEnabled = hasUncheckedItems || countVisibleAccounts() > LIMIT
        val isSwitchChecked = selectedItems.any { it.selected } && countVisibleAccounts() <= LIMIT

        // The unchecked-rows alert takes precedence over the limit alert; neither shows when all
        // rows are checked and the count is within LIMIT.
        if (hasUncheckedItems) {
            view.showAlert(StringResources.getString(StringIds.C_accounts_label_unselect_accounts))
        } else if (countVisibleAccounts() > LIMIT) {
            view.showAlert(StringResources.getString(StringIds.C_accounts_message_limit_accounts))
        }

        view.setLoading(isSwitchEnabled)
        view.setSwitchChecked(isSwitchChecked)
    }

    private fun submitSelectedIds() {
        aggregationUseCase.selectProducts(
            selectedItems.filter { it.selected }.map { it.id }
        )
    }

    // region View Callbacks

    override fun onSelectionReady() {
        val hasUncheckedItems = selectedItems.any { !it.selected }
        if (hasUncheckedItems) view.showRetry()
        else submitSelectedIds()
    }

    override fun onLoad() {
        selectedItems = mapToItems(aggregationUseCase.getAccountsAndCardsAvailable())

        // An empty list hides the content and skips both tagging and rendering.
        if (selectedItems.isEmpty()) {
            view.hideContent()
        } else {
            tagManager.tag("comptes_application_Pageload_agregation-choixcomptesaafficher")
            if (countVisibleAccounts() > LIMIT) {
                view.showEmptyState()
            }
            pushItemsToView()
        }
    }

    override fun onAccountToggled(accountId: String, isChecked: Boolean) {
        // Only SelectableAccount and DisabledAccount rows are matched by id; an unknown id leaves
        // the list as it was but still re-renders.
        selectedItems = selectedItems.map { item ->
            when {
                item is ProductSelectionItem.SelectableAccount && item.id == accountId ->
                    item.copy(selected = isChecked)
                item is ProductSelectionItem.DisabledAccount && item.id == accountId ->
                    item.copy(selected = isChecked)
                else -> item
            }
        }
        pushItemsToView()
    }

    override fun onDone() = submitSelectedIds()

    override fun onCancel() = aggregationUseCase.close()

    // endregion

}
