package fr.lantabex.pulsar.comm.bapi.model.consent

/**
 * Represents a device type.
 */
enum class DeviceType(val code: String, val label: String) {
    /**
     * MOBILE is the only constant, and there is no lookup by code.
     */
    MOBILE("1", "Mobile");
}
