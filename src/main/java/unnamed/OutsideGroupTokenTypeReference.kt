/*
 * Jackson type token that keeps the generic response type SJROutsideGroupTokenResponseWapi for
 * deserialization.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage.SJROutsideGroupTokenResponseWapi

internal class OutsideGroupTokenTypeReference : TypeReference<SJROutsideGroupTokenResponseWapi>()
