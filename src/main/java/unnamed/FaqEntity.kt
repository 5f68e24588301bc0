/*
 * Holds an FAQ title together with its list of topics.
 */
package unnamed

data class FaqEntity (
    val title : String,
    val topics: List<FaqTopicEntity>
)
