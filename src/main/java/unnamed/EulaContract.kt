package unnamed

/** What the e-document terms screen asks of its presenter. */
interface EulaContract : ViewPresenter<DocumentsBlueEulaView> {
    fun openCgu()
    fun onCheckboxChanged(checked: Boolean)
    fun loadEmails()
}
