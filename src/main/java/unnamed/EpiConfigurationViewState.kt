package unnamed

/**
 * States of the instant payment (EPI) settings screen: the form rows once loaded.
 */
sealed interface EpiConfigurationViewState : UiResult

data class ItemsLoaded(val items: List<FormItems>) : EpiConfigurationViewState

/**
 * Effect sent when the EPI switch is turned on: the activity ends the flow.
 */
object CloseFlow : DownloadEvent
