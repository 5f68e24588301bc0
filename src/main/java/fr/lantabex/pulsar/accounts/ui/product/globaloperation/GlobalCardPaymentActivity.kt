/*
 * Shows a header for one card payment and a tabbed pager of card sections, driven by a presenter
 * resolved from Koin with the input parcelable read from the intent. The presenter calls
 * showHeader, showDetails and showError. showDetails builds a pager adapter whose pages are also
 * built from that input. Leaving through navigateBack also resets the shared search filter.
 */
package fr.lantabex.pulsar.accounts.ui.product.globaloperation

import android.os.Build
import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.accounts.ui.product.card.CardDetailFragment
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.HistoryItem
import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionHistoryFragment
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.CardSection
import unnamed.GlobalCardPaymentBinding
import unnamed.GlobalCardPaymentInformation
import unnamed.GlobalCardPaymentInput
import unnamed.GlobalCardPaymentPresenterContract
import unnamed.GlobalCardPaymentView
import unnamed.SearchFilterHolder
import unnamed.StringResources
import unnamed.setBalance
import unnamed.setTextColorValue
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Global operation related to a card payment.
 * Displays its transactions and, when available, the card management.
 */
class GlobalCardPaymentActivity :
    MvpActivity<GlobalCardPaymentView, GlobalCardPaymentPresenterContract>(),
    GlobalCardPaymentView {

    /**
     * Inflation is deferred until first access in onInit through setContentView; NONE mode means
     * no locking, so it must only be read from the main thread.
     */
    private val viewBindingLazy = lazy(LazyThreadSafetyMode.NONE) { GlobalCardPaymentBinding.inflate(layoutInflater) }
    private val viewBinding by viewBindingLazy

    // Reads the input from the intent extras, failing when it is missing.
    private val inputLazy = lazy {
        val key = "EXTRA_GLOBAL_CARD_PAYMENT_INPUT"
        val extras = intent?.extras
        val parcelable = if (extras != null) {
            // API 33 and above use the typed getParcelable; older levels fall back to the untyped
            // get with a safe cast, so an extra of the wrong type gives null and reaches the error
            // below.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, GlobalCardPaymentInput::class.java)
            } else {
                extras.get(key) as? GlobalCardPaymentInput
            }
        } else {
            null
        }
        // Throws IllegalStateException on first access to input when the extra is absent or of the
        // wrong type; resolving the presenter is one such access.
        parcelable ?: error("Missing intent parameter for key: $key")
    }
    private val input by inputLazy

    private val presenterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolving the presenter passes the input as its Koin parameter, so it also forces the
        // intent extra to be read.
        get<GlobalCardPaymentPresenterContract> { parametersOf(input) }
    }
    override val presenter by presenterLazy

    override fun navigateBack() {
        // Clears the filter held by SearchFilterHolder before delegating to the default back
        // navigation.
        get<SearchFilterHolder>().resetFilter()
        super.navigateBack()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(viewBinding.root)
        initToolbar(true, false)
    }

    override fun showDetails(details: List<CardSection>) {
        viewBinding.viewPager.adapter = DetailsPagerAdapter(this, details)
        // The tab strip only appears with at least two sections; with only TRANSACTIONS, the
        // single page is shown without tabs.
        viewBinding.tabLayout.isVisible = details.size > 1
        // Each tab is labelled with the title of the section at the same position, so tab order
        // follows the order of the list.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = getString(details[position].title)
        }.attach()
    }

    override fun showHeader(information: GlobalCardPaymentInformation) {
        with(viewBinding) {
            cardLabel.text = information.cardLabel.resolveToString(this@GlobalCardPaymentActivity)
            bankAndCardNumber.text = information.bankAndCardNumber.resolveToString(this@GlobalCardPaymentActivity)
            amount.setBalance(information.amount)
            amount.setTextColorValue(information.amount.amount.colorAttr)
            // A null date leaves the field empty; otherwise the date is inserted into the
            // operation date format string.
            date.text = information.date?.let { getString(StringResources.operationDateFormat, it) }
            ownerName.text = information.cardOwner
            // Hiding with isInvisible keeps the view's space, so the surrounding layout does not
            // shift when there is no owner.
            ownerName.isInvisible = information.cardOwner == null
        }
    }

    override fun showError(throwable: Throwable) {
        displayGenericError(throwable)
    }

    /**
     * Declared inner so that createFragment can read the activity's input and call getString.
     */
    inner class DetailsPagerAdapter(activity: FragmentActivity, private val details: List<CardSection>) :
        FragmentStateAdapter(activity) {

        override fun getItemCount() = details.size

        override fun createFragment(position: Int): Fragment {
            // The when has no else branch, so every CardSection value needs a matching fragment
            // here.
            return when (details[position]) {
                CardSection.TRANSACTIONS -> TransactionHistoryFragment.newInstance(

                    // Filters the history by the card instruction and the account type.
                    HistoryItem.GlobalCardPayment(
                        accountPfmId = input.accountPfmId,
                        cardId = input.panId,
                        instructionId = input.instructionId,
                        tagArguments = listOf(
                            "custom.typeDeCompte" to getString(StringResources.globalOperation),
                        ),
                    ), isPfmSynchronized = true)

                // The card management page gets the pan id and the global operation label.
                CardSection.MANAGE_CARD -> CardDetailFragment.newInstance(input.panId, getString(StringResources.globalOperation))
            }
        }
    }
}
