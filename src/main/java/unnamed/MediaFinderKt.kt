/*
 * Looks up list entries by id or by masked reference, and throws NoSuchElementException when
 * nothing matches.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi

internal fun List<MediaBapi>.findById(id: String) = first { it.mediaId?.id == id }

internal fun List<MediaBapi>.findByMedia(media: DocumentReference) = first {
    when (media) {
        is EmailEntity -> it.reference == media.reference.maskEmail(".")
        is SlashReference, is MobilePhone -> it.reference == media.reference.maskPassword()
    }
}
