/*
 * Decides whether an aggregation step may proceed. render shows a step-specific loader and runs
 * the legal capacity use case once. A true result tells the view to navigate, a false result shows
 * a title and message chosen from the step, and an error shows the generic error.
 */
package fr.lantabex.pulsar.accounts.ui.legalcapacity

import unnamed.Message
import unnamed.AggregationStep
import unnamed.BasePresenter
import unnamed.LegalCapacityPresenterContract
import unnamed.LegalCapacityUseCase
import unnamed.LegalCapacityView
import unnamed.R
import unnamed.SchedulerProvider
import unnamed.StringResources

class LegalCapacityPresenter(
    scheduler: SchedulerProvider,
    private val checkLegalCapacityUseCase: LegalCapacityUseCase
) : BasePresenter<LegalCapacityView>(scheduler), LegalCapacityPresenterContract {

    override fun render(destination: AggregationStep) {
        view.showLoader(destination.loaderTextRes)
        // The use case's boolean result decides between moving on and explaining why the step is
        // blocked.
        checkLegalCapacityUseCase.execute().subscribeTo(
            onSuccess = { canChannel ->
                if (canChannel) {
                    view.navigate()
                } else view.showMessage(
                    title = destination.titleOf,
                    message = destination.messageOf
                )
            },
            onError = {
                view.showGenericError()
            }
        )
    }

    /**
     * Tutorial and bank list share the generic aggregation title, while the other two steps each
     * get their own.
     */
    private val AggregationStep.titleOf: Message
        get() = when (this) {
            AggregationStep.AGGREGATION_TUTORIAL,
            AggregationStep.AGGREGATION_BANK_LIST -> StringResources.fromRes(R.string.label_aggregation_generic_message_title)

            AggregationStep.AGGREGATION_ADD_ACCOUNT -> StringResources.fromRes(R.string.label_common_add_account)

            AggregationStep.AGGREGATION_UPDATE_IDENTIFIERS -> StringResources.fromRes(R.string.update_connection_button)
        }

    /**
     * Follows the same grouping as titleOf, so each step's description matches its title.
     */
    private val AggregationStep.messageOf: Message
        get() = when (this) {
            AggregationStep.AGGREGATION_TUTORIAL,
            AggregationStep.AGGREGATION_BANK_LIST ->
                StringResources.fromRes(R.string.label_aggregation_generic_message_description)

            AggregationStep.AGGREGATION_ADD_ACCOUNT ->
                StringResources.fromRes(R.string.label_aggregation_add_account_confirm_description)

            AggregationStep.AGGREGATION_UPDATE_IDENTIFIERS ->
                StringResources.fromRes(R.string.label_aggregation_update_identifiers_confirm_description)
        }

    /**
     * Only adding an account shows mandate_content while loading. Every other step shows
     * mandate_title.
     */
    private val AggregationStep.loaderTextRes: Int
        get() = when (this) {
            AggregationStep.AGGREGATION_ADD_ACCOUNT -> R.string.mandate_content

            else -> R.string.mandate_title
        }
}
