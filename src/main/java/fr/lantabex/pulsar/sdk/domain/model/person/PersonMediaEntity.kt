package fr.lantabex.pulsar.sdk.domain.model.person

import unnamed.ClientType2
import unnamed.MediaType2

data class PersonMediaEntity(
    val mediaId: String = "",
    val reference: String = "",
    val type: MediaType2? = null,
    val usage: ClientType2? = null,
    val favorite: Boolean = false,
    val contact: Boolean = false,
    val onLineSecuredOperations: Boolean = false,
    val commercialInformations: Boolean = false,
    val comments: String = ""
)
