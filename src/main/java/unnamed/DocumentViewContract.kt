package unnamed

/**
 * View of the signatures guide: opens the signature session the presenter prepared.
 */
interface DocumentViewContract : PresenterHolder<ScreenRefreshable> {
    fun handleEvent(session: Session)

    fun onDismissed()
}
