package unnamed

/**
 * Contract (view part) for the e-document terms screen.
 */
interface DocumentsBlueEulaView : PresenterHolder<EulaContract> {
    fun openUrl(url: String)
    fun openEmailActivity(email: String)
    fun setAcceptEnabled(enabled: Boolean)
    fun show(throwable: Throwable)
    fun showGenericMessage()
}
