package unnamed

import java.io.File

/**
 * Callbacks reported to this listener; the holder is typed to TransferPtoPConditionDetailPresenterContract.
 */
interface TransferPtoPConditionDetailView : PresenterHolder<TransferPtoPConditionDetailPresenterContract>
{
    fun onClose()
    fun onNameChanged(name: String)
    fun onStart3()
    fun onStop3()
    fun onReset()
    fun onFileSelected(file: File)
}
