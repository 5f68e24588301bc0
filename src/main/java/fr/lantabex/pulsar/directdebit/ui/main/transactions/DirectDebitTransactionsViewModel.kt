/*
 * Drives the direct debit transactions screen: it loads the entries for one direct debit type
 * through the use case, publishes screen state and one-off effects, and sends analytics tags. Each
 * load first sets EmptyMarker, then sets either header rows plus one filler row or the loaded
 * list. Errors tag an error page and show the header rows with a Spacer. The use case is shared
 * state: it holds the current type, the cached directDebits used for counts and headers, and the
 * selected item.
 */
package fr.lantabex.pulsar.directdebit.ui.main.transactions

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.DirectDebitType
import unnamed.DirectDebitUIModel
import unnamed.EmptyMarker
import unnamed.InitialState
import unnamed.DirectDebitTransactionsListItem
import unnamed.ModelSource
import unnamed.OnClickFilter
import unnamed.OnClickSearch
import unnamed.OnClickTransaction
import unnamed.OperationStatus
import unnamed.AnalyticsTagger
import unnamed.TransactionsLoaded

internal class DirectDebitTransactionsViewModel(
    dispatchers: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
    private val accountId: String,
) : BaseViewModel(dispatchers, InitialState) {

    /**
     * Tags the error page with the exception message as "typeErreur", or an empty value when the
     * message is null, before showing the fallback rows.
     */
    private suspend fun handleLoadError(
        exception: Exception,
        directDebitType: DirectDebitType,
    ) {
        tagManager.tag(
            TAG_PAGE_LOAD_CONTEXT_ID_DIRECT_DEBITS + ERROR_SUFFIX, "typeErreur" to exception.message.orEmpty()
        )
        setState(buildUiState(directDebitType, DirectDebitTransactionsListItem.Spacer))
    }

    private fun onTransactionTypeChanged(directDebitType: DirectDebitType) {
        when (directDebitType) {
            DirectDebitType.HISTORY -> {
                // Only entries whose isTaggedNew is exactly true are counted, so a null flag
                // counts as not new.
                val directDebitsNumber = directDebitUseCase.directDebits.count { it.isTaggedNew == true }
                tagManager.tag(REF_MOYENS_PAIEMENT_MODULE_ID_DIRECT_DEBITS + BASE_ACCUEIL_SUFFIX, "nouvelleOpeDispo" to directDebitsNumber.toString())
            }
            DirectDebitType.REJECTED -> {
                // A rejected entry is one that is either CANCELED or REFUSED.
                val directDebitsNumber = directDebitUseCase.directDebits.count { it.status == OperationStatus.CANCELED || it.status == OperationStatus.REFUSED }
                tagManager.tag(REF_MOYENS_PAIEMENT_MODULE_ID_DIRECT_DEBITS + BASE_OPERATION_REJETEE_SUFFIX, "opeRejetee" to directDebitsNumber.toString())
            }
            else -> Unit
        }
    }

    /**
     * Builds three rows: the type selector, flagged by whether the use case holds any debits, then
     * the search and filter row, then the given row.
     */
    private fun buildUiState(directDebitType: DirectDebitType, emptyStateOrList: DirectDebitTransactionsListItem): TransactionsLoaded =
        TransactionsLoaded(
            listOf(
                DirectDebitTransactionsListItem.Type(directDebitType, directDebitUseCase.directDebits.isNotEmpty()),
                DirectDebitTransactionsListItem.SearchAndFilter(directDebitUseCase.isPartiallySelected(), false),
                emptyStateOrList
            )
        )

    fun onTransactionClicked(directDebitUIModel: DirectDebitUIModel) {
        action {
            // The selection is stored on the use case before the effect is sent, so anything
            // reading the use case after the click finds it.
            directDebitUseCase.directDebitUiModel = directDebitUIModel
            sendEffect(OnClickTransaction(directDebitUIModel))
        }
    }

    fun onDirectDebitTypeSelected(directDebitType: DirectDebitType) {
        loadDirectDebitEntries(directDebitType)
    }

    private fun loadDirectDebitEntries(directDebitType: DirectDebitType, accountId: String = "") {
        // At most three entries count as nothing to show. For example, 3 entries give the header
        // rows with a Divider and the no-debit tag, while 4 give the list itself and the type tag.
        actionWithErrorHandler(action = {
            setState(EmptyMarker)
            val directDebitList = directDebitUseCase.getDirectDebitsEntries(type = directDebitType, accountId = accountId)
            val afterState = if (directDebitList.count() <= 3) {
                tagManager.tag(REF_MOYENS_PAIEMENT_MODULE_ID_DIRECT_DEBITS + NO_DIRECT_DEBIT_SUFFIX)
                buildUiState(directDebitType, DirectDebitTransactionsListItem.Divider)
            } else {
                onTransactionTypeChanged(directDebitType)
                TransactionsLoaded(directDebitList)
            }
            setState(afterState)
        },
            onError = { exception ->
                handleLoadError(exception, directDebitType)
            }
        )
    }

    fun onSearchClicked() {
        action {
            sendEffect(OnClickSearch())
        }
    }

    fun onFilterClicked() {
        action {
            sendEffect(OnClickFilter)
        }
    }

    fun start() {
        // Only start passes the constructor's accountId. The other callers use the parameter's
        // default.
        actionWithErrorHandler({
            loadDirectDebitEntries(directDebitUseCase.type, accountId)
        },
            { exception ->
                handleLoadError(exception, directDebitUseCase.type)
            }
        )
    }

    /**
     * Reloads using the type currently held by the use case.
     */
    fun reload() {
        loadDirectDebitEntries(directDebitUseCase.type)
    }

/**
 * Each tag name is one of these prefixes joined to a suffix.
 */
private companion object {
    const val REF_MOYENS_PAIEMENT_MODULE_ID_DIRECT_DEBITS = "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_"
    const val TAG_PAGE_LOAD_CONTEXT_ID_DIRECT_DEBITS = "servicemomentanementindisponible_application_Pageload_moyensdepaiement_prelevements_"
    const val ERROR_SUFFIX = "erreur"
    const val BASE_ACCUEIL_SUFFIX = "accueil"
    const val BASE_OPERATION_REJETEE_SUFFIX = "operationsrejetees"
    const val NO_DIRECT_DEBIT_SUFFIX = "aucunprelevement"
}
}
