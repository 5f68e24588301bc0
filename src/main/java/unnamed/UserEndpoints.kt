/*
 * Maps each user route key to its relative endpoint path. Each path carries its own API version,
 * so USER uses v2 while USER_LAST_CONNECT uses v1.
 */
package unnamed

internal val userEndpoints: Map<TextSource, String> = mapOf(
    UserRoute.USER to "user/v2/user",
    UserRoute.USERS_IDENTIFICATION_ROUTING to "user/v1/users/identificationRouting",
    UserRoute.USERS_CURRENT_USER_PREFERENCES to "user/v1/users/currentUser/preferences",
    UserRoute.USER_LAST_CONNECT to "user/v1/user/lastConnect",
    UserRoute.FORGOT_USER_ID to "user/v2/users/userRecover",
    UserRoute.FORGOT_PASSWORD to "user/v2/users/userForgottenPasswordReset",
    UserRoute.RESET_PASSWORD to "user/v1/users/currentUserPasswordReset",
    UserRoute.USER_CAPACITIES to "user/v2/users/currentUser/capacities"
)
