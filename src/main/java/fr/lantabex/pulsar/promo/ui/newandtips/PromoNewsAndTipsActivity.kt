/*
 * Screen listing promo news and tips, driven by a view model's state stream. observeStates maps
 * each PromoContent state to one of three renderings: a loading placeholder, the item list, or an
 * error message with a button. Tapping an entry's button hands that entry back to the view model
 * through updatePromoItem.
 */
package fr.lantabex.pulsar.promo.ui.newandtips

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.promo.ui.adapter.PromoNewsAndTipsAdapter
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionOptions
import unnamed.ActivityLauncher
import unnamed.ItemAdapter
import unnamed.MessageOptions
import unnamed.PromoContent
import unnamed.PromoItem
import unnamed.PromoNewsAndTipsBinding
import unnamed.R
import unnamed.stringRes

class PromoNewsAndTipsActivity : MviActivity() {
    /**
     * NONE skips synchronization; the binding is created on first use, which is the setContentView
     * call below.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PromoNewsAndTipsBinding.inflate(layoutInflater)
    }

    private val viewModel: PromoNewsAndTipsViewModel by viewModel()
    private val deepLinkNavigationProvider: ActivityLauncher by inject()

    /**
     * One ItemAdapter is kept for the activity's life; showItems replaces its contents rather than
     * creating a new adapter.
     */
    private var adapter: ItemAdapter<PromoItem.PromoNewsAndTips> = ItemAdapter()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(homeAsUp = true)
        observeStates(viewModel) {
            when (it) {
                is PromoContent.Init -> showPlaceholder()
                is PromoContent.NewsContent -> showItems(it)
                is PromoContent.Error -> showErrorDialog()
            }
        }
        binding.promoNewAndTipsRecyclerView.adapter = adapter
        // start is called last, once the observer and the recycler's adapter are in place.
        viewModel.start()
    }

    private fun showErrorDialog() {
        binding.loader.hide()
        // On error both the loader and the list are hidden, leaving only the message dialog.
        binding.promoNewAndTipsRecyclerView.isGone = true

        showMessage(
            MessageOptions(message = stringRes(R.string.fr_lantabex_pulsar_base_sdk_default_error_message)),
            ActionOptions(primaryActionName = stringRes(R.string.fr_lantabex_pulsar_base_sdk_default_error_button)),
        )
    }

    private fun showItems(data: PromoContent.NewsContent) {
        binding.loader.hide()
        binding.promoNewAndTipsRecyclerView.isVisible = true
        binding.promoNewAndTipsRecyclerView.adapter = adapter
        // Each entry becomes its own row adapter with no web view type. Its callback captures that
        // entry, so three entries give three rows, each reporting only its own item to selectItem.
        val adapters = data.newsAndTips.map { promoItem ->
            PromoNewsAndTipsAdapter(
                    promoItem,
                    this,
                    deepLinkNavigationProvider
            ) {
                selectItem(promoItem)
            }
        }
        adapter.updateItems(adapters)
    }

    private fun showPlaceholder() {
        binding.promoNewAndTipsRecyclerView.isGone = true
        // While loading, the list is hidden and the loader shows the loading string.
        binding.loader.showRes(R.string.fr_lantabex_pulsar_promo_sdk_loading)
    }

    private fun selectItem(news: PromoItem.PromoNewsAndTips) {
        viewModel.updatePromoItem(news)
    }
}
