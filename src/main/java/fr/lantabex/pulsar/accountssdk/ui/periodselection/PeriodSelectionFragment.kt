/*
 * Displays the periods of one granularity as a row of chips. The granularity comes from the
 * fragment's arguments and is used to create its view model, whose states drive the chips.
 * Clicking a chip sends its index to the view model, the year buttons step the year, and reload
 * asks the view model to save the selection. Instances must come from newInstance, since reading
 * the granularity without its argument throws.
 */
package fr.lantabex.pulsar.accountssdk.ui.periodselection

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.LayoutResources
import unnamed.PeriodSelectionFragmentBinding
import unnamed.PeriodUnit
import unnamed.viewBinding

internal class PeriodSelectionFragment : MviFragment(LayoutResources.periodSelectionFragment) {
    /**
     * Lazy, so a missing or wrong argument only fails when the granularity is first read, in
     * onViewCreated.
     */
    private val granularity: PeriodUnit by lazy {
        val args = arguments
        val value = when {
            args == null -> null
            // The typed getParcelable overload only exists from API 33
            Build.VERSION.SDK_INT >= 33 -> args.getParcelable(KEY_GRANULARITY, PeriodUnit::class.java)
            else -> args.get(KEY_GRANULARITY) as? PeriodUnit
        }
        value ?: error("Missing intent parameter for key: $KEY_GRANULARITY")
    }

    private val binding by viewBinding(PeriodSelectionFragmentBinding::bind)

    private val viewModel: PeriodSelectionViewModel by viewModel {
        parametersOf(granularity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Year navigation is only shown for monthly periods.
        binding.yearPager.isVisible = granularity == PeriodUnit.MONTH

        binding.previousYearButton.setOnClickListener { viewModel.onPreviousYear() }
        binding.nextYearButton.setOnClickListener { viewModel.onNextYear() }

        observeStates(viewModel) {
            if (it is PeriodSelectionState) renderState(it)
        }
        viewModel.start()
    }

    fun renderState(state: PeriodSelectionState) {
        // Year states change nothing here, and only the chips below are rebuilt.
        when (state) {
            is PeriodSelectionState.Month -> {
                binding.yearText.text = state.selectedYear
                binding.previousYearButton.isEnabled = state.previousEnabled
                binding.nextYearButton.isEnabled = state.nextEnabled
            }
            is PeriodSelectionState.Year -> {

            }
        }

        // Chips are rebuilt from scratch on every state so old ones never pile up.
        binding.chipGroup.removeAllViews()
        state.periods
                .mapIndexed { index, item ->
                    Chip(requireContext()).apply {
                        text = item.name
                        isEnabled = item.isEnabled
                        isChecked = item.isSelected
                        // The index is the chip's position in state.periods.
                        setOnClickListener { viewModel.onPeriodSelected(index) }
                    }
                }
                .forEach(binding.chipGroup::addView)
    }

    fun reload() {
        viewModel.saveSelection()
    }

    companion object {
        private const val KEY_GRANULARITY = "KEY_GRANULARITY"

        fun newInstance(granularity: PeriodUnit) = PeriodSelectionFragment().apply {
            arguments = bundleOf(KEY_GRANULARITY to granularity)
        }
    }
}
