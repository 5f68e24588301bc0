package fr.lantabex.pulsar.accounts.ui.aggregation.configuration

import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.accounts.ui.aggregation.configuration.configuration.AggregationConfigurationFragment
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import org.koin.android.ext.android.inject
import unnamed.ActivityResultCodes
import unnamed.CardIds
import unnamed.FragmentNavigator
import unnamed.ResourceRegistry
import unnamed.SecurPassLayouts
import unnamed.filterAccountItems

class AggregationConfigurationActivity : AbstractActivity(), FragmentNavigator {

    /**
     * The getter reads containerViewId on each access, so it returns the container id even though the
     * backing property is declared below it.
     */
    override val containerId: Int
        get() = containerViewId
    private val containerViewId = CardIds.aggregation_configuration_container

    private val viewModel: ResourceRegistry by inject()

    override fun navigateBack() {
        // Closes the screen once no configuration step is left on the back stack
        if (supportFragmentManager.backStackEntryCount < 1) {
            closeScreen()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(SecurPassLayouts.aggregation_configuration_activity)

        replace(
            AggregationConfigurationFragment.newInstance()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Close is tested first. A result matching both rules closes with synchronization instead
        // of refreshing, and a result matching neither is ignored.
        when {
            ActivityResultCodes.isFirstActivityResult(requestCode, resultCode) -> {
                closeScreen(
                    synchronize = true
                )
            }
            ActivityResultCodes.isSecondActivityResult(requestCode, resultCode) -> {
                viewModel.filterAccountItems()
            }
        }
    }

    /** Closes the flow; with synchronize, the caller is told (RESULT_OK) to synchronize the accounts. */
    private fun closeScreen(synchronize: Boolean) {
        if (synchronize) setResult(RESULT_OK)
        closeScreen()
    }
}
