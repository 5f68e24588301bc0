/*
 * A content state that carries the message options for an error.
 */
package unnamed

data class BapiOnError(val messageOptions: MessageOptions) : ContentState
