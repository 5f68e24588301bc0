/*
 * Two states of a wait: still in progress, or succeeded.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

enum class WaitingStatus {
    PROGRESS,
    SUCCESS
}
