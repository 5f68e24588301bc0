/*
 * Shows the coach home screen as a list of sections, each opening its own screen on click, filled
 * by the injected presenter through showEntries and onContentReady. One intent flag, read through
 * isHomeDisplay, drives the toolbar setup, the title, the home menu item and isHomeMode, so it
 * alone switches the screen between home and non-home display.
 */
package fr.lantabex.pulsar.coach.ui.main

import android.os.Bundle
import android.view.Menu
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AccountAmountModel
import unnamed.ClickableItemBinder2
import unnamed.CoachMainBinding
import unnamed.HomeSection
import unnamed.ItemAdapter
import unnamed.PfmSynchronizationView
import unnamed.TitleIds
import unnamed.ViewIds
import unnamed.goToAccountsBalanceActivity
import unnamed.goToCoachMySubscriptionsActivity
import unnamed.goToTopCategoriesActivity
import unnamed.goToTopCoachNotificationsActivity

class CoachMainActivity : MvpActivity<AccountAmountModel, PfmSynchronizationView>(), AccountAmountModel {

    override val titleResId: Int = TitleIds.coachMain

    private val presenterLazy: Lazy<PfmSynchronizationView> = inject()

    /**
     * Inflated on first access without locking. onInit reads it first and sets its root as the
     * content view, so later adapter assignments fill the list that is shown.
     */
    private val binding: Lazy<CoachMainBinding> = lazy(LazyThreadSafetyMode.NONE) {
        CoachMainBinding.inflate(layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        val view = binding.value.root
        setContentView(view)
        initToolbar(isHomeDisplay, true)
    }

    override fun showEntries(entries: List<HomeSection>) {
        // Each call replaces the whole adapter. The when has no else, so adding a HomeSection
        // value needs a destination here to compile.
        binding.value.recyclerView.adapter = entries.map {
            ClickableItemBinder2(
                it,
                when (it) {
                    HomeSection.TOP_CATEGORIES -> this::goToTopCategoriesActivity
                    HomeSection.BALANCE -> this::goToAccountsBalanceActivity
                    HomeSection.SUBSCRIPTIONS -> this::goToCoachMySubscriptionsActivity
                    HomeSection.NOTIFICATIONS -> this::goToTopCoachNotificationsActivity
                }
            )
        }.let(::ItemAdapter)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The home shortcut, in a menu that holds it, is hidden when this screen is already the home
        // display. Returning true keeps the menu shown.
        menu.findItem(ViewIds.homeMenuItem)?.isVisible = !isHomeDisplay
        return true
    }

    /**
     * Read from the intent on every access. A missing extra gives false, so the screen defaults to
     * non-home display.
     */
    private val isHomeDisplay: Boolean
        get() = intent.getBooleanExtra("COACH_INTENT_MAIN_DISPLAY_HOME", false)

    override fun onContentReady() {
        showContent()
    }

    private fun showContent() = loading(false)

    override val isHomeMode: Boolean
        get() = isHomeDisplay

    override val presenter: PfmSynchronizationView
        get() = presenterLazy.value

    /**
     * With the flag set, home mode uses the home title. Otherwise it uses the default title.
     */
    override fun getToolbarTitle(): Int {
        return if (isHomeDisplay) ViewIds.homeTitle else ViewIds.defaultTitle
    }
}
