package unnamed

/**
 * Receives each PrivateConstructorBase action; implementers are also PresenterHolder of
 * LoginOnBoardingPresenterContract.
 */
interface LoginOnBoardingView : PresenterHolder<LoginOnBoardingPresenterContract> {
  fun onAction(action: PrivateConstructorBase)
}
