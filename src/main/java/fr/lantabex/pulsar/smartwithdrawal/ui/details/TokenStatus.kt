/*
 * Groups token status codes into four statuses; fromCode returns the entry listing the code, or
 * null.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.details

enum class TokenStatus(val codes: List<String>) {
    ACTIVE(listOf("01")),
    USED(listOf("02", "03", "05", "09")),
    EXPIRED(listOf("04", "06", "07")),
    DELETED(listOf("08"));

    companion object {
        fun fromCode(code: String?) = values().find { it.codes.contains(code) }
    }
}
