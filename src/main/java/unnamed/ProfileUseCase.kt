/*
 * Holds the draft of one account-filter tab being created or edited and turns it into repository
 * calls. beginEditing or reset sets the draft, and the setters mark it as changed. save then
 * updates the filter when editedTabId is non-empty and creates one otherwise. Each write,
 * including deletion and reordering, is followed by refreshViewFilters, so the view filters reload
 * only after the change completes.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class ProfileUseCase(
  private val synthesisRepository: ContractAccountsRepository,
  private val userSettingRepository: UserSettingRepository,
  private val configuration: AppConfiguration,
  private val synthesisViewFiltersUseCase: SynthesisViewFilters
) {

  companion object

  /**
   * Only the two setters set this flag, and reset and beginEditing clear it. isDraftValid
   * therefore stays false until a field changes.
   */
  private var hasPendingChanges = false
  private var editedTabId = ""
  private var editedTabLabel = ""
  private var selectedAccountIds: List<String> = emptyList()

  fun reset() {
    editedTabId = ""
    editedTabLabel = ""
    selectedAccountIds = emptyList()
    hasPendingChanges = false
  }

  fun beginEditing(editedTab: EditedTab) {
    with(editedTab) {
      editedTabId = id
      editedTabLabel = label
      selectedAccountIds = accountIds
      hasPendingChanges = false
    }
  }

  fun updateTabOrder(tabIds: List<String>): Completable {

    // Positions are 1-based: ["a","b"] becomes ("a",1) and ("b",2).
    val tabOrder = tabIds
      .mapIndexed { index, tabTypeId -> Pair(tabTypeId, index + 1) }

    return userSettingRepository.createViewFilters(tabOrder).andThen(applyViewFilters())
  }

  fun setSelectedAccountIds(accounts: List<String>) {
    selectedAccountIds = accounts
    hasPendingChanges = true
  }

  fun setEditedTabLabel(label: String) {
    editedTabLabel = label
    hasPendingChanges = true
  }

  private fun applyViewFilters(): Completable =
    synthesisViewFiltersUseCase.refreshViewFilters()

  private fun createTab(): Completable =
    userSettingRepository.createFilter(editedTabLabel, selectedAccountIds)
      .andThen(applyViewFilters())

  private fun editTab(): Completable =
    userSettingRepository.updateFilter(
      filterId = editedTabId,
      label = editedTabLabel,
      accountIds = selectedAccountIds
    )
      .andThen(applyViewFilters())

  fun isDraftValid(): Boolean =
    hasPendingChanges && editedTabLabel.isNotBlank() && selectedAccountIds.isNotEmpty()

  /**
   * Uses editedTabId as set by beginEditing. If no edit was begun, the id is empty.
   */
  fun deleteTab(): Completable =
    userSettingRepository.deleteFilter(editedTabId).andThen(applyViewFilters())

  fun getSelectableAccounts(): Single<List<Account>> {
    return synthesisRepository.getAccounts2().map { accounts ->
      if (configuration.isShowExternalAccounts.not()) {
        accounts.filter { account ->
          account.aggregated.not()
        }
      } else {
        accounts
      }
    }
  }

  fun getSelectedAccountCount() = selectedAccountIds.count()

  fun getSelectedAccountIds() = selectedAccountIds

  fun getEditedTabLabel() = editedTabLabel

  fun save(): Completable {
    // An empty id, as left by reset, means the draft has no existing filter, so a new one is
    // created.
    return when (editedTabId.isNotEmpty()) {
      true -> editTab()
      false -> createTab()
    }
  }

  fun isLabelLengthValid(): Boolean = editedTabLabel.length == 14
}
