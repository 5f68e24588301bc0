/*
 * Shows a loader while the view model counts realms, then turns the resulting state into
 * navigation. Each onResume starts observing again and restarts the count. Success opens the legal
 * capacity check and finishes the activity. Error reveals a message and a button that opens the
 * configuration screen.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.deeplink

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityAggregationDeeplinkBinding
import unnamed.ActivityNavigator2
import unnamed.AggregationStep
import unnamed.R
import kotlin.LazyThreadSafetyMode

class AggregationDeeplinkActivity : MviActivity() {

    private val viewModel: AggregationDeeplinkViewModel by viewModel()
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAggregationDeeplinkBinding.inflate(layoutInflater) }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, so coming back to this screen runs the count again.
        observeState()
        viewModel.start()
    }

    private fun observeState() {
        observeStates(viewModel) { state ->
            when (val deeplinkState = state as AggregationDeeplinkState) {
                AggregationDeeplinkState.Loading -> binding.loader.showRes()
                is AggregationDeeplinkState.Success -> {
                    ActivityNavigator2.openLegalCapacityCheck(
                        activity = this,
                        destination = if (deeplinkState.isOnBoarding) AggregationStep.AGGREGATION_TUTORIAL else AggregationStep.AGGREGATION_BANK_LIST,
                        overrideTitle = getString(R.string.MI0050)
                    )
                    // Finishing means back navigation does not return to this screen.
                    finish()
                }
                // The message and button appear only once the loader's hide callback runs.
                AggregationDeeplinkState.Error -> binding.loader.hide {
                    binding.message.visibility = View.VISIBLE
                    binding.action.visibility = View.VISIBLE
                    binding.action.setOnClickListener {
                        ActivityNavigator2.openConfiguration(this)
                        finish()
                    }
                }
            }
        }
    }
}
