package unnamed

interface ConfirmView: PresenterHolder<ConfirmPresenter> {
    /**
     * Single callback for the confirmation action.
     */
    fun onConfirm()
}
