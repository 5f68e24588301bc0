/*
 * View contract held by EmailOperatoryModePresenter that exposes a single confirm action.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface EmailOperatoryModeView: PresenterHolder<EmailOperatoryModePresenter> {
    fun onConfirm()
}
