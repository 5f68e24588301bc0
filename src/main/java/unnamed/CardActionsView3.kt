/*
 * Card action view contract: steps, per-step labels, dismissal, error, loading.
 */
package unnamed

interface CardActionsView3 : PresenterHolder<CardActionsPresenter> {
    fun setStep(steps: Int)
    fun setLabel(label: String?, step: Int)

    fun dismiss6()
    override fun showError()
    fun showLoading()

}
