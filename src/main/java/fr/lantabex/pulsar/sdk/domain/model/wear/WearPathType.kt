/*
 * Names three path strings, each a slash-prefixed value exposed through path.
 */
package fr.lantabex.pulsar.sdk.domain.model.wear

enum class WearPathType(val path: String) {
    SEND_USERS("/send-users"),
    START_ACTIVITY("/start-activity"),
    PATH_TEST("/path-test")
}
