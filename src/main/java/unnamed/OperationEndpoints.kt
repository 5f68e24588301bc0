/*
 * Maps each order action to its operation API path. Paths with %s are format templates that need
 * one value substituted, for instance with String.format, before they are requested.
 */
package unnamed

object OperationEndpoints {

val endpoints: Map<TextSource, String> = mapOf(
    OrderAction.ORDER_LIST to "/operation/v1/decisionOperationTraysView/search/byUser",
    OrderAction.VALIDATE_ORDER to "/operation/v1/operations/validateOperationBatch",
    OrderAction.REMOVE_ORDER to "/operation/v1/operations/removeOperationBatch",
    OrderAction.VALIDATOR_DETAILS to "/operation/v1/operations/%s/validation",
    OrderAction.ORDER_DETAILS to "/operation/v1/decisionOperationTraysView/%s",
    OrderAction.RELAUNCH_ORDER to "/operation/v1/operations/relaunchDecisionOperationBatch",
)
}
