package unnamed

/** A state of a conversation screen. */
abstract class ConversationState
