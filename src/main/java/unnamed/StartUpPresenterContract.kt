package unnamed

interface StartUpPresenterContract : BaseView<StartUpView> {
    fun onDismiss()
}
