/*
 * Pairs a company mandate with optional details; disabled unless enabled is passed.
 */
package unnamed

data class CompanyMandateInformation(
    val companyMandate: CompanyMandate,
    val enabled: Boolean = false,
    val information: Information? = null,
    val mention: Int? = null
)
