package unnamed

/**
 * What an opposition does to a mandate: block it or reactivate it.
 */
enum class OppositionMandateType {
    BLOCKED,
    REACTIVATED
}
