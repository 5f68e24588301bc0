/*
 * View contract for loading state, a file shown by Uri and name, and info or error messages.
 */
package unnamed

import android.net.Uri

interface PickerView : BaseView<DocumentPickerView> {

    fun setLoading(isLoading: Boolean, message: String)

    fun showFile(uri: Uri?, fileName: String?)

    fun showInfo(message: String)

    fun showError(message: String)

    fun hideLoading()
}
