package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

/**
 * Properties to pass to API to get the trays to validate.
 */
object ReadDecisionOperationValidateTraysViewParameters : ReadDecisionOperationTraysViewParameters(
    validationOperationCode = 1
) {
    /**
     * Shared singleton with no filters: only code 1 is sent.
     */
    override fun toList(): List<Pair<String, String>> = listOf(
        "decisionOperationCode" to validationOperationCode.toString()
    )
}
