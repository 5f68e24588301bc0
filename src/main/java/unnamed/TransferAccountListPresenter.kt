/*
 * Presents transfer accounts so the user can pick either the debtor or the creditor of a transfer
 * held in TransferCreationUseCase. initAccountList must run first. It stores the accounts and the
 * selection mode, keeping earlier values when an argument is null. It then sends the view an
 * optional info row plus one row per account, or asks the view to show the matching empty state.
 * Each click handler finds the id among the stored accounts, writes the choice into the use case,
 * sends an analytics tag and has the view finish with a result.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListPresenter
import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListType
import fr.lantabex.pulsar.transfer.ui.common.accountlist.TransferAccountListView

internal class TransferAccountListPresenter(
    scheduler: SchedulerProvider,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val tagManager: AnalyticsTagger,
) : BasePresenter<TransferAccountListView>(scheduler), AccountListPresenter {

    companion object {}

    /**
     * Stays null until initAccountList receives a non-null mode. While it is null, neither rows
     * nor an empty-state message are shown.
     */
    private var selectionMode: AccountListType? = null
    private var accounts: List<TransferAccount> = emptyList()

    /**
     * Throws NoSuchElementException if accountId is not among the accounts last stored by
     * initAccountList. The tags read accountDebtor back from the use case instead of using the
     * clicked item.
     */
    override fun accountDebtorClicked(accountId: String) {
        val account = accounts.first { it.id == accountId }
        transferCreationUseCase.setAccountDebtor(account)
        val sourceAccount = transferCreationUseCase
            .transfer
            .accountDebtor
        // Revolving credit accounts get their own tag, which also records the file reference and
        // the available amount converted to a string.
        if (sourceAccount.isRevolvingCredit) {
            tagManager.tag(
                "virements_application_Clickevent_modal-depuislecompte-aveccreditrenouvelable_comptecreditrenouvelable",
                "typeDeCompteVirementEmetteur" to sourceAccount.clientType,
                "categorieDeCompteVirementEmetteur" to "credit renouvelable",
                "numeroDossier" to sourceAccount.reference,
                "montantDisponible" to sourceAccount.amount.amount.toString(),
            )
        } else {
            tagManager.tag(
                "virements_application_Clickevent_modal-depuislecompte",
                "typeDeCompteVirementEmetteur" to sourceAccount.clientType,
                "categorieDeCompteVirementEmetteur" to sourceAccount.labelName
                    .toLowerFrench(),
            )
        }
        view.finishWithResult()
    }

    override fun initAccountList(
        accounts: List<TransferAccount>?,
        selectionMode: AccountListType?,
        message: String?,
    ) {
        // A null argument keeps the value from an earlier call, so a repeat call carrying only a
        // message rebuilds the list from the stored accounts and mode.
        selectionMode?.let { this.selectionMode = it }
        accounts?.let { this.accounts = it }
        // Rows need both stored accounts and a mode. An empty list with DEBTOR mode falls through
        // to the empty-debtor message.
        if (this.accounts.isNotEmpty() && this.selectionMode != null) {
            val accountUiModels = ArrayList<AccountListItem2>()
            // The info row goes first, above all account rows.
            message?.let {
                accountUiModels.add(AccountListItem2.AccountListInfo(it))
            }
            // Each debtor row carries the current creditor's id, and each creditor row carries the
            // debtor account.
            val cardUiModel = when (this.selectionMode) {
                // Example: three stored accounts and a message give four models, the info row
                // followed by three AccountDebit rows in stored order.
                AccountListType.DEBTOR -> this.accounts
                    .map { AccountListItem2.AccountDebit(
                        accountDebtorListUIModel = AccountDebtorListUIModel.fromAccount(it),
                        creditorId = transferCreationUseCase
                            .transfer
                            .accountCreditor
                            .id,
                    ) }
                AccountListType.CREDITOR -> this.accounts
                    .map { AccountListItem2.AccountCredit(
                        accountCreditorListUIModel = AccountCreditorListUIModel.fromAccount(it),
                        debtorAccount = transferCreationUseCase
                            .transfer
                            .accountDebtor,
                    ) }
                else -> emptyList()
            }

            accountUiModels.addAll(cardUiModel)
            view.showModels(accountUiModels)
        } else {
            when (this.selectionMode) {
                AccountListType.DEBTOR -> view.displayEmptyDebtorListInformation()
                AccountListType.CREDITOR -> view.displayEmptyCreditorListInformation()
                else -> {}
            }
        }
    }

    override fun accountCreditorClicked(accountId: String) {
        // Throws NoSuchElementException for an id that is not stored. Unlike the debtor path, the
        // tag reads the clicked account directly and sends labelName without changing its case.
        val account = accounts.first { it.id == accountId }
        transferCreationUseCase.setAccountCreditor(account)
        tagManager.tag(
            "virements_application_Clickevent_modal-verslecompte_choixducompte",
            "categorieDeCompteVirementSelectionne" to account.labelName
        )
        view.finishWithResult()
    }
}
