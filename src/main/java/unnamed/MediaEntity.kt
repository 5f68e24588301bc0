package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi

/**
 * A contact medium of the user (phone number, email address) as the server lists it: what it is,
 * for which usage, and its flags.
 */
data class MediaEntity(
    val mediaId: String? = null,
    val reference: String = "",
    val type: ContactMediaType = ContactMediaType.EMAIL,
    val usage: MediaUsage = MediaUsage.PRIVATE,
    val phoneCountryCode: String = "",
    val isFavorite: Boolean = false,
    val isContact: Boolean = false,
    val isSecuredOperations: Boolean = false,
    val checkDate: String = ""
) {
    /** A new medium, not yet on the server. */
    constructor(reference: String, type: ContactMediaType, usage: MediaUsage) : this(null, reference, type, usage)

    constructor(media: MediaBapi) : this(
        mediaId = media.mediaId?.id,
        reference = media.reference.orEmpty(),
        type = ContactMediaType.fromMedia(media),
        usage = MediaUsage.findByUsage(media),
        phoneCountryCode = media.phoneCountryCode.orEmpty(),
        isFavorite = media.favorite ?: false,
        isContact = media.contact ?: false,
        isSecuredOperations = media.onLineSecuredOperations ?: false,
        checkDate = media.checkDate.orEmpty()
    )

    /** The server's form of the medium; [phoneCode] is the country code of a phone number. */
    fun toMediaBapi(phoneCode: String) = MediaBapi(
        mediaId = mediaId?.let { IdBapi(id = it) },
        reference = reference,
        phoneCountryCode = phoneCode,
        type = ShortTypologyBapi(code = type.code),
        usage = ShortTypologyBapi(code = usage.code),
        favorite = isFavorite,
        contact = isContact,
        onLineSecuredOperations = isSecuredOperations
    )
}
