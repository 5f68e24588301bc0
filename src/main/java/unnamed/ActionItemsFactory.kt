package unnamed

/**
 * A request's detail: its title, its details (the personal loan's requirement for a personal
 * loan, else the request's dates and sale mode), the actions' title, then one item per action.
 * No request gives no item.
 */
object ActionItemsFactory {

    fun build(
        proposal: PurchaseProposalActionView?,
        onActionClicked: (UserActionItem, String, ServiceCategory) -> Unit
    ): List<BaseItem<out SealedBase>> {
        if (proposal == null) return emptyList()
        val details = if (proposal.detailType == DetailType.PERSONAL_LOAN_PURCHASE) {
            CardRequirementItemBinder(DetailInformationAdditionalValueEntry(proposal.personalLoanSynthesisViewDetail))
        } else {
            DetailInformationStandardValueItem(DetailInformationStandardValueEntry(proposal))
        }
        val actions = proposal.userActions.orEmpty()
        return listOf(
            RequestDateItem(DetailTitleEntry(isActionItemTitle = false, myRequest = proposal)),
            details,
            RequestDateItem(DetailTitleEntry(isActionItemTitle = true, myRequest = proposal))
        ) + actions.map { action ->
            ActionItemViewHolder(
                ActionItemModel(
                    userActionItem = action,
                    infoMessage = proposal.basketInfoBoxMessage,
                    isActionVisible = proposal.additionalInformationUserAction.isNotEmpty(),
                    isMultipleUserActions = actions.size > 1,
                    actionReference = proposal.salesModeType.code,
                    serviceCategory = proposal.distributionProductFamily,
                    onActionClick = onActionClicked
                )
            )
        }
    }
}
