/*
 * Shows a searchable list of account summaries and passes user actions to the injected presenter.
 * onInit wires every search text change to presenter.setCriteria. The presenter answers through
 * showEmptyState, showItems and showDate, which swap the loader for content. A tapped item goes
 * through presenter.onRibIbanSelected and comes back as showTitle, which navigates.
 */
package fr.lantabex.pulsar.documentsblue.ui.ribiban

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AccountSummary
import unnamed.AmountItem2
import unnamed.ItemAdapter
import unnamed.Message
import unnamed.MessageOptions
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.R
import unnamed.RibIbanBlueBinding
import unnamed.RibIbanListPresenterContract
import unnamed.RibIbanView
import unnamed.addDecoration
import androidx.core.os.bundleOf

class RibIbanBlueActivity : MvpActivity<RibIbanView, RibIbanListPresenterContract>(), RibIbanView {

    override val presenter: RibIbanListPresenterContract by inject()

    /**
     * Inflated once, on first access from onInit; NONE skips lazy's locking.
     */
    private val binding: RibIbanBlueBinding by lazy(LazyThreadSafetyMode.NONE) {
        RibIbanBlueBinding.inflate(layoutInflater)
    }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        binding.search.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to SearchView's default handling, since criteria
                // are already sent as the text changes.
                override fun onQueryTextSubmit(query: String?) = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    presenter.setCriteria(newText.orEmpty())
                    return true
                }
            }
        )
    }

    override fun showEmptyState() {
        binding.recyclerViewRibIbans.isVisible = false
        binding.ribIbansLoader.showRes(R.string.loader_message)
    }

    override fun showItems(ribIbans: List<AccountSummary>, featureActive: Boolean) {
        binding.ribIbansLoader.hide {
            binding.recyclerViewRibIbans.apply {
                isVisible = ribIbans.isNotEmpty()
                // showItems runs again for each search result, so a decoration is added only when
                // none exists, to avoid stacking duplicates.
                if (itemDecorationCount == 0) addDecoration()
                // A new adapter is built per result, and each item's click passes that summary's
                // id to the presenter.
                adapter = ItemAdapter(ribIbans.map { ribIban ->
                    AmountItem2(ribIban) {
                        presenter.onRibIbanSelected(ribIban.id)
                    }
                })
            }
            // The search field is visible only while the feature flag given by the presenter is
            // on.
            binding.search.isVisible = featureActive
        }
    }

    override fun showDate(message: Message?) {
        binding.ribIbansLoader.hide {
            showMessage(MessageOptions(message = message))
        }
    }

    override fun showTitle(title: String?) {
        // Opens the account RIB/IBAN screen with the id under EXTRA_ACCOUNT_ID. CLEAR_TOP with
        // SINGLE_TOP reuses an instance already on the back stack instead of adding another.
        navigator.navigate(
            this,
            NavigationKey.ACCOUNTS_RIB_IBAN,
            NavigationParameters(
                flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP,
                bundle = bundleOf("EXTRA_ACCOUNT_ID" to title)
            )
        )
    }
}
