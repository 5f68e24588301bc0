/*
 * Reads and changes the advanced banking state for ActionView4 as Rx Singles subscribed through
 * BasePresenter. start zips the user preference with the synchronization status and maps the pair
 * to an AdvancedBankingStatus for showDetails. setSubscriptionsEnabled branches on the
 * synchronization status: when synchronized it stores the preference, when not synchronized it
 * asks for the remote status, and any other state fails. The emitted Boolean then chooses between
 * the in-progress view path and the plain success path, each sending its own analytics tag.
 */
package fr.lantabex.pulsar.settings.ui.accounts.advancedbanking

import unnamed.ActionView4
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.PfmSynchronizationEligibility
import unnamed.SchedulerProvider
import unnamed.AdvancedBankingPresenterContract
import unnamed.SyncState
import unnamed.UserPreferencesManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class AdvancedBankingPresenter(scheduler: SchedulerProvider,
                               private val advancedBankingUseCase: PfmSynchronizationEligibility,
                               private val userFunctionalPrefsUseCase: UserPreferencesManager,
                               private val tagManager: AnalyticsTagger) :
    BasePresenter<ActionView4>(scheduler), AdvancedBankingPresenterContract {

    // Starts the synchronization; fails unless it is reported as in progress
    private fun processAccounts() =
        advancedBankingUseCase
            .observeRemoteSynchronizationStatus()
            .flatMap {
                // Only IN_PROGRESS counts as success; any other remote state becomes an error that
                // ends in showToggleError.
                if (it == SyncState.IN_PROGRESS) {
                    Single.just(true)
                } else {
                    Single.error(IllegalStateException("Synchro failed"))
                }
            }

    private fun getCurrentStatus() =
        Single.zip(
            userFunctionalPrefsUseCase.observeAdvancedBanking(),
            advancedBankingUseCase.observeSynchronizationStatus(),
            BiFunction<Boolean, SyncState, Pair<Boolean, SyncState>> { first, second ->
                first to second
            }
        )

    private fun refreshButtons(status: Boolean) {
        view.onDismiss()
        tagManager.tag(
            if (status) {
                PAGE_NAME_ENABLED
            } else {
                PAGE_NAME_DISABLED
            }
        )
    }

    private fun loadCardsFromAccounts() {
        view.onRetry()
        tagManager.tag(PAGE_NAME_IN_PROGRESS)
    }

    /**
     * Completes the preference write and then emits false, so the caller takes the non-in-progress
     * branch.
     */
    private fun showCards(status: Boolean) =
        userFunctionalPrefsUseCase
            .updateAdvancedBanking(status)
            .toSingleDefault(false)


    override fun start() {
        subscribe(
            getCurrentStatus()
                .map {

                    val enabledByUser = it.first
                    val status = it.second

                    // Order matters: IN_PROGRESS wins even when the user preference is off; for
                    // example (false, SYNCHRONIZED) gives DEACTIVATED, while (true, SYNCHRONIZED)
                    // gives ACTIVATED.
                    when {
                        status == SyncState.IN_PROGRESS -> AdvancedBankingStatus.IN_PROGRESS
                        enabledByUser && status == SyncState.SYNCHRONIZED ->
                            AdvancedBankingStatus.ACTIVATED
                        else -> AdvancedBankingStatus.DEACTIVATED
                    }
                },
            onSuccess = {
                view.showDetails(it)
            },
            onError = {
                view.show(it)
            }
        )
    }

    override fun setSubscriptionsEnabled(status: Boolean) {
        subscribe(
            advancedBankingUseCase.observeSynchronizationStatus()
                .flatMap {

                    // The status is read again at toggle time instead of reusing the one from
                    // start; IN_PROGRESS and any other value fall to the error branch.
                    when (it) {
                        SyncState.SYNCHRONIZED -> showCards(status)
                        SyncState.NOT_SYNCHRONIZED -> processAccounts()
                        else -> Single.error(IllegalStateException("Incorrect case"))
                    }
                },
            // true means the enrollment is in progress
            onSuccess = {
                if (it) {
                    // view.onRetry shows the understood dialog once the toaster is dismissed.
                    loadCardsFromAccounts()
                } else {
                    refreshButtons(status)
                }
            },
            onError = {
                view.showToggleError(!status)
            }
        )
    }

    companion object {
        private const val PAGE_NAME_ENABLED =
            "comptes_application_Pageload_succesactivationfonctionnalitesavancees"

        private const val PAGE_NAME_DISABLED =
            "comptes_application_Pageload_succesdesactivationfonctionnalitesavancees"

        private const val PAGE_NAME_IN_PROGRESS =
            "comptes_application_Pageload_fonctionnalitesavanceesinscriptionencours"
    }
}
