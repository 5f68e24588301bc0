package fr.lantabex.pulsar.sdk.domain.model.service

/**
 * Information message (maintenance, unavailability, security).
 */
data class MaintenanceMessageEntity(
    val id: String,

    /**
     * Title of the information message.
     */
    val title: String,

    /**
     * Message content.
     */
    val message: String,

    /**
     * Message type.
     */
    val type: Type
) {

    /**
     * Null or unrecognised strings become MAINTENANCE. Matching is exact and case-sensitive, so
     * "Security" also falls back to MAINTENANCE.
     */
    constructor(id: String, title: String, message: String, type: String?) : this(
        id,
        title,
        message,
        fromTypeString(type)
    )

    /**
     * Return if the message [type] is critical, i.e. it concerns an unavailability.
     */
    fun isCritical(): Boolean {
        return type == Type.UNAVAILABILITY
    }

    /**
     * Return if the message [type] is not critical, i.e. it concerns a maintenance.
     */
    fun isNoCritical(): Boolean {
        // Also true for null or unknown raw types, since those map to MAINTENANCE.
        return type == Type.MAINTENANCE
    }

    /**
     * Return if the message [type] concerns a security problem.
     */
    fun isSecurity(): Boolean {
        return type == Type.SECURITY
    }


    /**
     * Type of information message.
     */
    enum class Type {
        /**
         * The information message concerns a security issue.
         */
        SECURITY,

        /**
         * The information message concerns an unavailability.
         */
        UNAVAILABILITY,

        /**
         * The information message concerns a maintenance.
         */
        MAINTENANCE;

        /**
         * Each string here must match the one fromTypeString accepts, so that converting a type to
         * a string and back gives the same type.
         */
        fun toTypeString(): String {
            return when (this) {
                SECURITY -> TYPE_SECURITY
                UNAVAILABILITY -> TYPE_UNAVAILABILITY
                MAINTENANCE -> TYPE_MAINTENANCE
            }
        }
    }

    companion object {
        private const val TYPE_SECURITY = "security"
        private const val TYPE_UNAVAILABILITY = "unavailability"
        private const val TYPE_MAINTENANCE = "maintenance"

        /**
         * Unknown or missing types fall back to [Type.MAINTENANCE].
         */
        private fun fromTypeString(type: String?): Type {
            // Only exact matches count. No trimming or case folding is applied.
            return when (type) {
                TYPE_UNAVAILABILITY -> Type.UNAVAILABILITY
                TYPE_SECURITY -> Type.SECURITY
                else -> Type.MAINTENANCE
            }
        }
    }
}
