/*
 * Lists help topics, each pairing a label with a string-array resource of subtopics and a boolean
 * resource that switches the topic on. groupEnabledTopics resolves these resources against a
 * Context and returns a map from topic to subtopics.
 */
package unnamed

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

enum class HelpTopic(val label: Message, @ArrayRes val subtopics: Int, @BoolRes val isEnabled: Int) {
    CONNECTION(ReportBugStrings.topic_connection.toTextResource(), HelpArrays.topic_connection, HelpFlags.topic_connection),
    SECURPASS(ReportBugStrings.topic_securpass.toTextResource(), HelpArrays.topic_securpass, HelpFlags.topic_securpass),
    PAYMENT(ReportBugStrings.topic_payment.toTextResource(), HelpArrays.topic_payment, HelpFlags.topic_payment),
    TRANSFER(ReportBugStrings.topic_transfer.toTextResource(), HelpArrays.topic_transfer, HelpFlags.topic_transfer),
    ACCOUNTS(ReportBugStrings.topic_accounts.toTextResource(), HelpArrays.topic_accounts, HelpFlags.topic_accounts),
    CONTACT(ReportBugStrings.topic_contact.toTextResource(), HelpArrays.topic_contact, HelpFlags.topic_contact),
    CARDS(ReportBugStrings.topic_cards.toTextResource(), HelpArrays.topic_cards, HelpFlags.topic_cards),
    INSURANCES(ReportBugStrings.topic_insurances.toTextResource(), HelpArrays.topic_insurances, HelpFlags.topic_insurances);

    companion object {
        /**
         * Keeps only the topics whose boolean resource is true. For each one it builds a
         * ReportBugTopic from the resolved label and a ReportBugSubtopic for each string in its
         * array. associate keeps declaration order, and the map is empty when no topic is enabled.
         */
        fun groupEnabledTopics(context: Context): Map<ReportBugTopic, List<ReportBugSubtopic>> {
            return values()
                .filter { context.resources.getBoolean(it.isEnabled) }
                .associate { topic -> ReportBugTopic(topic.label.resolveToString(context)) to
                        context.resources.getStringArray(topic.subtopics).map { ReportBugSubtopic(it) } }
        }
    }
}
