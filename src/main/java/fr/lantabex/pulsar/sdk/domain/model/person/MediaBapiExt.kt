/*
 * Converts a media record from the bapi layer into a PersonMediaEntity. It resolves the type and
 * usage codes into enums and replaces each null field with an empty string or false.
 */
package fr.lantabex.pulsar.sdk.domain.model.person

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.person.MediaBapi
import unnamed.ClientType2
import unnamed.ContactMediaType

/**
 * A null type, or any code other than the three listed, maps to FAX.
 */
private fun getMediaType(type: ShortTypologyBapi?): ContactMediaType =
    when (type?.code) {
        ContactMediaType.LAND_LINE_PHONE.code -> ContactMediaType.LAND_LINE_PHONE
        ContactMediaType.MOBILE_PHONE.code -> ContactMediaType.MOBILE_PHONE
        ContactMediaType.EMAIL.code -> ContactMediaType.EMAIL
        else -> ContactMediaType.FAX
    }

/**
 * Only the PRIVATE code yields PRIVATE; null or any other code yields PROFESSIONAL.
 */
private fun getMediaUsage(usage: ShortTypologyBapi?): ClientType2 =
    when (usage?.code) {
        ClientType2.PRIVATE.code -> ClientType2.PRIVATE
        else -> ClientType2.PROFESSIONAL
    }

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
