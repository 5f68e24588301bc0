/*
 * Lists the button sets a tray can show, from none to paired actions.
 */
package fr.lantabex.pulsar.operationtraysviewblue.domain.models

enum class ActionButtons {
    NONE,
    DELETE_AND_VALIDATE,
    UNLOCK_AND_RELAUNCH,
    RELAUNCH
}
