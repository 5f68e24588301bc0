package unnamed

interface DismissListener : BaseView<StartUpView> {
    fun onDismiss()
}
