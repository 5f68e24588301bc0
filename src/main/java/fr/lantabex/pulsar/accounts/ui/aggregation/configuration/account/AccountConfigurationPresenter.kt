/*
 * Edits either an account or a pending card, chosen by the subtype of source. start loads the
 * record and fills the view with titled fields. The overridden callbacks then record new label and
 * owner text, save it, ask for delete confirmation and delete. The label, owner and itemCount
 * fields are shared state: the load callback writes them, and the save and confirmation steps read
 * them. So a successful load, or both edit callbacks, must come before showLoader.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.configuration.account

import unnamed.AccountConfigurationView
import unnamed.AccountEdition
import unnamed.AccountUseCase
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CardSettingsView2
import unnamed.EditionFieldsUiModel
import unnamed.FeatureScreen
import unnamed.PendingAccountEdition
import unnamed.SchedulerProvider
import unnamed.SealedParcelable
import unnamed.StringResources
import unnamed.getLabelOrDefault
import unnamed.hasFeature

internal class AccountConfigurationPresenter(
    scheduler: SchedulerProvider,
    private val useCase: AccountUseCase,
    private val source: SealedParcelable,
    private val configuration: AppConfiguration
) : BasePresenter<AccountConfigurationView>(scheduler), CardSettingsView2 {

    /**
     * Number of cards on a loaded account. The pending path never sets it, so it stays 0 there.
     */
    private var itemCount: Int = 0
    /**
     * lateinit, so reading it before the load succeeds or showError runs throws
     * UninitializedPropertyAccessException; owner below follows the same rule with showMessage.
     */
    private lateinit var label: String
    private lateinit var owner: String

    override fun start() {
        // Picks the loading path by the subtype of source; for any other subtype nothing is
        // loaded.
        when (source) {
            is AccountEdition -> showAccountDetails()
            is PendingAccountEdition -> showPendingDetails()
        }
    }

    private fun showAccountDetails() {
        // A null contract label, owner or balance becomes an empty string, so a later save sends
        // "" rather than null.
        subscribeSingle(
            single = useCase.getAccount(source.identifier),
            onSuccess = { account ->
                label = account.contractLabel.orEmpty()
                owner = account.ownerName.orEmpty()
                itemCount = account.cards.size
                view.showFields(
                    EditionFieldsUiModel(
                        labelTitle = StringResources.ACCOUNT_LABEL_TITLE,
                        labelValue = StringResources.fromString(label),
                        ownerTitle = StringResources.ACCOUNT_OWNER_TITLE,
                        ownerValue = owner,
                        typeTitle = StringResources.ACCOUNT_TYPE_TITLE,
                        typeValue = account.family.getLabelOrDefault(),
                        amountTitle = StringResources.ACCOUNT_AMOUNT_TITLE,
                        amountValue = account.balance?.formatted().orEmpty(),
                        deleteTitle = StringResources.ACCOUNT_DELETE_TITLE,
                        canBeDeleted = configuration.hasFeature(FeatureScreen.AGGREGATION_DELETE_PRODUCT)
                    )
                )
            }
        )
    }

    private fun showPendingDetails() {
        // Pending records show a fixed credit-card type and use the current incur as the amount.
        // The shown label is built from the raw nullable card.label, while the stored field falls
        // back to empty.
        subscribeSingle(
            single = useCase.getAccountDetails(source.identifier),
            onSuccess = { card ->
                label = card.label.orEmpty()
                owner = card.ownerName.orEmpty()
                view.showFields(
                        EditionFieldsUiModel(
                            labelTitle = StringResources.CARD_LABEL_TITLE,
                            labelValue = StringResources.fromString(card.label),
                            ownerTitle = StringResources.CARD_OWNER_TITLE,
                            ownerValue = owner,
                            typeTitle = StringResources.CARD_TYPE_TITLE,
                            typeValue = StringResources.fromRes(StringResources.CREDIT_CARD),
                            amountTitle = StringResources.CARD_AMOUNT_TITLE,
                            amountValue = card.currentIncur?.formatted().orEmpty(),
                            deleteTitle = StringResources.CARD_DELETE_TITLE,
                            canBeDeleted = configuration.hasFeature(FeatureScreen.AGGREGATION_DELETE_PRODUCT)
                    )
                )
            }
        )
    }

    /**
     * Saves the edited label and owner with the realm user id and identifier: an account source
     * goes through createAccount, a pending one through createCard.
     */
    override fun showLoader() {
        view.showLoader()
        // Used as an expression, this when must cover every subtype of source.
        val completable = when (source) {
            is AccountEdition -> useCase.createAccount(source.realmUserId, source.identifier, label, owner)
            is PendingAccountEdition -> useCase.createCard(source.realmUserId, source.identifier, label, owner)
        }
        subscribeCompletable(
            completable = completable,
            onComplete = { view.showSaveSuccess() },
            onError = { view.showSaveError() }
        )
    }

    /**
     * Stores label text entered by the user; the next save sends it.
     */
    override fun showError(newLabel: String) {
        label = newLabel
    }

    /**
     * Stores owner text entered by the user; the next save sends it.
     */
    override fun showMessage(newOwner: String) {
        owner = newOwner
    }

    // The confirmation text differs when the account still holds items
    override fun hideLoader() {
        // Example: an account with 3 cards gives itemCount 3 and the message with transactions. An
        // account with 0 cards, or any pending card, gives the plain message.
        val message = StringResources.fromRes(
            if (itemCount > 0) StringResources.DELETION_CONFIRMATION_MESSAGE_WITH_TRANSACTIONS_2 else StringResources.DELETION_CONFIRMATION_MESSAGE_2
        )
        view.confirmDelete(message)
    }

    override fun navigateBack() {
        view.showErrorToast()
        // Deletes by realm user id and identifier, and hands the success result to
        // view.navigateBack.
        subscribeSingle(
            single = useCase.deleteAccount(
                realmUserId = source.realmUserId,
                accountIdentifier = source.identifier
            ),
            onSuccess = { view.navigateBack(it) },
            onError = { view.showDeleteSuccess() }
        )
    }

}
