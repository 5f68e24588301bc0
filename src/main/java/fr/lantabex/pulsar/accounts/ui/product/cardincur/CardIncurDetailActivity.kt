/*
 * Shows one card's outstanding-amount screen: a header with card label, masked number, bank,
 * balance, period and owner, above a paginated transaction list with section rows. The activity
 * reads a CardIncurInput from its intent, passes it to an injected presenter, and only renders
 * what the presenter pushes through the CardInCurProductView callbacks. A loader covers the list
 * until showCards, showMessage or showLoading swaps it for the list, an empty-state view or an
 * error message.
 */
package fr.lantabex.pulsar.accounts.ui.product.cardincur

import android.os.Build
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.CardInCurItem
import unnamed.CardInCurProductView
import unnamed.CardIncurInformation
import unnamed.CardIncurInput
import unnamed.CardIncurTextItem
import unnamed.ItemAdapter
import unnamed.CardIncurDetailBinding
import unnamed.PlaceholderAdapterItem
import unnamed.R
import unnamed.setTextColorValue
import unnamed.setTextOrHide
import unnamed.setBalance

class CardIncurDetailActivity : MvpActivity<CardInCurProductView, CardIncurDetailPresenter>(),
    CardInCurProductView {

    /**
     * NONE skips locking; the binding is only touched from activity callbacks on the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        CardIncurDetailBinding.inflate(layoutInflater)
    }
    /**
     * Read once on first access; throws IllegalStateException when the extra is missing or is not
     * a CardIncurInput.
     */
    private val incurInput: CardIncurInput by lazy {
        val key = "EXTRA_CARD_INCUR_INPUT"
        val extras = intent?.extras
        val input = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, CardIncurInput::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.get(key) as? CardIncurInput
        }
        input ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }
    /**
     * Resolving the presenter reads incurInput, so a missing extra fails at the presenter's first
     * use.
     */
    override val presenter: CardIncurDetailPresenter by inject { parametersOf(incurInput) }
    private val adapter = ItemAdapter<CardIncurItem>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(homeAsUp = true, showClose = false)
        binding.loader.showRes(R.string.card_incur_loading)

        binding.recyclerView.adapter = adapter
        // Reaching the end of the list asks the presenter for the next page.
        binding.recyclerView.onLoadNextPage = { presenter.loadNextPage() }
    }

    override fun showCards(items: List<CardIncurItem>) {
        val paginatedListItems = items.map { item ->
            when (item) {
                is CardIncurItem.Transaction -> CardInCurItem(item)
                is CardIncurItem.Section -> CardIncurTextItem(item)
                CardIncurItem.PlaceholderItem -> PlaceholderAdapterItem(item)
            }
        }
        binding.loader.hide {
            binding.recyclerView.visibility = View.VISIBLE
            adapter.updateItems(paginatedListItems)
        }
    }

    override fun showLoading() {
        // Shows the error title and message and hides the list; the presenter calls this on a
        // failed fetch or an incomplete transaction page.
        binding.loader.showErrorRes(R.string.card_incur_error_title, R.string.card_incur_error_message) {
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun showCardDetails(information: CardIncurInformation) {
        binding.cardLabel.text = information.title

        binding.bankAndCardNumber.setTextOrHide(information.bankAndCardNumber.resolveToString(this))

        binding.incurAmount.setBalance(information.balance)
        binding.incurAmount.setTextColorValue(information.balance.amount.colorAttr)

        binding.incurPeriod.text = information.periodLabel?.resolveToString(this)

        binding.ownerName.text = information.ownerName
        // INVISIBLE rather than GONE keeps the owner row's space in the layout.
        binding.ownerName.visibility =
            if (information.ownerName == null) View.INVISIBLE else View.VISIBLE
    }

    override fun showMessage() {
        binding.loader.hide {
            binding.recyclerView.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
        }
    }
}
