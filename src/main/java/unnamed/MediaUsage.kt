/*
 * Pairs each media usage with its code.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi

enum class MediaUsage(val code: String) {
    PRIVATE("0"),
    PROFESSIONAL("1");

    companion object {

        fun findByUsage(mediaBapi: MediaBapi): MediaUsage {
            // Throws NoSuchElementException when usage is null or its code matches no entry.
            return values().first { it.code == mediaBapi.usage?.code }
        }
    }
}
