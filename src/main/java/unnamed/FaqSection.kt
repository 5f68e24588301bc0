/*
 * FAQ section with a title and topics, converted into display topics whose title and content text
 * are resolved and whose section key is empty.
 */
package unnamed

data class FaqSection(
    val title: String,
    val topics: List<FaqWiseTopicEntity>
) {

    fun getSections(): List<FaqTopic> = topics.map { topic ->
        FaqTopic(
            sectionKey = "",
            title = StringResources.resolveText(topic.title),
            content = StringResources.resolveText(topic.content),
        )
    }

    override fun toString(): String = "FaqWiseEntity(title=$title, topics=$topics)"
}
