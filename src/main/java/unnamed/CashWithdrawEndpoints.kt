/*
 * Maps cash-withdraw operations to their paths; the second path holds a %s slot that must be
 * formatted with a value before use.
 */
package unnamed

val CASH_WITHDRAW_ENDPOINTS: Map<TextSource, String> = mapOf(
    OperationSubscriptionAction.SET_PIN_CODE to "/cashWithdraw/v1/cashWithdrawServices/currentUser/setPinCode",
    OperationSubscriptionAction.SET_PIN_CODE_WITH_SERVICE_ID to
            "/cashWithdraw/v1/cashWithdrawServices/%s/setPinCode",
    OperationSubscriptionAction.SUBSCRIBE_TO_SERVICE to
            "/cashWithdraw/v1/cashWithdrawServices/subscribe"
)
