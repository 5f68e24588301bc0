/*
 * Holds the header request and the selectable requests for the multi-folder signature screen, and
 * turns the user's selection into a signature URL effect. start loads the items and actionText
 * once. refreshState then looks up the proposal and publishes DisplaySignatureMultiFolders, and
 * onItemChanged toggles one item and publishes again. onContinueClicked sends GoToSignatureTunnel
 * either for the single request or, when items are ticked, for a folder created through
 * PurchaseFolderApi.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.signaturemultifolder

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import unnamed.AppConfiguration
import unnamed.DisplaySignatureMultiFolders
import unnamed.DownloadEvent
import unnamed.DateManager
import unnamed.InitialState
import unnamed.GoToSignatureTunnel
import unnamed.ModelSource
import unnamed.NoopPlaceholder
import unnamed.PurchaseFolderApi
import unnamed.PurchaseProposalActionView
import unnamed.RaveRequestType
import unnamed.SignatureMultiFolderUiModel
import unnamed.UiResult
import unnamed.isZero

internal class SignatureMultiFolderViewModel(
    dispatcherProvider: ModelSource,
    private val myRequestsUseCase: MyRequestsUseCase,
    private val signatureBookRepository: PurchaseFolderApi,
    private val configuration: AppConfiguration,
    private val myRequestId: String
) : BaseViewModel(
    dispatcherProvider = dispatcherProvider,
    defaultState = InitialState
) {

    /**
     * Reads the actionText field, so it reflects what start stored. The id is always myRequestId.
     * A null expiry date gives a null dueDate and no warning.
     */
    private fun toUiModel(myRequest: PurchaseProposalActionView): SignatureMultiFolderUiModel {
        return SignatureMultiFolderUiModel(
            id = myRequestId,
            actionText = actionText,
            label = myRequest.label,
            dueDate = myRequest.expiryDateSubscriberAction?.let(myRequestsUseCase::buildDeadlineMessage),
            shouldDisplayWarning = myRequest.expiryDateSubscriberAction?.let { DateManager().isWithinDays(it, 10) } ?: false
        )
    }

    /**
     * Replaced, never mutated, by start and onItemChanged. It feeds both the list shown and the
     * selection sent on continue.
     */
    private var items: List<SignatureMultiFolderUiModel> = emptyList()

    /**
     * Empty until start runs. It is also passed as purchaseFolderInitialId when the folder is
     * created.
     */
    private var actionText: String = ""

    /**
     * If findProposal returns null, no state is set and the screen keeps its previous state, which
     * is InitialState at first.
     */
    private suspend fun refreshState() {
        myRequestsUseCase.findProposal(myRequestId)?.let { myRequest ->
            setState(
                DisplaySignatureMultiFolders(
                    toUiModel(myRequest),
                    items
                )
            )
        }
    }

    fun onContinueClicked() {
        val selectedItems = items.filter { it.isChecked }
        // With nothing ticked, the single-request URL is built from the proposal title. A null
        // title gives the NoopPlaceholder error effect instead.
        if (selectedItems.size.isZero()) {
            val id = myRequestsUseCase.getProposalTitleById(myRequestId)
            action {
                sendEffect(
                    effect = if (id != null) GoToSignatureTunnel(myRequestsUseCase.buildSignatureUrl(id)) else NoopPlaceholder
                )
            }
        } else {
            action {
                // Suspends until the Single from createFolder emits the folder id.
                val id = getSignatureBookIdFromPurchaseFolder(actionText, selectedItems).await()
                sendEffect(GoToSignatureTunnel(myRequestsUseCase.buildSignatureUrl(id) + "&signatureType=multiple"))
            }
        }
    }

    /**
     * Items are matched by id, and the flag is set to the inverse of the passed item's isChecked,
     * not the stored one. For example, a row built while A was unchecked sets A to checked. All
     * items sharing that id flip together.
     */
    fun onItemChanged(item: SignatureMultiFolderUiModel) {
        items = items.map { if (it.id == item.id) it.copy(isChecked = !item.isChecked) else it }
        action {
            refreshState()
        }
    }

    /**
     * Until this runs, items is empty, so toggling and continuing have nothing to act on.
     */
    fun start() {
        items = myRequestsUseCase.buildSignatureItems()
        actionText = myRequestsUseCase.getActionText(RaveRequestType.SIGN, myRequestId)
        action {
            refreshState()
        }
    }

    /**
     * Wraps createFolder and adds the bank code from the configuration.
     */
    private fun getSignatureBookIdFromPurchaseFolder(
        purchaseFolderInitialId: String,
        items: List<SignatureMultiFolderUiModel>
    ): Single<String> =
        signatureBookRepository.createFolder(
            purchaseFolderInitialId = purchaseFolderInitialId,
            bankCode = configuration.bank.bankCode,
            items = items
        )

    companion object
}
