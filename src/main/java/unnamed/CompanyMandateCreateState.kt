package unnamed

/**
 * The company mandate creation screen's own states: the creation request running, and the form
 * with the current accounts the debtor IBAN is picked from.
 */
sealed interface CompanyMandateCreateState : UiResult {
    object Loading : CompanyMandateCreateState

    data class ShowContent(val accounts: List<DirectDebitAccountUIModel>) : CompanyMandateCreateState
}
