/*
 * Drives the transfer history screen: it loads transfers from the repository, splits them into two
 * sorted sections of list models, shows them and can open one transfer's details by id. It also
 * tags page analytics, enables the filter based on a configured feature and reacts to enrollment
 * states. Every failure ends in handleError, which shows either the server's own message or a
 * tagged generic message.
 */
package fr.lantabex.pulsar.transfer.ui.history

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import timber.log.Timber
import unnamed.ActionOptions
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.LayoutMode
import unnamed.MessageOptions
import unnamed.PaylibEnrollmentHandler
import unnamed.ResourceStrings
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.Transfer
import unnamed.TransferFeature
import unnamed.TransferHistoryView
import unnamed.TransferRepository
import unnamed.hasFeature

internal class TransferHistoryPresenter2(
    private val transferDatasource: TransferRepository,
    private val paylibInitManager: PaylibEnrollmentHandler,
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val tagManager: AnalyticsTagger,
) : BasePresenter<TransferHistoryView>(scheduler), TransferHistoryPresenter {

    override fun start() {
        super.start()
        loadHistory()
    }

    /**
     * Only positions 0 and 1 are tagged; any other tab index sends no analytics.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> tagManager.tag("virements_application_Pageload_historiquedesvirements")
            1 -> tagManager.tag("virements_application_Pageload_historiquedesvirements_virementspermanents")
        }
    }

    override fun onAddTransferRequested() {
        view.showFilters()
    }

    override fun onNewTransferRequested() {
        // The filter is enabled only when the configuration has the PAYLIB_PTOP feature, and
        // disabled otherwise.
        val hasFeature = configuration.hasFeature(TransferFeature.PAYLIB_PTOP)
        view.setFilterEnabled(hasFeature)
    }

    override fun onStandingTransferRequested() {
        view.showEmptyHistory()
        // Each emitted enrollment state is handled on its own: the loader is shown and enrollment
        // is attempted, and a false result opens the failure dialog instead of touching the list.
        subscribe(paylibInitManager.observeEnrollment(), {
            view.showLoader()
            if (!paylibInitManager.enroll(it)) {
                showFailureDialog()
            } else {
                // After a successful enroll, an enrolled state scrolls the list to the top, while
                // a not-enrolled state only hides the loader.
                if (it.isEnrolled)
                    view.scrollToTop()
                else
                    view.hideLoader()
            }
        }, {
            // Stream errors are logged, then routed through the same BAPI or generic handling as
            // history loading.
            Timber.e(it)
            view.showLoader()
            handleError(it)
        })
    }

    /**
     * Without a key the sections are still shown, but no details are opened.
     */
    override fun loadHistory(transactionKey: String?) {
        view.showError()
        subscribe(
            transferDatasource.getTransfers(),
            {

                // Both sections come from the same fetched list: the first holds closed transfers,
                // the second active standing ones, each newest first.
                val listInstantTransfers = buildPendingItems(it)
                val listStandingTransfers = buildFinishedItems(it)
                view.hideError()
                view.showTransactionSections(listInstantTransfers, listStandingTransfers)
                // Selection runs after the sections reach the view, so the index passed to
                // showTransactionDetails refers to the lists just displayed.
                transactionKey?.let { transactionId ->
                    selectTab(transactionId, listInstantTransfers, listStandingTransfers)
                }
            },
            {
                Timber.e("Message : $it")
                view.hideError()
                handleError(it)
            })

    }

    /**
     * The comparator calls compareValues with its arguments reversed, so later start dates come
     * first and transfers with a null start, which count as smallest, end up last.
     */
    fun buildFinishedItems(listTransfer: List<Transfer>) = listTransfer.filter { it.isActiveStanding() }
        .sortedWith(DateOrderComparator()).map { TransferListUIModel.fromTransfer(it) }

    fun buildPendingItems(listTransfer: List<Transfer>) = listTransfer.filter { it.isClosed() }
        .sortedWith(DateOrderComparatorAlt()).map { TransferListUIModel.fromTransfer(it) }

    private fun selectTab(
        transactionId: String,
        itemsPendingSection: List<TransferListUIModel>,
        itemsClosedSection: List<TransferListUIModel>,
    ) {
        // If the id is in both lists, the pending match wins. If it is in neither, no details
        // are opened.
        val firstIndexFromPending = itemsPendingSection.indexOfFirst { tr -> tr.id == transactionId }
        val firstIndexFromClosed = itemsClosedSection.indexOfFirst { tr -> tr.id == transactionId }
        when {
            // The index is relative to its own section, so the layout mode tells the view which
            // section it belongs to: SIMPLE for the first list, STANDING for the second.
            firstIndexFromPending != -1 -> {
                view.showTransactionDetails(firstIndexFromPending, LayoutMode.SIMPLE)
            }
            firstIndexFromClosed != -1 -> {
                view.showTransactionDetails(firstIndexFromClosed, LayoutMode.STANDING)
            }
            else -> Unit
        }
    }

    private fun handleError(it: Throwable) {
        if (it is BAPIException) {
            handleBapiError(it)
        } else {
            reportGenericError()
        }
    }

    private fun handleBapiError(it: Throwable) {
        it as BAPIException

        // A flagged exception shows its own message under the error title with no analytics tag;
        // any other one takes the tagged generic path.
        if (it.hasToBeDisplayedOnly()) {
            view.displayGenericMessage(
                MessageOptions(
                    title = StringResources.resource(ResourceStrings.ERROR_TITLE),
                    message = StringResources.text(it.message)
                ),
                actionOptions = ActionOptions(
                    primaryAction = {
                        activity?.finish()
                        dismiss()
                    }
                )
            )
        } else {
            reportGenericError()
        }
    }

    private fun reportGenericError() {
        // The tag is sent once per generic error, before the message is shown; the primary action
        // finishes the activity when there is one, then dismisses.
        tagManager.tag("virements_application_Pageload_erreurserveur-generique", "typeErreur" to "erreur generique")

        view.displayGenericMessage(
            actionOptions = ActionOptions(
                primaryAction = {
                    activity?.finish()
                    dismiss()
                }
            )
        )
    }

    /**
     * Unlike the error dialogs, dismissing this one leaves the activity open.
     */
    private fun showFailureDialog() {
        view.displayGenericMessage(
            MessageOptions(
                title = StringResources.resource(ResourceStrings.FAILURE_TITLE),
                message = StringResources.resource(ResourceStrings.FAILURE_MESSAGE)
            ),
            actionOptions = ActionOptions(primaryAction = { dismiss() })
        )
    }
}
