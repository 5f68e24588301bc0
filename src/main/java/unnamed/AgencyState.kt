package unnamed

/**
 * The agency and the advisor of the agency detail screen; either may be missing.
 */
data class AgencyState(
    val agency: Agency? = null,
    val advisor: Advisor? = null
) {
    /** The advisor's address when there is one, else the agency's. */
    val mail: String?
        get() = advisor?.email?.takeIf { it.isNotEmpty() } ?: agency?.mail?.takeIf { it.isNotEmpty() }

    val phoneNumber: String?
        get() = agency?.phoneNumber?.takeIf { it.isNotEmpty() }
}
