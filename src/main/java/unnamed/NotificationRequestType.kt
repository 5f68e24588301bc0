/*
 * Kinds of notification request, with each constant also serving as a TextSource.
 */
package unnamed

enum class NotificationRequestType :TextSource {
    CHECK_NOTIFICATIONS,

    GET_NOTIFICATIONS,

    ACKNOWLEDGEMENT,
    ACKNOWLEDGEMENTBATCH
    ;
}
