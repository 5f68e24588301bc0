/*
 * Maps each notification request type to its relative server path. All four entries sit under the
 * digital communication v1 notification messages route.
 */
package unnamed

object NotificationEndpoints {

val endpoints: Map<TextSource, String> = mapOf(
    NotificationRequestType.CHECK_NOTIFICATIONS to "/digitalCommunication/v1/notificationMessages/currentUserCheckNew",
    NotificationRequestType.GET_NOTIFICATIONS to "/digitalCommunication/v1/notificationMessages/search/byCriteria",
    NotificationRequestType.ACKNOWLEDGEMENT to "/digitalCommunication/v1/notificationMessages/currentUserAcknowledgementAll",
    NotificationRequestType.ACKNOWLEDGEMENTBATCH to "/digitalCommunication/v1/notificationMessages/acknowledgementBatch"
)
}
