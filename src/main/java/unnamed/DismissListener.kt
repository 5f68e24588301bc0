package unnamed

interface DismissListener : ViewPresenter<StartUpView> {
    fun onDismiss()
}
