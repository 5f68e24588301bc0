/*
 * UiResult variant that carries only a MessageOptions value.
 */
package unnamed

data class NoTransferAccounts(val messageOptions: MessageOptions) : UiResult
