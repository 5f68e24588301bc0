/*
 * Seven plain constants, SIGNATURE through UNKNOWN, carrying no data or behaviour.
 */
package unnamed

/**
 * Kind of operation.
 */
internal enum class OperationType4 {

    SIGNATURE,
    AUTHENTICATION,
    UPDATE_AF,
    DELETE_KEYRING,
    ROAMING,
    REGISTRATION,
    UNKNOWN

}
