/*
 * Jackson type token for DematsInfo, read by DocumentRepository for debug logging.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematsInfo

class DematsInfoReturnTypeRef : TypeReference<DematsInfo>()
