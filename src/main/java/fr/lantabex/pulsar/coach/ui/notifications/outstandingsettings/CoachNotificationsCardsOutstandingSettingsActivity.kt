/*
 * Screen for setting the card outstanding-amount alert, where the customer picks a frequency from
 * radio buttons built at runtime and types a threshold amount. The presenter fills the screen
 * through showFrequencies and showAmount. Customer edits go back through showOutstandingSettings
 * and showMessage, and the presenter replies with enableSaveButton. The save button calls
 * presenter.onRetry, which drives settingsUpdateLoader and ends in onSettingsUpdateDismissed, and
 * that closes the activity once the loader is dismissed.
 */
package fr.lantabex.pulsar.coach.ui.notifications.outstandingsettings

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.google.android.material.radiobutton.MaterialRadioButton
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.ui.utils.getTextWithoutSymbol
import fr.lantabex.pulsar.ui.utils.setTextClearOnFocus
import org.koin.android.ext.android.inject
import unnamed.ActivityCoachNotificationsCardsOutstandingSettingsBinding
import unnamed.R
import unnamed.OutstandingSettingsPresenterContract
import unnamed.OutstandingNotificationRecurrence
import unnamed.addClearAction
import unnamed.attachScrollElevation
import unnamed.clearRadioGroup
import unnamed.getCheckedIndex
import unnamed.viewBinding

class CoachNotificationsCardsOutstandingSettingsActivity :
    MvpActivity<OutstandingSettingsView, OutstandingSettingsPresenterContract>(), OutstandingSettingsView {

    private val binding by viewBinding(ActivityCoachNotificationsCardsOutstandingSettingsBinding::inflate)
    /**
     * Resolved from Koin rather than constructed here, so this screen never chooses the presenter
     * implementation.
     */
    override val presenter by inject<OutstandingSettingsPresenterContract>()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true, true)
        // Page-load analytics tag, sent once per onInit.
        tracker.tag("comptes_application_Pageload_alerteencourscarte_configuration")
        binding.saveChoiceButton.setOnClickListener {
            // Saving goes through onRetry, the same presenter entry that submits the pending
            // settings.
            presenter.onRetry()
        }
        binding.saveChoiceDock.attachScrollElevation(binding.cardsOutstandingScrollContent)
    }

    /**
     * The group and id arguments are not used; the position comes from getCheckedIndex, so
     * frequencyList must keep the order in which showFrequencies added the buttons.
     */
    private fun onFrequencySelected(
        frequencyList: List<OutstandingNotificationRecurrence>,
        group: RadioGroup,
        index: Int
    ) {
        presenter.showOutstandingSettings(
            frequencyList[getCheckedIndex(binding.frequencyRadioGroup)]
        )
    }

    override fun showAmount(amount: String) {
        with(binding.amountInput) {
            // Focused before the clear-on-focus is set, so the amount shown stays until the customer's next focus.
            requestFocus()
            setTextClearOnFocus("")
            // Numeric-only keyboard, so typed text is digits that showMessage can parse with
            // toIntOrNull.
            inputType = InputType.TYPE_CLASS_NUMBER
            // Set before the watcher below is added, so filling in the loaded amount does not
            // report a change to the presenter.
            setAmountText(amount)
            // Puts the caret after the last digit, for example at position 3 for "150".
            setSelection(amount.length)

            // Each edit sends the text without its symbol to presenter.showMessage, which stores
            // it as the threshold and recomputes the save button state.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    presenter.showMessage(getTextWithoutSymbol())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
            binding.amountInputLayout.addClearAction()
        }
    }

    /**
     * Both flags follow enabled, so a disabled button also ignores taps, and emptyAmountVisible
     * separately shows the empty-amount notice.
     */
    override fun enableSaveButton(enabled: Boolean, emptyAmountVisible: Boolean) {
        binding.saveChoiceButton.isEnabled = enabled
        binding.saveChoiceButton.isClickable = enabled
        binding.saveChoiceButtonInformationEmptyAmount.isVisible = emptyAmountVisible
    }

    fun setAmountText(amount: String) {
        binding.amountInput.setText(amount)
    }

    override fun showFrequencies(
        frequencyList: List<OutstandingNotificationRecurrence>,
        currentFrequency: OutstandingNotificationRecurrence
    ) {
        // Emptied first so a repeated call does not stack a second set of buttons.
        binding.frequencyRadioGroup.clearRadioGroup()
        frequencyList.forEachIndexed { index, frequency ->
            // Radio button ids start at 1
            val id = 1 + index
            MaterialRadioButton(this).apply {
                text = getString(frequency.label)
                // For example, the third frequency gets id 3, which is why the selection is mapped
                // back by position rather than by id.
                this.id = id
                binding.frequencyRadioGroup.addView(this)
                // Matched by code, so the current frequency only needs the same code as a list
                // entry, not the same instance.
                if (frequency.code == currentFrequency.code) {
                    binding.frequencyRadioGroup.check(id)
                }
            }
        }
        // Attached after the loop, so preselecting the current frequency does not itself report a
        // selection to the presenter.
        binding.frequencyRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onFrequencySelected(frequencyList, group, checkedId)
        }
    }

    override fun showSettingsLoader() {
        binding.settingsUpdateLoader.showResourceMessage(
            message = R.string.coach_notifications_common_settings_update_progress
        )
    }

    override fun showCardsLoader() {
        binding.cardsLoader.showRes()
    }

    override fun hideCardsLoader() {
        binding.cardsLoader.hide()
    }

    override fun showSettingsSuccess() {
        binding.settingsUpdateLoader
            .showMessageResource(R.string.coach_notifications_common_settings_update_success)
    }

    override fun showGenericError() {
        // The error layout is revealed only in the hide callback, after the cards loader is gone.
        binding.cardsLoader.hide {
            binding.errorGenericServiceUnavailableLayout.root.isVisible = true
        }
    }

    override fun onSettingsUpdateDismissed() {
        // The activity finishes only once the loader's dismissal completes.
        binding.settingsUpdateLoader.dismiss {
            finish()
        }
    }
}
