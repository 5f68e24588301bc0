/*
 * Maps each contact media kind to a fixed string code.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi

enum class ContactMediaType(val code: String) {
    LAND_LINE_PHONE("0"),
    MOBILE_PHONE("1"),
    FAX("2"),
    EMAIL("3");

    companion object {
        fun fromMedia(mediaBapi: MediaBapi): ContactMediaType {
            // first throws NoSuchElementException when no entry's code matches, including when the
            // media type is null.
            return values().first { it.code == mediaBapi.type?.code }
        }
    }
}
