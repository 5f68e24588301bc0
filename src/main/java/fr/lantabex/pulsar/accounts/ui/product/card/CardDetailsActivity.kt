/*
 * Shows the details screen for one card. The card is identified by a CardInput read from the
 * launching intent, and the Koin-injected presenter is built with that input. The presenter then
 * drives the view through showHeader, showTabs and showError. showTabs sets up a ViewPager2 whose
 * inner adapter turns each CardMenuTab into a transactions history page or a card management page.
 * Leaving the session also clears the shared SearchFilterHolder filter.
 */
package fr.lantabex.pulsar.accounts.ui.product.card

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.HistoryItem
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionHistoryFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.CardDetailsBinding
import unnamed.CardDetailsView3
import unnamed.CardHeaderContract
import unnamed.CardInformation
import unnamed.CardInput
import unnamed.CardMenuTab
import unnamed.SearchFilterHolder
import unnamed.StringRes
import unnamed.setTextColorValue

class CardDetailsActivity : MvpActivity<CardDetailsView3, CardHeaderContract>(), CardDetailsView3 {

    /**
     * Laziness with no locking means the binding must only be touched on the main thread. The
     * layout is inflated on first use, in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CardDetailsBinding.inflate(layoutInflater) }
    /**
     * Evaluated only on first access, which happens when the presenter is first used or the pager
     * builds a page.
     */
    private val cardInput by lazy {
        // Card input passed as a parcelable extra of the launching intent
        val extras = intent?.extras
        val input = when {
            extras == null -> null
            // From API 33 on, the typed getParcelable overload is used. Older versions fall back
            // to an untyped get with a safe cast, so a value of the wrong type becomes null.
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable("EXTRA_CARD_INPUT", CardInput::class.java)
            else -> extras.get("EXTRA_CARD_INPUT") as? CardInput
        }
        // A missing or wrongly typed extra throws IllegalStateException instead of building a
        // presenter with no card.
        input ?: error("Missing intent parameter for key: EXTRA_CARD_INPUT")
    }
    override val presenter by inject<CardHeaderContract> {
        parametersOf(cardInput)
    }

    override fun releaseSession() {
        // The filter is reset before the parent releases the session.
        get<SearchFilterHolder>().resetFilter()
        super.releaseSession()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, false)
    }

    override fun showHeader(information: CardInformation) {
        binding.tvTitle.text = information.cardLabel.resolveToString(this)
        binding.tvSubTitle.text = information.bankAndCardNumber.resolveToString(this)
        // The amount and the incur message are switched to visible only when an amount exists.
        // Otherwise their visibility is left as it already is.
        information.amount?.let { amount ->
            binding.amount.apply {
                visibility = View.VISIBLE
                binding.incurMessage.visibility = View.VISIBLE
                text = amount.value.resolveToString(this@CardDetailsActivity)
                setTextColorValue(amount.colorAttr)
            }
        }
        binding.ownerName.apply {
            text = information.cardOwner
            // INVISIBLE rather than GONE, so the owner line keeps its space in the layout even
            // with no name.
            visibility = if (information.cardOwner != null) View.VISIBLE else View.INVISIBLE
        }
        // The pair is destructured into a title resource and an amount. Both views become visible
        // together.
        information.currentIncur?.let { (title, amount) ->
            binding.currentIncurDate.visibility = View.VISIBLE
            binding.currentIncurValue.visibility = View.VISIBLE
            binding.currentIncurDate.text = title.resolveToString(this)
            binding.currentIncurValue.text = amount.formatted()
        }
        information.nextIncur?.let { (title, amount) ->
            binding.nextIncurDate.visibility = View.VISIBLE
            binding.nextIncurValue.visibility = View.VISIBLE
            binding.nextIncurDate.text = title.resolveToString(this)
            binding.nextIncurValue.text = amount.formatted()
        }
    }

    override fun showTabs(details: List<CardMenuTab>) {
        binding.viewPager.adapter = CardDetailsPagerAdapter(this, details)
        binding.tabLayout.apply {
            // With one tab or none, the strip is removed from the layout and only the pager shows.
            visibility = if (details.size > 1) View.VISIBLE else View.GONE
        }
        // The mediator is attached after the adapter is set. Position i gets the string resource
        // of details[i].title.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = getString(details[position].title)
        }.attach()
    }

    override fun showError(throwable: Throwable) {
        displayGenericError(throwable)
    }

    /**
     * Declared inner so that createFragment can read the activity's cardInput and getString.
     */
    inner class CardDetailsPagerAdapter(
        activity: FragmentActivity,
        private val itemTransactions: List<CardMenuTab>
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int = itemTransactions.size

        override fun createFragment(position: Int): Fragment {
            // The when has no else branch, so a new CardMenuTab value needs its own fragment here.
            return when (itemTransactions[position]) {
                CardMenuTab.TRANSACTIONS -> TransactionHistoryFragment.newInstance(
                    HistoryItem.Card(
                        cardInput.cardPfmId.orEmpty(),
                        tagArguments = listOf(
                            "custom.typeDeCompte" to getString(StringRes.account_pulsar_card)
                        )
                    ),
                    isPfmSynchronized = true
                )
                CardMenuTab.MANAGE_CARD -> CardDetailFragment.newInstance(
                    cardInput.cardId,
                    getString(StringRes.account_pulsar_card)
                )
            }
        }
    }
}
