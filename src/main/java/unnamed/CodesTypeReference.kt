/*
 * Jackson TypeReference for HalEmbeddedResourceWapi of HalResourceListWapi of CodeLabelTypeWapi.
 * CodeLabelRepository passes it to getResource to type the response.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalEmbeddedResourceWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.HalResourceListWapi

class CodesTypeReference :
    TypeReference<HalEmbeddedResourceWapi<HalResourceListWapi<CodeLabelTypeWapi>>>()
