/*
 * Lists nine direct debit switches, each tied to a slash-separated parameter key such as
 * "DirectDebit/CoreMandates". Through the Titled interface, title returns that key unchanged, so
 * any code that looks a feature up by title sees the raw key string.
 */
package unnamed

/**
 * The direct debit features the configuration turns on or off, each under its parameter key.
 */
enum class DirectDebitFeature(private val paramKey: String) : Titled {

    DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED("DirectDebit/AccountDebitingEnabled"),

    DIRECT_DEBIT_CORE_MANDATES("DirectDebit/CoreMandates"),

    DIRECT_DEBIT_CORE_MANDATE_DETAIL_MANAGE("DirectDebit/CoreMandateDetailManage"),

    DIRECT_DEBIT_COMPANY_MANDATES("DirectDebit/CompanyMandates"),

    DIRECT_DEBIT_COMPANY_MANDATES_FOR_EI("DirectDebit/CompanyMandatesForEI"),

    DIRECT_DEBIT_COMPANY_MANDATES_DETAIL_DISPLAY_MESSAGE("DirectDebit/CompanyMandatesDetailDisplayMessage"),

    DIRECT_DEBIT_COMPANY_MANDATES_LATER_HOUR("DirectDebit/CompanyMandatesLaterHour"),

    DIRECT_DEBIT_COMPANY_MANDATES_REVOCATION("DirectDebit/CompanyMandatesRevocation"),

    DIRECT_DEBIT_COMPANY_MANDATES_VALIDATION("DirectDebit/CompanyMandatesValidation");

    /**
     * Renaming an enum constant leaves its key unchanged, but editing the string changes what
     * title returns.
     */
    override val title: String
        get() = paramKey
}
