/*
 * Drives the payee owner-flag screen: start turns the feature flag on and loads payees, row taps
 * flip a payee's owner flag and mark it selected, and the continue action sends the selected
 * payees as one batch update. State lives in two lists, the loaded payees (edited in place) and
 * the selected ids, and every toggle re-renders the list sorted by name then id. Load or update
 * failures end the screen after an error is shown.
 */
package fr.lantabex.pulsar.transfer.ui.onboarding

import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.CardMenuView
import unnamed.errorLabelKey
import unnamed.FeatureDisplayStore
import unnamed.Payee
import unnamed.PayeeRepositoryImpl
import unnamed.ResourceStrings
import unnamed.SchedulerProvider
import unnamed.StringResources

internal class OnBoardingPresenter(
    private val userDisplayFeaturesDao: FeatureDisplayStore,
    scheduler: SchedulerProvider,
    private val payeeUseCase: PayeeRepositoryImpl,
    private val tagManager: AnalyticsTagger
) : BasePresenter<OnBoardingView>(scheduler), CardMenuView {

    /**
     * Tapping a row twice removes its id again, so only payees tapped an odd number of times,
     * whose flag differs from the loaded one, are sent.
     */
    private val selectedPayeeIds: MutableList<String> = mutableListOf()
    private var payees: MutableList<Payee> = mutableListOf()

    private fun toggleSelection(payeeId: String) {
        if (selectedPayeeIds.contains(payeeId)) selectedPayeeIds.remove(payeeId)
        else selectedPayeeIds.add(payeeId)
    }

    private fun togglePayeeOwner(payeeId: String) {
        payees.find { payee: Payee -> payee.id == payeeId }?.also {
            // Removing and re-adding moves the payee to the end; order does not matter since the
            // list is sorted before display.
            payees.remove(it)
            payees.add(it.copy(isOwner = !it.isOwner))
        }
        view.showOptions(payees.map { OnBoardingPayeeListUIModel.fromPayee(it) }.sortedWith(payeeComparator))
    }

    /**
     * Uses plain String compareTo, so "Zoe" sorts before "adam"; equal names such as two "Bob"
     * entries fall back to id order.
     */
    private val payeeComparator = Comparator<OnBoardingPayeeListUIModel> { first, second ->
        if (first.payeeName == second.payeeName) first.id.compareTo(second.id)
        else first.payeeName.compareTo(second.payeeName)
    }

    private fun loadPayees() {
        // Puts the view into its loading state; on success or error showError then reveals the
        // content.
        view.hideProgress()
        payeeUseCase.loadPayeeList()
            .map {
                payees = it as ArrayList<Payee>
                it.map { payee -> OnBoardingPayeeListUIModel.fromPayee(payee) }.sortedWith(payeeComparator)
            }
            .execute(onSuccess = { payeeListUIModel ->
                view.showError()
                if (payeeListUIModel.isNotEmpty()) {
                    view.showOptions(payeeListUIModel)
                } else {
                    view.finishScreen()
                }
            }, onError = {
                userDisplayFeaturesDao.setFeatureEnabled(FEATURE_TAG, false)
                view.showError()
                tagManager.tag(
                    tagKey = "virements_application_Pageload_erreurserveur-generique",
                    customArguments = arrayOf("typeErreur" to it.errorLabelKey))

                view.displayGenericError(it)
                view.showProgress()
                Timber.e(it)
            })
    }

    override fun showMessage(payeeId: String) {
        toggleSelection(payeeId)
        togglePayeeOwner(payeeId)
    }

    override fun showLoader() {
        view.retry()

        val payeesToUpdate = payees.filter { selectedPayeeIds.contains(it.id) }

        // With nothing selected there is nothing to send, so the screen closes at once.
        if (payeesToUpdate.isEmpty()) {
            view.finishScreen()
            return
        }

        payeeUseCase.updatePayeeBatch(payeesToUpdate)
            .execute(onComplete = {
                selectedPayeeIds.clear()
                view.setOnContinue { view.finishScreen() }
            }, onError = {
                view.showIntro()
                view.displayGenericError(
                    it,
                    StringResources.getString(ResourceStrings.errorTitle),
                    StringResources.getString(ResourceStrings.errorMessage),
                    callback = {
                        view.finishScreen()
                    }
                )
            })
    }

    override fun start() {
        userDisplayFeaturesDao.setFeatureEnabled(FEATURE_TAG, true)
        loadPayees()
    }

    override fun hideLoader() {
        view.showEmpty()
    }

    companion object {
        const val FEATURE_TAG = "PAYEE_LIST_ONBOARDING"
    }
}
