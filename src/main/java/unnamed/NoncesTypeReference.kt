/*
 * Captures DeviceNoncesWapi as a Jackson type reference for deserializing the nonces response.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.trusteddevice.DeviceNoncesWapi

internal class NoncesTypeReference : TypeReference<DeviceNoncesWapi>()
