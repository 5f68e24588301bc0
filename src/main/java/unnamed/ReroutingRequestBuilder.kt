/*
 * Builds a rerouting token request that pairs the configured bank id with the contract id, the
 * fixed routing operation code and the given operation type code.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ShortIdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.JetonReroutageSjrRequestBlueWapi

class ReroutingRequestBuilder(
  private val operationTypeCode: String,
  private val contractId: String,
  private val pulsarConfig: AppConfiguration
) {

  fun buildRequest() = ShortIdentifierWapi(pulsarConfig.bank.bankId, contractId).let { identifiant ->
    JetonReroutageSjrRequestBlueWapi(
      OperationType.OPERATION_ROUTAGE.code,
      identifiant,
      operationTypeCode
    )
  }
}
