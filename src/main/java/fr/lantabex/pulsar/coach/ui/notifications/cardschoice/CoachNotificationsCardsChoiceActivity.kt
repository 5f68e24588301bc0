/*
 * Lets the user pick which cards get coach notifications, acting as the PaymentListView for the
 * injected presenter. onInit shows the lazily inflated binding and tags the page load. It attaches
 * the stable-id ItemAdapter and hides saveButton in favour of saveChoiceButton, which b.C receives
 * along with presenter.onSave(). The presenter pushes CardListItem3 lists through showItems.
 * Header entries become text rows, and card rows become checkboxes that report back to
 * presenter.onCardChecked. Save progress, success and failure are all shown on saveStatusView.
 * Success finishes the activity, and failure offers a retry through presenter.start().
 */
package fr.lantabex.pulsar.coach.ui.notifications.cardschoice

import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.BaseItem
import unnamed.CardListItem3
import unnamed.CardsChoicePresenterContract
import unnamed.CheckboxListItem
import unnamed.ChoiceBinding
import unnamed.ItemAdapter
import unnamed.PaymentListView
import unnamed.TextItemBinder
import unnamed.ThresholdLabels
import unnamed.attachScrollElevation

/**
 * Activity managing user's selection for the cards in order to get coach notifications about them.
 */
class CoachNotificationsCardsChoiceActivity : MvpActivity<PaymentListView, CardsChoicePresenterContract>(),
    PaymentListView {

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupActionBar(true, true)
        tagger.tag("comptes_application_Pageload_alerte_choixdescartesasuivre")

        with(binding.cardsRecyclerView) {
            setHasFixedSize(false)

            // Stable ids must be enabled before the adapter is attached, because
            // RecyclerView.Adapter rejects the change once observers are registered.
            this@CoachNotificationsCardsChoiceActivity.adapter.setHasStableIds(true)
            adapter = this@CoachNotificationsCardsChoiceActivity.adapter

            binding.saveChoiceDock.attachScrollElevation(this)
        }
        b.C(binding.saveChoiceButton) { presenter.onSave() }
        binding.saveButton.visibility = View.GONE
    }

    /**
     * onRefresh only hides the loader and leaves the list and the error layout unchanged.
     */
    override fun onRefresh() {
        binding.cardsLoader.hide()
    }

    override fun setLoading(isLoading: Boolean) {
        binding.warningMessage.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The button is enabled and clickable exactly when isRefreshing is true.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        binding.saveChoiceButton.run {
            isEnabled = isRefreshing
            isClickable = isRefreshing
        }
    }

    override fun showContent() {
        binding.saveStatusView.showSuccess { finish() }
    }

    override fun hideContent() {
        // The error layout becomes visible only inside the hide callback, that is, after the
        // loader has been dismissed.
        binding.cardsLoader.hide {
            binding.errorGenericServiceUnavailableLayout.root.visibility = View.VISIBLE
        }
    }

    override fun showEmpty() {
        binding.saveStatusView.showErrorRes(ThresholdLabels.saveChoiceError) {
            presenter.start()
        }
    }

    /**
     * This shows the in-progress status and does not display an error.
     */
    override fun showError() {
        binding.saveStatusView.showRes(ThresholdLabels.saveChoiceInProgress)
    }

    override fun showItems(items: List<CardListItem3>) {
        // Posting defers the adapter update to the view's UI-thread queue, after any pending
        // layout pass.
        binding.cardsRecyclerView.post {
            with(binding.cardsRecyclerView) {
                visibility = View.VISIBLE
                this@CoachNotificationsCardsChoiceActivity.adapter.updateItems(items.map(::createItem))
            }
        }
    }

    override fun onRetry() {
        binding.cardsRecyclerView.visibility = View.GONE
        binding.cardsLoader.showRes()
    }

    private fun createItem(item: CardListItem3): BaseItem<out CardListItem3> {
        return when (item) {
            is CardListItem3.HeaderItem -> TextItemBinder(item)
            is CardListItem3.CardRowItem -> CheckboxListItem(item, presenter::onCardChecked)
        }
    }

    override val presenter: CardsChoicePresenterContract by inject()

    /**
     * NONE skips synchronisation, since the binding is read only from the activity's UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ChoiceBinding.inflate(layoutInflater)
    }

    /**
     * A single adapter instance is built with the activity and shared by onInit and showItems.
     */
    private val adapter = ItemAdapter<CardListItem3>()
}
