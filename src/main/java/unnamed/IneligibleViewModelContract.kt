package unnamed

/** What the SecurPass ineligibility screen asks of its presenter: its two buttons. */
interface IneligibleViewModelContract : ViewPresenter<IneligibleView> {
    fun onContinueClicked()
    fun onCancelClicked()
}
