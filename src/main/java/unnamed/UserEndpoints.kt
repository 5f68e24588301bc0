package unnamed

/**
 * Paths are relative with no leading slash, and API versions differ per key. A key absent from
 * this map has no path.
 */
internal val userEndpoints: Map<TextSource, String> = mapOf(
    UserUrlKey.USER to "user/v2/user",
    UserUrlKey.USERS_IDENTIFICATION_ROUTING to "user/v1/users/identificationRouting",
    UserUrlKey.USERS_CURRENT_USER_PREFERENCES to "user/v1/users/currentUser/preferences",
    UserUrlKey.USER_LAST_CONNECT to "user/v1/user/lastConnect",
    UserUrlKey.FORGOT_USER_ID to "user/v2/users/userRecover",
    UserUrlKey.FORGOT_PASSWORD to "user/v2/users/userForgottenPasswordReset",
    UserUrlKey.RESET_PASSWORD to "user/v1/users/currentUserPasswordReset",
    UserUrlKey.USER_CAPACITIES to "user/v2/users/currentUser/capacities"
)
