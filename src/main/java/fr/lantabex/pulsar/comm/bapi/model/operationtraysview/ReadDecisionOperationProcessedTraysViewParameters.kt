/*
 * Builds the request parameters for processed trays by fixing the operation code to 2. It renders
 * that code, then each filter that is not null, as pairs.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

class ReadDecisionOperationProcessedTraysViewParameters(
    operationType: String,
    operationAccount: String?,
    operationStatus: String?
) : ReadDecisionOperationTraysViewParameters(
    2,
    operationType = operationType,
    operationAccount = operationAccount,
    operationStatus = operationStatus
) {
    override fun toList(): List<Pair<String, String>> {
        return mutableListOf(
            "decisionOperationCode" to validationOperationCode.toString()
        ).apply {
            // Null filters are skipped, in this order. For example, type "X", a null account and
            // status "S" give decisionOperationCode=2, operationType=X, operationStatus=S.
            operationType?.let { add("operationType" to it) }
            operationAccount?.let { add("operationAccount" to it) }
            operationStatus?.let { add("operationStatus" to it) }
            operationOrigin?.let { add("operationOrigin" to it) }
        }
    }
}
