package unnamed

/**
 * Receives each PrivateConstructorBase action; implementers are also PresenterHolder of
 * MessageView.
 */
interface ActionCallback : PresenterHolder<MessageView> {
  fun onAction(action: PrivateConstructorBase)
}
