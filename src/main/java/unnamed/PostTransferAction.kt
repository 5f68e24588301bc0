/*
 * The three possible actions after a transfer: transfer, reinstall or nothing.
 */
package unnamed

enum class PostTransferAction {
    TRANSFER,
    REINSTALL,
    NOTHING,
}
