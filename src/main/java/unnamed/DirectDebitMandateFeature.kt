/*
 * Lists direct debit mandate features. Each constant may carry a path-like parameter key, which it
 * exposes as its title through Titled.
 */
package unnamed

enum class DirectDebitMandateFeature(private val paramKey: String? = null): Titled {
    DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED,
    DIRECT_DEBIT_COMPANY_MANDATES("Mandate/CompanyMandates"),
    DIRECT_DEBIT_CORE_MANDATES("Mandate/CoreMandates"),
    DIRECT_DEBIT_CORE_MANDATE_DETAIL_MANAGE("Mandate/CoreMandateDetailManage"),
    DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION("Mandate/CompanyMandatesValidation"),
    DIRECT_DEBIT_COMPANY_MANDATES_CREATE("Mandate/CompanyMandatesDeclaration"),
    DIRECT_DEBIT_COMPANY_MANDATES_REVOCATION("Mandate/CompanyMandatesRevoquer"),
    DIRECT_DEBIT_COMPANY_MANDATES_FOR_EI("Mandate/CompanyMandatesForEI"),
    DIRECT_DEBIT_COMPANY_MANDATES_DETAIL_DISPLAY_MESSAGE,
    DIRECT_DEBIT_COMPANY_MANDATES_LATER_HOUR;

    /**
     * Returns null for the three constants declared without a key: account debiting enabled,
     * detail display message and later hour.
     */
    override val title: String?
        get() = paramKey
}
