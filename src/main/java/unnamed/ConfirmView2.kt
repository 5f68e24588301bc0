package unnamed

/**
 * View bound to a ConfirmPresenter. reload is the only operation it adds.
 */
interface ConfirmView2 : ViewPresenter<ConfirmPresenter> {
    fun reload()
}
