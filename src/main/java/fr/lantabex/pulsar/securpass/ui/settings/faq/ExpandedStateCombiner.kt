/*
 * Marks each FAQ topic as expanded when the expanded set holds a topic with the same title,
 * returning copies and leaving the others collapsed.
 */
package fr.lantabex.pulsar.securpass.ui.settings.faq

import unnamed.FaqTopic
import io.reactivex.rxjava3.functions.BiFunction

internal object ExpandedStateCombiner : BiFunction<List<FaqTopic>, Set<FaqTopic>, List<FaqTopic>> {

    override fun apply(topics: List<FaqTopic>, expandedTopicsState: Set<FaqTopic>): List<FaqTopic> = topics
        .map { topic ->
            topic.copy(isExpanded = topic.title in expandedTopicsState.map { it.title })
        }

}
