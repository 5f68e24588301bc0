/*
 * A single shared placeholder instance of ConversationState that carries no data.
 */
package unnamed

object EmptyPlaceholderState : ConversationState()
