package unnamed

import io.reactivex.rxjava3.core.Single

interface ConfirmView: PresenterHolder<EmailOperatoryModePresenter> {
    /**
     * Single callback for the confirmation action.
     */
    fun onConfirm()
}
