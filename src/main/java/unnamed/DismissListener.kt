package unnamed

interface DismissListener : ViewPresenter<DismissOutcome> {
    fun onDismiss()
}
