package fr.lantabex.pulsar.accountsblueb2b.domain.provider

import android.view.View
import fr.lantabex.pulsar.accountsblueb2b.R
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolve
import unnamed.AccountHeaderModel
import unnamed.AccountHeaderProvider
import unnamed.AppConfiguration
import unnamed.DateFormats
import unnamed.IntradayAccountModel
import unnamed.NavigationKey
import unnamed.Repository
import unnamed.TimeFormats
import unnamed.TradingSession
import unnamed.ViewFilter
import unnamed.ViewHeaderAccountIntradayBinding
import unnamed.getHabilitation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Provides the intraday account header when the filter and the user's habilitations allow it
 *
 */
class IntradayProvider(
    private val configuration: AppConfiguration,
    private val intradayUsecase: Repository
) : AccountHeaderProvider {

    override fun provide(filter: ViewFilter): Observable<AccountHeaderModel> {
        return Observable.defer {
            createStatements(filter)
        }
    }

    private fun createStatements(filter: ViewFilter): Observable<AccountHeaderModel> {
        return if (isIntradayAllowed(filter)) {
            intradayUsecase.getSynthesis()
                .toObservable()
                .map(ItemMapper(this))
                .onErrorResumeNext(EmptyErrorHandler)
        } else {
            // Same value that EmptyErrorHandler returns, so a refused filter and a failed request
            // both give Observable.empty().
            return Observable.empty()
        }
    }

    /**
     * Both conditions are required: the Professional filter and the INTRADAY habilitation on the
     * current profile.
     */
    private fun isIntradayAllowed(filter: ViewFilter): Boolean {
        return filter == ViewFilter.Professional
            && configuration.session.habilitations.getHabilitation(
            TradingSession.INTRADAY
        )
    }

    private class ItemMapper(private val provider: IntradayProvider): Function<IntradayAccountModel, AccountHeaderModel> {
        override fun apply(t: IntradayAccountModel): AccountHeaderModel {
            // toItem is a member extension, so the provider must be the receiver to call it.
            return with(provider) { t.toItem() }
        }
    }

    /**
     * Every Throwable from getIntradayAccount is replaced, so no error reaches the caller of
     * provide.
     */
    private object EmptyErrorHandler : Function<Throwable, ObservableSource<out AccountHeaderModel>> {
        override fun apply(t: Throwable): ObservableSource<out AccountHeaderModel> {
            return Observable.empty()
        }
    }

    /**
     * Wraps the model into a header row bound by [ItemBinder]
     */
    private fun IntradayAccountModel.toItem(): AccountHeaderModel {
        // The binder keeps the provider so the click can reach configuration when it fires.
        return AccountHeaderModel(R.layout.view_header_account_intraday, ItemBinder(this, this@IntradayProvider))
    }

    /**
     * Binds an intraday model into the header view and opens the blue B2B accounts screen on click
     */
    private class ItemBinder(
        private val model: IntradayAccountModel,
        private val provider: IntradayProvider
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            bindView(view)
        }

        /**
         * Binds the current model in its expected view
         */
        fun bindView(view: View) = with(ViewHeaderAccountIntradayBinding.bind(view)) {
            intradayButton.setOnClickListener {
                // The intent is built at click time from the clicked view's context.
                val context = view.context
                context.startActivity(
                    provider.configuration.createIntent(
                        context,
                        NavigationKey.ACCOUNTS_BLUE_B2B_MAIN
                    )
                )
            }
            // Date and time both come from the same lastUpdate and fill the string's two
            // arguments.
            lastUpdate.text = view.resources.getString(
                R.string.account_intraday_last_update,
                model.lastUpdate.format(DateFormats.dayMonthYearSlash),
                model.lastUpdate.format(TimeFormats.hhmmFrenchFormatter)
            )
            // Only an empty label falls back to the bluebank string. A blank one is shown as is.
            overdraft.text = model.accountLabel.takeIf { it.isNotEmpty() } ?: view.resources.getString(
                R.string.account_intraday_bluebank
            )
            accountBalance.text = model.accountingDateAmount.coloredValue.resolve(view.context)
            intradayBalance.text = model.valueDateAmount.coloredValue.resolve(view.context)
        }
    }
}
