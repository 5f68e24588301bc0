package unnamed

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Each topic pairs a label, a string-array resource of subtopics, and a boolean resource that
 * decides whether it is shown.
 */
enum class HelpTopic(val label: Message, @ArrayRes val subtopics: Int, @BoolRes val isEnabled: Int) {
    CONNECTION(ReportBugStrings.topic_connection.asTextResource(), HelpArrays.topic_connection, HelpFlags.topic_connection),
    SECURPASS(ReportBugStrings.topic_securpass.asTextResource(), HelpArrays.topic_securpass, HelpFlags.topic_securpass),
    PAYMENT(ReportBugStrings.topic_payment.asTextResource(), HelpArrays.topic_payment, HelpFlags.topic_payment),
    TRANSFER(ReportBugStrings.topic_transfer.asTextResource(), HelpArrays.topic_transfer, HelpFlags.topic_transfer),
    ACCOUNTS(ReportBugStrings.topic_accounts.asTextResource(), HelpArrays.topic_accounts, HelpFlags.topic_accounts),
    CONTACT(ReportBugStrings.topic_contact.asTextResource(), HelpArrays.topic_contact, HelpFlags.topic_contact),
    CARDS(ReportBugStrings.topic_cards.asTextResource(), HelpArrays.topic_cards, HelpFlags.topic_cards),
    INSURANCES(ReportBugStrings.topic_insurances.asTextResource(), HelpArrays.topic_insurances, HelpFlags.topic_insurances);

    companion object {
        fun groupEnabledTopics(context: Context): Map<ReportBugTopic, List<ReportBugSubtopic>> {
            // Disabled topics are dropped and the rest keep declaration order. If two labels
            // resolve to the same text, associate keeps only the later topic.
            return values()
                .filter { context.resources.getBoolean(it.isEnabled) }
                .associate { topic -> ReportBugTopic(topic.label.resolveToString(context)) to
                        context.resources.getStringArray(topic.subtopics).map { ReportBugSubtopic(it) } }
        }
    }
}
