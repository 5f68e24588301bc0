package unnamed

/**
 * Presenter of the PtoP conditions (CGU) detail: confirm, open the PDF, PDF rendered.
 */
interface TransferPtoPConditionDetailPresenterContract : ViewPresenter<TransferPtoPConditionDetailView>{
    fun onConfirm()
    fun onPdfRequested()
    fun onPdfRendered()
}
