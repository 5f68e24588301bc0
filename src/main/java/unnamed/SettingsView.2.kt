package unnamed

/**
 * Reports a load outcome as success or failure, with no payload.
 */
interface SettingsView : ViewPresenter<ContentView6> {
    fun onLoadSuccess()
    fun onLoadFailure()
}
