package unnamed

/**
 * Presenter contract of the biometric reset screen: skipping the reactivation ends the step.
 */
interface Dispose : BaseView<PresenterHolder<Dispose>> {
    fun dispose()
}
