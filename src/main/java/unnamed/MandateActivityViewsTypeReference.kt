/*
 * Jackson type token used to decode mandate activity views responses.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews.MandateActivityViewsResponse

class MandateActivityViewsTypeReference : TypeReference<MandateActivityViewsResponse>()
