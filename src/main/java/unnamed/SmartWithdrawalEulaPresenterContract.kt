package unnamed

import android.content.res.AssetManager

/** What the smart-withdrawal terms screen asks of its presenter. */
interface SmartWithdrawalEulaPresenterContract : BaseView<SmartWithdrawalEulaViewContract> {
    fun loadEulas(assetManager: AssetManager)
    fun onReadEulaClicked(checked: Boolean)
    fun onEnrollClicked()
}
