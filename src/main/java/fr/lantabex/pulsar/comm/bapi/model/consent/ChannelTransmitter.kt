package fr.lantabex.pulsar.comm.bapi.model.consent

/**
 * Canal d'émission du consentement
 */
enum class ChannelTransmitter(val code: String, val label: String) {

    /**
     * Only channel defined; code is the value carried in payloads.
     */
    MOBILE("4", "Mobile - Client");

}
