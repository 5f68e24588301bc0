/*
 * Two session states, CONSENTMENTS and CORE_MANDATE, usable wherever a SessionState is expected.
 */
package unnamed

enum class ConsentMandate : SessionState {
    CONSENTMENTS, CORE_MANDATE
}
