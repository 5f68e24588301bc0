/*
 * Holds a user's login identifiers; only userId must be given, and it may be null.
 */
package unnamed

internal data class UserLoginInfo(
    val userId: String?,
    val secondaryIdentifier: String? = null,
    val bankCode: String? = null
)
