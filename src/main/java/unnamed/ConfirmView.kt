package unnamed

import io.reactivex.rxjava3.core.Single

interface ConfirmView: PresenterHolder<ConfirmPresenter> {
    /**
     * Single callback for the confirmation action.
     */
    fun onConfirm()
}
