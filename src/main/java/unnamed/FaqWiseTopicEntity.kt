/*
 * Immutable data holder pairing an FAQ topic's title with its content text.
 */
package unnamed

data class FaqWiseTopicEntity(val title: String, val content: String)
