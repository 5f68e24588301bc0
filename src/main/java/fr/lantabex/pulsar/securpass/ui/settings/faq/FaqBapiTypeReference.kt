/*
 * Gives the JSON converter the full FaqBapi type to deserialize FAQ assets into.
 */
package fr.lantabex.pulsar.securpass.ui.settings.faq

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.card.FaqBapi

class FaqBapiTypeReference : TypeReference<FaqBapi>()
