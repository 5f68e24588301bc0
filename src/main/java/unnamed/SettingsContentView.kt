package unnamed

/**
 * Reports a load outcome as success or failure, with no payload.
 */
internal interface SettingsContentView : ViewPresenter<ContentView6> {
    fun onLoadSuccess()
    fun onLoadFailure()
}
