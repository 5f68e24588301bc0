package fr.lantabex.pulsar.sdk.domain.model.person

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi
import unnamed.ClientType2
import unnamed.MediaType2

/**
 * A null type or any unlisted code maps to FAX, so the result is never null.
 */
private fun getMediaType(type: ShortTypologyBapi?): MediaType2 =
    when (type?.code) {
        MediaType2.LAND_LINE_PHONE.code -> MediaType2.LAND_LINE_PHONE
        MediaType2.MOBILE_PHONE.code -> MediaType2.MOBILE_PHONE
        MediaType2.EMAIL.code -> MediaType2.EMAIL
        else -> MediaType2.FAX
    }

/**
 * Any usage other than PRIVATE, including null, is treated as PROFESSIONAL.
 */
private fun getMediaUsage(usage: ShortTypologyBapi?): ClientType2 =
    when (usage?.code) {
        ClientType2.PRIVATE.code -> ClientType2.PRIVATE
        else -> ClientType2.PROFESSIONAL
    }

/**
 * Missing fields become empty strings or false.
 */
fun MediaBapi.toDomain() = PersonMediaEntity(
    mediaId = mediaId?.id.orEmpty(),
    reference = reference.orEmpty(),
    type = getMediaType(type),
    usage = getMediaUsage(usage),
    favorite = favorite ?: false,
    contact = contact ?: false,
    onLineSecuredOperations = onLineSecuredOperations ?: false,
    commercialInformations = commercialInformations ?: false,
    comments = comments.orEmpty()
)
