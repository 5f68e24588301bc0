/*
 * Jackson type token for a HAL embedded list of DematInfo; DocumentRepository reads its type for
 * debug logging.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematInfo

class DocumentsReturnTypeRef : TypeReference<HalEmbeddedResourceWapi<HalResourceListWapi<DematInfo>>>()
