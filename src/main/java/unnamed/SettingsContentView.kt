package unnamed

/**
 * Reports a load outcome as success or failure, with no payload.
 */
interface SettingsContentView : ViewPresenter<ContentView6> {
    fun onLoadSuccess()
    fun onLoadFailure()
}
