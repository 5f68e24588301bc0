/*
 * Loading-indicator signals that the birth-date view model carries in MobileUpdateState.
 */
package fr.lantabex.pulsar.profilesdk.ui.media.mobile.birth

sealed interface MobileUpdateBirthEvent {
    object ShowLoadingEvent : MobileUpdateBirthEvent
    object HideLoadingEvent : MobileUpdateBirthEvent
}
