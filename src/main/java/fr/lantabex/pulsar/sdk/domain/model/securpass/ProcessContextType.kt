/*
 * Lists process contexts; isUsage is true only for USAGE_INBAND and USAGE_OUTBAND.
 */
package fr.lantabex.pulsar.sdk.domain.model.securpass

enum class ProcessContextType {
    UNKNOWN,

    USAGE_INBAND,

    USAGE_OUTBAND,
    ;

    val isUsage: Boolean
        get() = when (this) {
            USAGE_INBAND, USAGE_OUTBAND -> true
            else -> false
        }
}
