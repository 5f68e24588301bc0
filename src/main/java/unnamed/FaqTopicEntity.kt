/*
 * Data for one FAQ topic, with an optional child reference.
 */
package unnamed

data class FaqTopicEntity(val sectionKey: String, val title: String, val content: String, val child: String?)
