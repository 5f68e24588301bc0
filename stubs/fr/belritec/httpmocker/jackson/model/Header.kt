package fr.belritec.httpmocker.jackson.model

/**
 * Stand-in for the HTTP mocker's Jackson model Header (not served by any registry).
 */
data class Header(
    val name: String,
    val value: String
)
