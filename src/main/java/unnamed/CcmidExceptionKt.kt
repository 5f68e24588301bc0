/*
 * Wraps a CcmidException's details into an operation error for SecurPass.
 */
package unnamed

import morpho.ccmid.api.error.exceptions.CcmidException

fun CcmidException.toOperationError(operationType: CCMIDSDKOperationType) = SecurPassOperationError(
    operationType,
    details
)
