/*
 * Shows transfer limits. onCreate inflates the layout, wires the contact button and asks the view
 * model for limits, passing a string read from the launching intent. onViewReady observes
 * LimitsState, keeps the loading bar up until WithLimits arrives, and then binds each entity to
 * fixed views according to its type code. Every progress widget that gets bound is remembered, so
 * onDestroy can clear its layout listeners. The back and close buttons open a modal sheet that
 * shows the entity's threshold.
 */
package fr.lantabex.pulsar.transfer.ui.accountlimitsconsulting

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import fr.lantabex.pulsar.accountssdk.ui.periodselection.enableTransparentStatusBar
import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionOptions
import unnamed.BottomSheetOption
import unnamed.MessageOptions
import unnamed.NavigationKey
import unnamed.ResourceDrawables
import unnamed.ResourceStrings
import unnamed.ScreenBinding
import unnamed.ThrowableFailure
import unnamed.TransferIntentReader
import unnamed.StringResources
import unnamed.fromHtml
import unnamed.restartActivity
import unnamed.simpleModalDialog
import unnamed.toMessage

class TransferLimitsConsultingActivity : MviActivity() {

    /**
     * NONE skips synchronisation, so the binding must only be touched on the main thread;
     * setContentView in onCreate creates it first.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ScreenBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<TransferLimitsConsultingViewModel>()
    /**
     * Holds the progress widgets that received an entity, so that onDestroy clears only those.
     */
    private val ongoingViews = mutableListOf<ProgressAndOngoing>()

    /**
     * Retry restarts the whole activity, so the limits are fetched again from onCreate; close just
     * finishes the screen.
     */
    override fun showError(state: ThrowableFailure) {
        displayGenericMessage(
            MessageOptions(
                getString(ResourceStrings.transfer_subtitle_limits_header).toMessage(),
                getString(ResourceStrings.error_unavailable_momentarily).toMessage(),
                StringResources.empty(),
                ResourceDrawables.illustration_error,
                false
            ),
            ActionOptions(
                { restartActivity() },
                getString(ResourceStrings.dialog_generic_button_retry).toMessage(),
                { finish() },
                getString(ResourceStrings.default_action_close).toMessage()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        enableTransparentStatusBar(true, true)
        binding.actionButton.setOnClickListener { onContactClick(it) }

        // The fetch starts before onViewReady, and the results reach the screen through the
        // observer registered there.
        viewModel.getTresholdsAndOngoings(TransferIntentReader.readString(intent))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the layout listeners of every bound progress widget after the base teardown.
        ongoingViews.forEach { it.clearLayoutListeners() }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        observeStates(viewModel) {
            when (it) {
                is LimitsState.Loading -> binding.loadingBar.showRes()
                is LimitsState.WithLimits -> binding.loadingBar.hide {
                    it.thresholdAndOngoingEntities.forEach { entity ->
                        bindEntity(entity)
                    }
                }
            }
        }
    }

    private fun bindEntity(entity: ProgressAndOngoingEntity) {
        // The type code picks the target views, and any code other than these three is ignored.
        // For example, code "11" fills subtitleView and ongoingProgress, wires closeButton to the
        // monthly sheet, and tracks ongoingProgress for cleanup.
        when (entity.type.code) {
            "10" -> {
                binding.backButton.setOnClickListener { showDailyInfo(entity, it) }
                binding.titleView.text = getString(
                    ResourceStrings.transfer_limits_available_per_day,
                    entity.available?.formattedWithoutCentWhenNoDecimal()
                ).fromHtml()
                binding.pendingProgress.bind(entity)
                // Tracked only once bound, so onDestroy never touches a widget that received no
                // entity.
                ongoingViews.add(binding.pendingProgress)
            }
            "11" -> {
                binding.closeButton.setOnClickListener { showMonthlyInfo(entity, it) }
                binding.subtitleView.text = getString(
                    ResourceStrings.transfer_limits_available_per_month,
                    entity.available?.formattedWithoutCentWhenNoDecimal()
                ).fromHtml()
                binding.ongoingProgress.bind(entity)
                ongoingViews.add(binding.ongoingProgress)
            }
            "01" -> {
                binding.captionView.text = getString(
                    ResourceStrings.transfer_limits_threshold,
                    entity.threshold?.formattedWithoutCentWhenNoDecimal()
                ).fromHtml()
            }
        }
    }

    private fun showDailyInfo(entity: ProgressAndOngoingEntity, v: View) {
        showLimitDialog(
            titleRes = ResourceStrings.transfer_limits_daily_info_title,
            message = ResourceStrings.transfer_limits_daily_info_message,
            entity = entity
        )
    }

    private fun showMonthlyInfo(entity: ProgressAndOngoingEntity, v: View) {
        showLimitDialog(
            titleRes = ResourceStrings.transfer_limits_monthly_info_title,
            message = ResourceStrings.transfer_limits_monthly_info_message,
            entity = entity
        )
    }

    private fun showLimitDialog(
        @StringRes titleRes: Int,
        @StringRes message: Int,
        entity: ProgressAndOngoingEntity
    ) {
        // The threshold is the message's only format argument; the daily and monthly sheets share
        // the description text and a single close option.
        simpleModalDialog(
            this,
            getString(titleRes),
            getString(message, entity.threshold?.formattedWithoutCentWhenNoDecimal()),
            getString(ResourceStrings.transfer_limits_info_description),
            BottomSheetOption(getString(ResourceStrings.default_action_close))
        ).show()
    }

    private fun onContactClick(v: View) {
        navigator.navigateTo(this, NavigationKey.CONTACT_MAIN)
    }

    companion object
}
