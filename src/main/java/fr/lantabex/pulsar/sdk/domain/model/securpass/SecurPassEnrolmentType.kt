package fr.lantabex.pulsar.sdk.domain.model.securpass

/**
 * SecurPassEnrolmentStatus excludes REINSTALL from its active and on-validation checks.
 */
enum class SecurPassEnrolmentType {
    /** enrolled on this device */
    LOCALLY,

    /** enrolled on another device */
    TRANSFER,

    /** app reinstalled, Sécur'Pass lost */
    REINSTALL,
}
