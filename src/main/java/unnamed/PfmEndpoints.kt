/*
 * Stores the relative URL templates for the personal finance API, keyed by endpoint id, all under
 * the same user v1.1 prefix.
 */
package unnamed

/**
 * A single shared instance, so the map is built once and read by key.
 */
object PfmEndpoints {

/**
 * Placeholders follow format-string syntax: each %s takes a string argument in order, so
 * TRANSACTIONS_COMMENTS_ID takes the transaction first and the comment second. SYNC_USER uses %d
 * and needs an integer argument. SYNC_REALMS has a fixed segment and takes no argument.
 * SYNC_REALMS_ACCOUNTS and SYNC_ACCOUNT map to the same template. A key not listed here yields
 * null from the map.
 */
val endpoints = mapOf<EndpointKey, String>(
    EndpointId.ACCOUNTS to "/pfm/user/v1.1/accounts",
    EndpointId.ACCOUNTS_HISTORY to "/pfm/user/v1.1/accounts/%s/history",
    EndpointId.TRANSACTIONS to "/pfm/user/v1.1/transactions",
    EndpointId.TRANSACTIONS_ID to "/pfm/user/v1.1/transactions/%s",
    EndpointId.TRANSACTIONS_SUGGESTIONS to "/pfm/user/v1.1/transactions/suggestions",
    EndpointId.TRANSACTIONS_SERIES to "/pfm/user/v1.1/transactions/series",
    EndpointId.TRANSACTIONS_COMMENTS to "/pfm/user/v1.1/transactions/%s/comments",
    EndpointId.TRANSACTIONS_COMMENTS_ID to "/pfm/user/v1.1/transactions/%s/comments/%s",
    EndpointId.TRANSACTIONS_RULES to "/pfm/user/v1.1/transactions/rules/%s",
    EndpointId.ORGANIZATIONS to "/pfm/user/v1.1/organizations",
    EndpointId.CATEGORIES to "/pfm/user/v1.1/categories",
    EndpointId.SYNC to "/pfm/user/v1.1/sync",
    EndpointId.SYNC_REALM to "/pfm/user/v1.1/sync/realm/%s",
    EndpointId.SYNC_REALMS to "/pfm/user/v1.1/sync/realm/50/auth",
    EndpointId.SYNC_REALM_SOURCES to "/pfm/user/v1.1/sync/realm/%s/sources",
    EndpointId.SYNC_REALMS_ACCOUNTS to "/pfm/user/v1.1/sync/accounts/%s",
    EndpointId.SYNC_REALMS_ACCOUNTS_AUTHORIZE to "/pfm/user/v1.1/sync/accounts/%s/authorize",
    EndpointId.AGGREGATION_TERMS to "/pfm/user/v1.1/terms",
    EndpointId.AGGREGATION_VALIDATE_TERMS to "/pfm/user/v1.1/terms/%s/accept",
    EndpointId.UPCOMING_TRANSACTIONS to "/pfm/user/v1.1/upcoming",
    EndpointId.SYNC_USER to "/pfm/user/v1.1/sync/user/%d",
    EndpointId.SYNC_CONFIG to "/pfm/user/v1.1/sync/config",
    EndpointId.SYNC_ACCOUNT to "/pfm/user/v1.1/sync/accounts/%s",
    EndpointId.MERCHANTS_TOP to "/pfm/user/v1.1/merchants/top",
    EndpointId.USER_EVENTS_NOTIFICATIONS_SUBSCRIPTIONS_DETAILS to "/pfm/user/v1.1/userevents/subscription/details",
    EndpointId.TAGS_POPULAR to "/pfm/user/v1.1/tags/popular"
)
}
