/*
 * Lists card payment methods and opens the screen behind the one the user taps. The presenter
 * pushes PaymentMethodEntry values through showItems, and each value is mapped to an adapter item
 * by its subtype. Taps on clickable items go back to presenter.navigateTo with the entry's
 * navigation key. showDetails routes a key either to an activity, with a transition that depends
 * on the key, or to a web view.
 */
package fr.lantabex.pulsar.cards.ui.paymentmethod

import android.os.Bundle
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActionItemHolder2
import unnamed.addDecoration
import unnamed.BaseItem
import unnamed.ClickableItemViewHolder2
import unnamed.CardAdvertising
import unnamed.CardPaymentMethod
import unnamed.CardPaymentMethodBinding
import unnamed.CardPaymentMethodDetail
import unnamed.CardPaymentMethodTitle
import unnamed.ContinueActionItem
import unnamed.ItemAdapter
import unnamed.launchWebViewNoResult
import unnamed.PaymentMethodEntry
import unnamed.MyRequestsView
import unnamed.NavigationKey
import unnamed.OperationListView2
import unnamed.createSingleButtonDialog
import unnamed.TitledItemDelegate

class CardPaymentMethodActivity :
    MvpActivity<OperationListView2, MyRequestsView>(),
    OperationListView2 {

    override val showToolbar: Boolean = true
    override val layoutId: Int = R.layout.v_card_payment_method

    override val presenter: MyRequestsView by inject()

    /**
     * NONE skips locking, which holds as long as the binding is only touched from the main thread,
     * as activity callbacks are; it is first created when onInit sets it as the content view.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { CardPaymentMethodBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(viewBinding.root)
        setupToolbar(true, false)
    }

    override fun showItems(menuEntries: List<PaymentMethodEntry>, isOnboardingAlreadySeen: Boolean) {
        // The decoration is added only when the onboarding was already seen. The adapter is
        // replaced on every call, so the list shows exactly the entries passed.
        if (isOnboardingAlreadySeen) viewBinding.cardPaymentMethodList.addDecoration()
        viewBinding.cardPaymentMethodList.adapter = ItemAdapter(menuEntries.map(::createAdapterItem))
    }

    /**
     * Having no else branch, this compiles only while the cases cover every PaymentMethodEntry, so a new
     * subtype needs a case here.
     */
    private fun createAdapterItem(menuEntry: PaymentMethodEntry): BaseItem<out PaymentMethodEntry> {
        // Titles get no click handler. The three clickable kinds differ only in holder type, and
        // each hands its navigationKey to the presenter instead of navigating directly.
        return when (menuEntry) {
            is CardPaymentMethodTitle -> TitledItemDelegate(menuEntry)
            is CardPaymentMethod -> ActionItemHolder2(
                menuEntry
            ) { presenter.navigateTo(menuEntry.navigationKey) }
            is CardPaymentMethodDetail -> ClickableItemViewHolder2(
                menuEntry
            ) { presenter.navigateTo(menuEntry.navigationKey) }
            is CardAdvertising -> ContinueActionItem(
                menuEntry
            ) { presenter.navigateTo(menuEntry.navigationKey) }
        }
    }

    override fun showDetails(navigationKey: NavigationKey) {
        when (navigationKey) {
            // The standalone card management screen enters with a slide, while the other activity
            // keys below fade in.
            NavigationKey.CARDS_MANAGE_STANDALONE -> {
                navigator.navigateTo(this@CardPaymentMethodActivity, navigationKey)
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            }
            NavigationKey.CARDS_CHECKBOOK_FAQ -> {
                // The FAQ key opens a web view whose url is what the presenter returns for the
                // category label chèques, and no result is expected back.
                launchWebViewNoResult(
                    configuration = navigator,
                    url = presenter.getCategoryLabel("chèques")
                )
            }
            else -> {
                navigator.navigateTo(this@CardPaymentMethodActivity, navigationKey)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }

    override fun onCloseClicked() {
        closeScreen()
    }

    /**
     * An empty result is shown as a dialog, and the list keeps whatever adapter it already had.
     */
    override fun showEmpty() {
        createSingleButtonDialog(
                context = this,
                title = R.string.news_summary_empty_state_title
        ).show()
    }

    companion object
}
