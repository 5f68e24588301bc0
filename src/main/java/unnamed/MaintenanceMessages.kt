/*
 * Holds maintenance messages parsed from digital parameters and answers which ones to block on or
 * show, under one of two feature-gated schemes. onDigitalParameterChanged is the only writer: with
 * MAINTENANCE_MESSAGES_2 it fills the blocking, preventive and informative lists, with only
 * MAINTENANCE_MESSAGES it fills the national and general lists, and with neither it changes
 * nothing. The query members check the same flags, so they read the lists of the scheme that is
 * currently enabled. Showing is suppressed once the joined ids of the visible messages equal the
 * hash saved through acknowledge.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.DigitalParameterBapi
import fr.lantabex.pulsar.comm.bapi.model.digitalparameters.TopicsBapi
import fr.lantabex.pulsar.sdk.domain.model.service.MaintenanceMessageEntity

class MaintenanceMessages(
    private val configuration: AppConfiguration,
    private val loginUserManager: UserSessionManager
) : DigitalParameterListener {

    /**
     * Legacy-scheme lists, filled only while MAINTENANCE_MESSAGES_2 is off.
     */
    private var nationalMessages: List<MaintenanceMessageEntity> = emptyList()
    private var messages: List<MaintenanceMessageEntity> = emptyList()
    /**
     * New-scheme lists; each message's type comes from the topic it was parsed from.
     */
    private var blockingMessages: List<MaintenanceMessageEntity> = emptyList()
    private var preventiveMessages: List<MaintenanceMessageEntity> = emptyList()
    private var informativeMessages: List<MaintenanceMessageEntity> = emptyList()

    /**
     * Throws NoSuchElementException when there is no blocking (new scheme) or critical (legacy)
     * message, so check hasBlockingMessages first.
     */
    val criticalMessage: MaintenanceMessageEntity
        get() = if (configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES_2)) {
            blockingMessages.first()
        } else {
            (nationalMessages + messages).first { it.isCritical() }
        }

    val visibleMessages: List<MaintenanceMessageEntity>
        get() = if (configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES_2)) {
            preventiveMessages + informativeMessages
        } else {
            (nationalMessages + messages).filter { !it.isCritical() }
        }

    /**
     * Ids joined with semicolons, e.g. ids a and b give "a;b"; compared with the saved hash to
     * detect a changed message set.
     */
    val messageIds: String
        get() = visibleMessages.joinToString(";") { it.id }

    /**
     * True when some legacy message is non-critical and the visible set differs from the
     * acknowledged one.
     */
    private fun hasCriticalMessages(): Boolean =
        (nationalMessages + messages).any { !it.isCritical() } && messageIds != loginUserManager.getMessageHash()

    private fun hasNonCriticalMessages(): Boolean =
        (preventiveMessages.isNotEmpty() || informativeMessages.isNotEmpty()) && messageIds != loginUserManager.getMessageHash()

    private fun parseTopic(parameters: DigitalParameterBapi, topicCode: String): List<MaintenanceMessageEntity> {
        return parseSubTopics(parameters.findTopic(topicCode))
    }

    private fun parseSubTopics(topics: TopicsBapi?): List<MaintenanceMessageEntity> {
        // A missing topic or sub-topic list gives an empty list rather than an error.
        val topicList = topics?.subTopics ?: return emptyList()
        return topicList.mapNotNull { topic ->
            val id = topic.getSubTopicParameterValue("id").orEmpty()
            val title = topic.getSubTopicParameterValue("title").orEmpty()
            val message = topic.getSubTopicParameterValue("message").orEmpty()
            val type = topic.getSubTopicParameterValue("type").orEmpty()
            val entity = MaintenanceMessageEntity(id, title, message, type)
            entity.takeIf { topic.isSubTopicParameterOn("viewable") }
        }
    }

    private fun parseBlocking(topics: TopicsBapi?): List<MaintenanceMessageEntity> =
        parseTyped(topics, MaintenanceMessageEntity.Type.UNAVAILABILITY)

    private fun parseInformative(topics: TopicsBapi?): List<MaintenanceMessageEntity> =
        parseTyped(topics, MaintenanceMessageEntity.Type.SECURITY)

    private fun parsePreventive(topics: TopicsBapi?): List<MaintenanceMessageEntity> =
        parseTyped(topics, MaintenanceMessageEntity.Type.MAINTENANCE)

    /**
     * Works like parseSubTopics, except that the type comes from the caller instead of a sub-topic
     * parameter.
     */
    private fun parseTyped(topics: TopicsBapi?, messageType: MaintenanceMessageEntity.Type): List<MaintenanceMessageEntity> {
        val topicList = topics?.subTopics ?: return emptyList()
        return topicList.mapNotNull { topic ->
            val id = topic.getSubTopicParameterValue("id").orEmpty()
            val title = topic.getSubTopicParameterValue("title").orEmpty()
            val message = topic.getSubTopicParameterValue("message").orEmpty()
            val entity = MaintenanceMessageEntity(id, title, message, messageType)
            entity.takeIf { topic.isSubTopicParameterOn("viewable") }
        }
    }

    /**
     * The new flag wins when both are on; under the legacy flag, any critical message counts as
     * blocking.
     */
    fun hasBlockingMessages(): Boolean = when {
        configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES_2) -> blockingMessages.isNotEmpty()
        configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES) -> (nationalMessages + messages).any { it.isCritical() }
        else -> false
    }

    fun hasCriticalNational(): Boolean = nationalMessages.any { it.isCritical() }

    /**
     * Each call replaces the lists of the active scheme instead of merging into them.
     */
    override fun onDigitalParameterChanged(parameters: DigitalParameterBapi) {
        if (configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES_2)) {
            blockingMessages = parseBlocking(parameters.findTopic("ConnexionMessBloquant"))
            preventiveMessages = parsePreventive(parameters.findTopic("ConnexionMessPreventif"))
            informativeMessages = parseInformative(parameters.findTopic("ConnexionMessInformatif"))
        } else if (configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES)) {
            nationalMessages = parseTopic(parameters, "MaintenanceMessageNational")
            messages = parseTopic(parameters, "MaintenanceMessage")
        }
    }

    fun shouldShowMessages(): Boolean = when {
        configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES_2) -> hasNonCriticalMessages()
        configuration.hasFeature(UserAccessFeature2.MAINTENANCE_MESSAGES) -> hasCriticalMessages()
        else -> false
    }

    /**
     * Saving the current messageIds here keeps shouldShowMessages false until the set of visible
     * ids changes.
     */
    fun acknowledge(hash: String) {
        loginUserManager.saveMessageHash(hash)
    }

    fun hasAnyMessage(): Boolean = hasBlockingMessages() || shouldShowMessages()
}
