package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

/**
 * Properties to pass to API to get trays.
 *
 * @property [validationOperationCode] Int
 * @property [operationAccount] String
 * @property [operationType] String
 * @property [operationStatus] String
 * @property [operationOrigin] String
 */
sealed class ReadDecisionOperationTraysViewParameters(
    val validationOperationCode: Int,
    val operationAccount: String? = null,
    val operationType: String? = null,
    val operationStatus: String? = null,
    val operationOrigin: String? = null
) {
    /**
     * Each subclass builds its own pairs and chooses which null properties to leave out.
     */
    abstract fun toList(): List<Pair<String, String>>
}
