/*
 * Enumerates POST, PUT and DELETE operations on customized contracts, each a TextSource.
 */
package unnamed

enum class CustomizedContractOperation : TextSource {
    POST_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS,
    PUT_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS,
    DELETE_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS
}
