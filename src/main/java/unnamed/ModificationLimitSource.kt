/*
 * Marks a source of limit changes; NewProfile carries a replacement permanent profile.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile

interface ModificationLimitSource {

    class NewProfile(val newPermanentProfile: ModificationLimitProfile) : ModificationLimitSource
}
