package unnamed

/**
 * Receives each PrivateConstructorBase action; implementers are also PresenterHolder of
 * LoginOnBoardingPresenterContract.
 */
interface ActionCallback : PresenterHolder<LoginOnBoardingPresenterContract> {
  fun onAction(action: PrivateConstructorBase)
}
