/*
 * Hosts the direct-debit screen: a pager of tabs with a tab strip, built from the tab list that
 * DirectDebitMainViewModel publishes. The account id is read once from the intent and passed to
 * the view model through Koin. onViewReady inflates the layout, subscribes to states and effects,
 * then starts the view model. Three result launchers send the outcome of other screens back to the
 * view model, which then rebuilds the tabs or selects one.
 */
package fr.lantabex.pulsar.directdebit.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActivityDirectDebitMainBinding
import unnamed.SelectTabEvent
import unnamed.ShowContent2
import unnamed.selectTab

/**
 * Activity for viewing direct debits.
 */
internal class DirectDebitMainActivity : MviActivity() {

    /**
     * Account ID, read from the intent extras (empty when missing).
     */
    private val accountId: String by lazy {
        val extras = intent?.extras
        val value =
            if (extras == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("EXTRA_ACCOUNT_ID", String::class.java)
            } else {
                extras.get("EXTRA_ACCOUNT_ID") as? String
            }
        // When there are no extras, or the extra is not a String, the id falls back to an empty
        // string, which is then passed to the view model.
        value ?: ""
    }

    /**
     * [DirectDebitMainViewModel] associated to the [DirectDebitMainActivity].
     */
    private val viewModel: DirectDebitMainViewModel by inject { parametersOf(accountId) }

    /**
     * Kept between calls so showTabs can detach the previous mediator before it attaches a new
     * one.
     */
    private var tabMediator: TabLayoutMediator? = null

    private val binding: ActivityDirectDebitMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDirectDebitMainBinding.inflate(layoutInflater)
    }

    /**
     * Only a RESULT_OK outcome triggers a rebuild; any other result code is ignored.
     */
    val validationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                viewModel.onDirectDebitValidation()
            }
        }

    /**
     * Unlike the other two launchers, this one ignores the result code, so any outcome rebuilds
     * the tabs with the company mandates tab selected.
     */
    val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            viewModel.onCompanyMandateConsentment()
        }

    /**
     * Only a RESULT_CANCELED outcome moves the selection to the company mandates tab.
     */
    val cancelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            if (activityResult.resultCode == RESULT_CANCELED) {
                viewModel.onCancel()
            }
        }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureWindow(true)

        // Both observers are registered before viewModel.start(), so the state and the
        // tab-selection effect that start emits already have a listener.
        observeStates(viewModel) { result ->
            when (result) {
                is ShowContent2 -> {
                    showTabs(result.entries)
                }
                else -> Unit
            }
        }

        observeEffects(viewModel) { effect ->
            when (effect) {
                is SelectTabEvent -> binding.directDebitTabs.selectTab(effect.tabIndex)
            }
        }

        viewModel.start()
    }

    /**
     * Can run several times, once for each ShowContent2 state, so the adapter and the mediator are
     * rebuilt each time.
     */
    private fun showTabs(entries: List<DirectDebitTab>) {
        // With a single tab, for example only Transactions, the tab strip is hidden and only the
        // pager shows.
        binding.directDebitTabs.isVisible = entries.size > 1
        tabMediator?.detach()
        binding.directDebitPager.adapter =
            DirectDebitPagerAdapter(
                entries = entries,
                this,
            )
        // Titles are read by position from the same entries list that the adapter uses, so each
        // label matches its page.
        tabMediator = TabLayoutMediator(binding.directDebitTabs, binding.directDebitPager) { tab, position ->
            tab.text = getString(entries[position].titleRes)
        }.also { it.attach() }
    }
}
