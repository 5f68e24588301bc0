package fr.lantabex.pulsar.sdk.domain.model.person

import unnamed.ClientType2
import unnamed.ContactMediaType

data class PersonMediaEntity(
    val mediaId: String = "",
    val reference: String = "",
    val type: ContactMediaType? = null,
    val usage: ClientType2? = null,
    val favorite: Boolean = false,
    val contact: Boolean = false,
    val onLineSecuredOperations: Boolean = false,
    val commercialInformations: Boolean = false,
    val comments: String = ""
)
