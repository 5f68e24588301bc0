package unnamed

import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import io.reactivex.rxjava3.core.Single

/**
 * The accounts a coach notification is set on, chosen by bank (one category a bank, expandable),
 * then saved as the notification's selection setting.
 */
class AccountsChoiceUseCase(
    private val coachAccountsRepository: CoachAccountsMenigaRepository,
    private val coachNotificationsRepository: CoachNotificationsRepository
) {
    var categories: List<AccountChoiceSection> = emptyList()
        private set

    private var hasChanges = false

    val hasNoCategories: Boolean
        get() = categories.isEmpty()

    /** Saving needs a change and at least one account ticked. */
    val canSubmit: Boolean
        get() = hasChanges && hasSelectedAccounts()

    fun prepare() {
        categories = emptyList()
        hasChanges = false
    }

    fun loadAccounts(): Single<List<Account>> = coachAccountsRepository.getNotificationsAccounts()

    /** Accounts without a PFM id cannot be chosen; those in [selectedIds] start ticked. */
    fun bindAccounts(accounts: List<Account>, selectedIds: List<String>) {
        categories = accounts.filter { it.pfmId != null }.groupBy { it.bankName }.map { (bank, bankAccounts) ->
            AccountChoiceSection(bank.hashCode(), bank, bankAccounts.map { AccountChoiceAccount(it, selectedIds.contains(it.pfmId)) })
        }
        hasChanges = false
    }

    fun updateAccountSelection(accountId: String, isChecked: Boolean) {
        categories.forEach { category ->
            category.accounts.filter { it.id == accountId }.forEach { it.isChecked = isChecked }
            category.isChecked = category.accounts.classifyAccounts()
        }
        hasChanges = true
    }

    /** A fully ticked category is unticked; a partly or not ticked one is ticked whole. */
    fun toggleCategory(categoryId: Int) {
        val category = categories.firstOrNull { it.id == categoryId } ?: return
        val checked = category.toggleChecked() == 1
        category.accounts.forEach { it.isChecked = checked }
        hasChanges = true
    }

    fun toggleExpanded(categoryId: Int) {
        categories.firstOrNull { it.id == categoryId }?.let { it.isExpanded = !it.isExpanded }
    }

    fun selectedAccountIds(): List<String> = categories.flatMap { it.accounts }.filter { it.isChecked }.map { it.id }.distinct()

    fun hasSelectedAccounts(): Boolean = selectedAccountIds().isNotEmpty()

    /** Sends the ticked accounts' ids under [settingKey] for [notificationIds]. */
    fun saveChoices(notificationIds: List<String>, settingKey: String): Single<List<CoachNotifications>> =
        coachNotificationsRepository.updateNotification(
            NotificationBundle(notificationIds = notificationIds, settings = listOf(ThresholdSettings.toSetting(settingKey, selectedAccountIds())))
        ).doOnSuccess { hasChanges = false }
}
