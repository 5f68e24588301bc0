/*
 * Shows a list of currencies to pick from and reports the choice back to the calling screen
 * through the activity result. An injected ValueStream presenter drives the screen through the
 * StreamState callbacks: showCurrencies fills the shared adapter, showNoContent swaps the list for
 * an empty-state message, and closeWithSuccess ends the screen. The result is set to cancelled in
 * onInit, so leaving the screen any other way reports cancellation. Only closeWithSuccess switches
 * the result to RESULT_OK before it finishes the activity.
 */
package fr.lantabex.pulsar.transfer.ui.wise.currencylist

import android.app.Activity
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.AccountDebitListInfo
import unnamed.BaseItem
import unnamed.HomeLayouts
import unnamed.ItemAdapter
import unnamed.WiseCurrencyListBinding
import unnamed.StreamState
import unnamed.ValueStream
import unnamed.addDecoration
import unnamed.scope
import kotlin.LazyThreadSafetyMode

class WiseCurrencyListActivity : MvpActivity<StreamState, ValueStream>(),
    StreamState {

    /**
     * Built on first access without locking, which holds because every access comes from lifecycle
     * and view callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WiseCurrencyListBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from the activity scope on first access, so the presenter is created only when the
     * base class first asks for it.
     */
    override val presenter: ValueStream by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<ValueStream>()
    }

    /**
     * Created eagerly so that showCurrencies can update it even before the recycler view is set
     * up.
     */
    private val adapter: ItemAdapter<Any> = ItemAdapter()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        // Cancelled until a currency is confirmed
        setResult(Activity.RESULT_CANCELED, intent)
        // Logs the page-load event each time onInit runs.
        tagger.tag("virements_application_Pageload_virement-transferwisechoixdevise")

        initializeRecyclerView()
    }

    private fun initializeRecyclerView() {
        binding.currentListRecyclerView.apply {
            adapter = this@WiseCurrencyListActivity.adapter
            // Applies item decoration only to the listed spacer view types.
            addDecoration(
                viewTypeAllowed = listOf(HomeLayouts.topSpacer, HomeLayouts.bottomSpacer)
            )
        }
    }

    override fun showNoContent() {
        binding.currencyListNoContentMessage.visibility = View.VISIBLE
        binding.currentListRecyclerView.visibility = View.GONE

        binding.currencyListNoContentMessage.apply {
            // The title, information text and image all come from the same
            // TRANSFER_WISE_CURRENCY_LIST entry, so the three parts always match.
            setTitle(getString(AccountDebitListInfo.TRANSFER_WISE_CURRENCY_LIST.titleRes))
            setInformation(getString(AccountDebitListInfo.TRANSFER_WISE_CURRENCY_LIST.infoRes))
            setImage(AccountDebitListInfo.TRANSFER_WISE_CURRENCY_LIST.imageRes)
        }
    }

    override fun closeWithSuccess() {
        // Returns the same intent the activity was started with as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showCurrencies(adapterList: List<BaseItem<Any>>) {
        adapter.updateItems(adapterList)
        binding.currentListRecyclerView.visibility = View.VISIBLE
    }
}
