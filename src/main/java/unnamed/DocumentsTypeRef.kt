/*
 * Jackson type token for a HAL resource whose embedded list holds DematInfo; getDocuments passes
 * it to getResource.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematInfo

class DocumentsTypeRef : TypeReference<HalEmbeddedResourceWapi<HalResourceListWapi<DematInfo>>>()
