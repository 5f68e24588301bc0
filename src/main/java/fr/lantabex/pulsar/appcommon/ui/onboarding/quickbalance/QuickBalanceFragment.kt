/*
 * Quick balance tutorial step drawn over a mock banking settings menu. setupSteps fills a recycler
 * with five fixed menu entries and hides the progress bullets. onStepChanged waits for the next
 * layout pass, then places the hint text and a flipped arrow using the measured positions of the
 * quick balance row and the overlay button. A tap anywhere asks the presenter to finish with the
 * quick balance settings key.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.android.ext.android.inject

import timber.log.Timber

import unnamed.BankingMenuItem
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.MenuStrings
import unnamed.NavigationEntryItem
import unnamed.NavigationKey
import unnamed.QuickBalanceBinding
import unnamed.R
import unnamed.StringResources
import unnamed.ToggleEntryItem
import unnamed.addDecoration
import unnamed.quickBalanceAccountsTutorialTag

class QuickBalanceFragment : OnboardingFragment<QuickBalanceFragment.Step2, QuickBalanceBinding>(), CoroutineScope {

    override val coroutineContext get() = SupervisorJob() + Dispatchers.Main
    override val presenter: OnboardingNavigation<Step2>
            by inject(qualifier = quickBalanceAccountsTutorialTag)
    override val contentBinding: QuickBalanceBinding by lazy { QuickBalanceBinding.inflate(layoutInflater) }
    private val menuAdapter = ItemAdapter<BankingMenuItem>()

    /**
     * Assigned in createMenuEntries and read in the layout callback of showSettings; if that
     * callback ran first, reading this lateinit property would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuItems: List<BankingMenuItem>

    private fun createMenuEntries(): List<BaseItem<out BankingMenuItem>> {
        fun buildMenuItems() = listOf(
            BankingMenuItem.AdvancedBanking(
                StringResources.fromId(MenuStrings.advanced_banking_title),
                StringResources.fromId(MenuStrings.advanced_banking_description)
            ),
            BankingMenuItem.QuickBalance(
                StringResources.fromId(MenuStrings.quick_balance_title),
                StringResources.fromId(MenuStrings.quick_balance_description),
                NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SETTINGS_QUICK_BALANCE
            ),
            BankingMenuItem.TransactionSort(
                StringResources.fromId(MenuStrings.transaction_sort_title),
                StringResources.fromId(MenuStrings.transaction_sort_description)
            ),
            BankingMenuItem.DeferPayment(true,
                StringResources.fromId(MenuStrings.defer_payment_title),
                StringResources.fromId(MenuStrings.defer_payment_description)),
            BankingMenuItem.DiscreetMode(true,
                StringResources.fromId(MenuStrings.discreet_mode_title),
                StringResources.fromId(MenuStrings.discreet_mode_description))
        )

        // The built list is kept so showSettings can find the quick balance row by its position in
        // this same list.
        this.menuItems = buildMenuItems()
        // Each entry gets an empty click handler, so the rows are for display only. The
        // OptimizePayment branch never matches this list but keeps the when expression exhaustive.
        return this.menuItems.map { item ->
            when (item) {
                is BankingMenuItem.AdvancedBanking -> NavigationEntryItem(item) {}
                is BankingMenuItem.QuickBalance -> NavigationEntryItem(item) {}
                is BankingMenuItem.TransactionSort -> NavigationEntryItem(item) {}
                is BankingMenuItem.DeferPayment -> ToggleEntryItem(item) {}
                is BankingMenuItem.DiscreetMode -> ToggleEntryItem(item) {}
                is BankingMenuItem.OptimizePayment -> ToggleEntryItem(item) {}
            }
        }
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        recyclerView.adapter = menuAdapter
        recyclerView.addDecoration()

        menuAdapter.replaceAll(createMenuEntries())
    }

    private fun showSettings() {
        try {
            val recyclerView = contentBinding.recyclerView
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself
                    // first to make the positioning run only once.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val rv = contentBinding.recyclerView

                    // Places the hint text and a flipped arrow above the quick balance entry
                    val qbIndex = menuItems.indexOfFirst { item -> item is BankingMenuItem.QuickBalance }
                    val rvHighlight = rv.focusRecyclerItem(qbIndex)
                    val button = overlayBinding.tutoButtonDescription
                    val buttonHighlight = computeHighlight(button)
                    // Example: button focusY 1800, row focusY 400, focusHeight 120 and
                    // highlightPaddingX 16 give 1800 - 400 - 120 - 64 - 250 = 966, so textTop is
                    // 916.
                    val itemBottom = buttonHighlight.focusY - rvHighlight.focusY - rvHighlight.focusHeight -
                            4 * highlightPaddingX - 250
                    val textTop = itemBottom - 50
                    showButtonText(R.string.onboarding_quick_balance_settings_hint, textTop)

                    val arrow: ImageView = overlayBinding.arrow
                    arrow.setImageDrawable(VectorDrawableCompat.create(arrow.resources, R.drawable.onboarding_arrow, null))
                    arrow.isVisible = true
                    // With itemBottom 966 the arrow moves up by 1266 pixels.
                    arrow.translationY = (-300 - itemBottom)
                    // Mirroring on both axes turns the arrow by 180 degrees, so it points the
                    // opposite way.
                    arrow.scaleX = -1f
                    arrow.scaleY = -1f
                }
            })
        } catch (e: IndexOutOfBoundsException) {
            Timber.w(e, "Quick balance settings is not visible")
        }
    }

    /**
     * Every tap ends the tutorial with the same destination, whatever was touched.
     */
    override fun onTap(e: MotionEvent) {
        presenter.finish(NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SETTINGS_QUICK_BALANCE)
    }

    override fun setupSteps() {
        val recyclerView = contentBinding.recyclerView
        setupRecycler(recyclerView)

        val progressBullets = overlayBinding.progressBullets
        // Bullets are hidden because Step2 has a single value, so there is no progress to show.
        progressBullets.isVisible = false
    }

    override fun onStepChanged(step: Step2) {
        showSettings()
    }

    enum class Step2 {
        STEP
    }
}
