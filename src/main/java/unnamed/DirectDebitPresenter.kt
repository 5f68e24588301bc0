/*
 * Drives a screen that shows one card at a time with the current accounts, and lets the user pick
 * an account to associate with that card. showCount must run first because it loads the lateinit
 * data that the other paths read. showItem records a selection and redraws the list. hideLoading
 * sends the card and the chosen account to the use case.
 */
package unnamed

class DirectDebitPresenter(
    scheduler: SchedulerProvider,
    private val useCase: AccountAggregator,
    private val tagManager: AnalyticsTagger
) : BasePresenter<LimitEditView>(scheduler), CompanyMandatesFilterView {

    /**
     * Set only by showCount. showAccounts, showHeaderItems and hideLoading throw
     * UninitializedPropertyAccessException if they read it before then.
     */
    private lateinit var data: AssociateCardScreenContent
    private var selectedAccountId: String? = null
    private var selectedPosition: Int = 0

    override fun showCount(position: Int) {
        tagManager.tag(tagKey = "comptes_application_Pageload_agregation-carteadebitdiffere")
        this.selectedPosition = position
        this.data = useCase.getUserAccount(position)
        this.selectedAccountId = data.card.accountId
        showHeaderItems()
        updateNextButton()
        // cardIndex is zero-based. With 3 cards, index 2 gives 2 + 1 == 3 and the last-card label,
        // and indexes 0 and 1 give the next-card label.
        val message = if (data.cardsCount == data.cardIndex + 1)
            StringResources.fromRes(StringRes.lastCardLabel) else StringResources.fromRes(StringRes.nextCardLabel)
        view.showMessage(message)
    }

    override fun showItem(accountId: String, isSelected: Boolean) {
        // A deselect keeps the previous selectedAccountId, so only the button state is recomputed.
        if (isSelected) {
            this.selectedAccountId = accountId
            showAccounts()
            showHeaderItems()
        }
        updateNextButton()
    }

    // Position of the selected account among the accounts not yet aggregated
    private fun showAccounts() {
        view.setFilterVisible(
            data.currentAccountsNotAggregatedNorBeingAggregated.map { it.identifier }
                .indexOf(selectedAccountId) != -1
        )
    }

    private fun showHeaderItems() {
        val countItem = ProductSelectionItem.Header(
            StringResources.fromPlurals(
                PluralRes.cardCounter, data.cardsCount,
                (data.cardIndex + 1).toString(),
                data.cardsCount.toString()
            )
        )
        val footer = ProductSelectionItem.Info(StringResources.fromRes(StringRes.accountsFooter))
        // Rows are the counter header, the card (never marked selected), the footer, then each
        // current account, marked selected only when its identifier equals selectedAccountId.
        view.showItems(
            listOf(
                countItem,
                AccountItemFactory.create(data.card, isSelected = false), footer
            ) + data.allCurrentAccounts
                .map {
                    AccountItemFactory.create(
                        it,
                        isSelected = it.identifier == selectedAccountId
                    )
                }
        )
    }

    private fun updateNextButton() {
        view.setEnabled(selectedAccountId != null)
    }

    override fun showLoading() {
        useCase.showProducts()
    }

    override fun hideLoading() {
        // Nothing is sent until an account is selected.
        selectedAccountId?.let {
            useCase.associateCard(data.card.identifier, it, selectedPosition)
        }
    }
}
