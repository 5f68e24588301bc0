/*
 * Jackson type token for DematsInfo, passed to getResource for folders.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc.DematsInfo

class DematsInfoTypeRef : TypeReference<DematsInfo>()
