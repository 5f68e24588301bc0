package unnamed

/**
 * Enumération contenant le code des opérations
 */
enum class OperationType(val code: String) {
    /**
     * Codes mix casing ("etna", "MONCT"), so keep each value exactly as written.
     */
    OPERATION_ROUTAGE("etna"),
    OPERATION_MONCT("MONCT"),
    OPERATION_SINIS("SINIS"),
    OPERATION_INNOV4("INNOV4"),
    OPERATION_SJR("SJRToken"),
    OPERATION_VERSION_PARTENAIRE("versionPartenaire")
}
