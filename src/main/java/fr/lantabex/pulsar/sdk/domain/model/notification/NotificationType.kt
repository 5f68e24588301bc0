/*
 * Maps each notification type to its fixed string code and looks a type up by exact match of that
 * code.
 */
package fr.lantabex.pulsar.sdk.domain.model.notification

enum class NotificationType(private val value : String) {
    FEATURE("MIF"),
    ACCOUNT("CPT"),
    TRANSFER ("VIR"),
    CARD ("CBA"),
    CONTACT ("CTC"),
    COACH ("BUD");

    companion object {
        /**
         * An unknown or empty code falls back to FEATURE.
         */
        fun fromTypeString(value : String): NotificationType {
            return values().firstOrNull{ it.value == value } ?:  FEATURE
        }
    }

}
