/*
 * Keeps account sections in memory, mutates them from user events and republishes them as
 * AccountSelectionState. loadAccounts must run first, since it fills the sections and records the
 * initial selection that canSave is compared against. onSaveClicked splits the coach account ids
 * by the current selection, sends both groups to the use case and reports the outcome as an
 * UpdateResultEffect.
 */
package fr.lantabex.pulsar.coach.ui.accountselection



import unnamed.PluralResources
import unnamed.ThresholdLabels
import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AccountChoiceSection
import unnamed.ThrowableError
import unnamed.classifyAccounts
import unnamed.ModelSource
import unnamed.SettingsItem
import unnamed.StringResources
import unnamed.UpdateResultEffect

class AccountSelectionViewModel(
    dispatcherProvider: ModelSource,
    private val accountSelectionUseCase: AccountSelectionUseCase,
) :
    BaseViewModel(
        dispatcherProvider = dispatcherProvider,
        defaultState = AccountSelectionState.Loading
    ) {

    /**
     * Shared working copy: handlers edit accounts and section flags in place here, and each
     * published state is rebuilt from it.
     */
    private val sections = mutableListOf<AccountChoiceSection>()
    /**
     * Selection captured at load; check handlers never update it, so canSave means "changed since
     * load".
     */
    private var selectedAccountIds = listOf<String>()

    fun loadAccounts() = action {
        sections.clear()
        sections.addAll(accountSelectionUseCase.getAccountChoiceSections())
        selectedAccountIds = getSelectedIds()
        if (sections.isNotEmpty()) {
            publishContent()
        } else {
            // An empty result becomes an error state, not an empty Content.
            setState(ThrowableError(IllegalStateException("Aucune cat\u00e9gorie disponible")))
        }
    }

    fun onAccountChecked(id: String, checked: Boolean) = action {
        sections.forEach { section ->
            section.accounts.forEach { account ->
                if (account.id == id) account.isChecked = checked
            }
            // Recomputed for every section, since one account id may appear in several sections.
            section.isChecked = section.accounts.classifyAccounts()
        }
        publishContent()
    }

    fun onSectionExpanded(id: Int) = action {
        val section = sections.firstOrNull { it.id == id }
        // An unknown id changes nothing, but the state is still republished.
        section?.let { it.isExpanded = !it.isExpanded }
        publishContent()
    }

    fun onSectionChecked(id: Int) = action {
        val section = sections.firstOrNull { it.id == id } ?: return@action
        // isChecked is true only when toggleChecked returns 1, and it is applied to matching
        // account ids in every section.
        val isChecked = section.toggleChecked() == 1
        val sectionAccountIds = section.accounts.map { it.id }
        sections.forEach { sec ->
            sec.accounts.forEach { acc -> if (acc.id in sectionAccountIds) acc.isChecked = isChecked }
            sec.isChecked = sec.accounts.classifyAccounts()
        }
        publishContent()
    }

    /**
     * Selected coach ids go to updateAccountSelection with false, the rest with true, and an empty
     * group is skipped; any failure sends a failed effect.
     */
    fun onSaveClicked() = actionWithErrorHandler(action = {
        val selectedIds = getSelectedIds()
        val coachAccountIds = accountSelectionUseCase.getCoachAccountIds()
        val (checked, unChecked) = coachAccountIds.partition { it in selectedIds }

        if (checked.isNotEmpty()) {
            accountSelectionUseCase.updateAccountSelection(checked, false)
        }
        if (unChecked.isNotEmpty()) {
            accountSelectionUseCase.updateAccountSelection(unChecked, true)
        }
        sendEffect(UpdateResultEffect(hasSucceeded = true))
    }, onError = {
        sendEffect(UpdateResultEffect(hasSucceeded = false))
    })

    private suspend fun publishContent() {
        // Example: loaded with a and b checked, unchecking b gives [a], which differs, so canSave
        // is true; unchecking a too gives [], so saving is blocked and the warning shows.
        val selectedIds = getSelectedIds()
        setState(
            AccountSelectionState.Content(
                entries = sections.toItems(),
                canSave = selectedIds.isNotEmpty() && selectedAccountIds != selectedIds,
                shouldDisplayWarning = selectedIds.isEmpty()
            )
        )
    }

    /**
     * distinct turns an account listed in several sections into one id.
     */
    private fun getSelectedIds() = sections.flatMap { it.accounts }
        .filter { it.isChecked }
        .map { it.id }
        .distinct()

    /**
     * A Title row comes first, then each section header, followed by its accounts only while it is
     * expanded.
     */
    private fun List<AccountChoiceSection>.toItems() = flatMap {
        listOf(
            SettingsItem.Section(
                id = it.id,
                title = it.label,
                description = StringResources.fromPlurals(
                    PluralResources.accountCount,
                    it.accounts.size,
                    it.accounts.size.toString()
                ),
                isExpandable = it.isExpandable,
                isExpanded = it.isExpanded,
                checkedState = it.isChecked
            )
        ) + if (it.isExpanded) {
            it.accounts.map {
                SettingsItem.Account(
                    id = it.id,
                    label = it.accountLabel,
                    description = it.ownerLabel,
                    amount = it.amount,
                    isChecked = it.isChecked
                )
            }
        } else {
            emptyList()
        }
    }.toMutableList().apply { add(0, SettingsItem.Title(ThresholdLabels.accountsTitle)) }
}
