/*
 * Maps each customized-contract operation to its endpoint path relative to the API base.
 */
package unnamed

val customizedContractsEndpoints: Map<TextSource, String> = mapOf(
    CustomizedContractOperation.POST_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS to "customerSubscription/v1/customerSubscriptions/currentUser/customizedContracts",
    CustomizedContractOperation.PUT_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS to "customerSubscription/v1/customerSubscriptions/currentUser/customizedContracts/%s-%s",
    CustomizedContractOperation.DELETE_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS to "customerSubscription/v1/customerSubscriptions/currentUser/customizedContracts/%s-%s"
)
