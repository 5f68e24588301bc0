package fr.lantabex.pulsar.securpass.ui.settings.faq

import unnamed.FaqTopic
import io.reactivex.rxjava3.functions.BiFunction

internal object TopicSelectionAccumulator : BiFunction<Set<FaqTopic>, FaqTopic, Set<FaqTopic>> {

    // Only the clicked topic stays expanded; clicking an already expanded topic collapses all.
    override fun apply(list: Set<FaqTopic>, topic: FaqTopic): Set<FaqTopic> = LinkedHashSet<FaqTopic>().apply {
        // Matched by title because clicked topics carry the expanded flag and may not equal stored
        // ones. E.g. {A} then A gives {}; {A} then B gives {B}.
        if (list.none { it.title == topic.title }) add(topic)
    }
}
