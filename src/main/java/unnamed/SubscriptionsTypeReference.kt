package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.userevents.UserEventsSubscriptionMeniga

/**
 * Make easier to fetch [UserEventsSubscriptionMeniga].
 */
class SubscriptionsTypeReference : TypeReference<UserEventsSubscriptionMeniga>()
