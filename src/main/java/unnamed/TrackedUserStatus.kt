package unnamed

/**
 * The user's status sent to the tag plan as clients.statut: authenticated now, identified (known
 * on this device, connected within the last months) or undefined.
 */
enum class TrackedUserStatus(val code: String) {
    AUTHENTICATED("authentifie"),
    IDENTIFIED("identifie"),
    UNDEFINED("indefini")
}
