/*
 * Three cases: transfer from another device, reinstallation, or neither available.
 */
package unnamed

enum class DeviceTransferType {
    TRANSFER_FROM_OTHER_DEVICE,
    REINSTALLATION,
    NOT_AVAILABLE
}
