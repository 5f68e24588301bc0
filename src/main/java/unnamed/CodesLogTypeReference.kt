/*
 * Captures the nested generic type of the code-label response as a Jackson TypeReference.
 * CodeLabelRepository prints its type in the fetch log.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi

class CodesLogTypeReference :
    TypeReference<HalEmbeddedResourceWapi<HalResourceListWapi<CodeLabelTypeWapi>>>()
