/*
 * Loads the banks offered for aggregation and turns them into rows for the list screen.
 * hideLoading first makes the view show its loading text. It then zips the bank list with the
 * aggregation public key, and BankListCombiner keeps only the list. showLoading only forwards to
 * view.showLoader.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.list

import unnamed.ActionView2
import unnamed.AccountAggregator
import unnamed.AggregationBankListView
import unnamed.AnalyticsTagger
import unnamed.BankType
import unnamed.BasePresenter
import unnamed.SchedulerProvider
import unnamed.StringResources
import io.reactivex.rxjava3.core.Single

class AggregationBankListPresenter(
    scheduler : SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val aggregationUseCase : AccountAggregator
): BasePresenter<AggregationBankListView>(scheduler), ActionView2 {
    override fun hideLoading() {
        view.showError()
        subscribe(
            Single.zip(aggregationUseCase.getBankList(), aggregationUseCase.getAggregationPublicKey(), BankListCombiner),
            { allBanks ->
                view.showBanks(
                    mutableListOf<BankListModel>(BankListModel.TitleUIModel()).apply {
                        // Rows follow BankType declaration order, and each uses the first fetched
                        // bank whose numeric code equals its id. For example, codes "12" and "40"
                        // with BankType ids 12 and 99 give the title plus bank 12. A code that is
                        // not a decimal integer makes toInt throw.
                        this += BankType
                            .values()
                            .mapNotNull { supportedBank ->
                                allBanks
                                    .find { it.code.toInt() == supportedBank.id }
                                    ?.let { BankListModel.BankUIModel(supportedBank.id, supportedBank.drawable, StringResources(it.name)) }
                            }
                    }
                )
                // The page load is tagged only after the list has been handed to the view.
                tagManager.tag("comptes_application_Pageload_agregation-selectionbanque")
            },
            {
                // A failure from either zipped source lands here and shows the error with retry.
                view.hideLoader()
            }
        )
    }

    override fun showLoading() {
        view.showLoader()
    }
}
