/*
 * Settings screen where a radio group picks an enrolment status and five switches toggle flags.
 * Each change is forwarded to the injected presenter. onViewReady wires every listener, then calls
 * showCalendar. The presenter pushes state back through showAccounts, showEmptyState and
 * setRefreshing, which set the same widgets. Two buttons forward dismiss and clear-selection
 * requests.
 */
package fr.lantabex.pulsar.securpass.ui.mocksettings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AccountList
import unnamed.AccountSelectionView
import unnamed.DatePickerView
import unnamed.EligibilityStatus2
import unnamed.EnrolmentStatus
import unnamed.MockSettingsBinding
import unnamed.ViewIdRegistry
import unnamed.showToast

internal class MockSettingsActivity :
    MvpActivity<AccountSelectionView, DatePickerView>(),
    AccountSelectionView {
    /**
     * Typed as DatePickerView, the same type given to MvpActivity as its presenter parameter.
     */
    override val presenter by inject<DatePickerView>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { MockSettingsBinding.inflate(layoutInflater) }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false)
    }

    /**
     * super.onViewReady runs first. showCalendar is called last, once every widget has its
     * listener.
     */
    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)
        binding.enrolmentStatusGroup.setOnCheckedChangeListener { group, checkedId ->
            onStatusChecked(this, group, checkedId)
        }
        // The switches map to presenter calls as follows: undefinedEligibilitySwitch to
        // setNavigationEnabled, yearSwitch to setYearEnabled, loadingSwitch to setLoading,
        // monthSwitch to setMonthEnabled, daySwitch to setDayEnabled.
        binding.undefinedEligibilitySwitch.setOnCheckedChangeListener { button, isChecked ->
            onFirstFlagChanged(this, button, isChecked)
        }
        binding.yearSwitch.setOnCheckedChangeListener { button, isChecked ->
            onSecondFlagChanged(this, button, isChecked)
        }
        binding.loadingSwitch.setOnCheckedChangeListener { button, isChecked ->
            onThirdFlagChanged(this, button, isChecked)
        }
        binding.monthSwitch.setOnCheckedChangeListener { button, isChecked ->
            onFourthFlagChanged(this, button, isChecked)
        }
        binding.daySwitch.setOnCheckedChangeListener { button, isChecked ->
            onFifthFlagChanged(this, button, isChecked)
        }
        binding.dismissButton.setOnClickListener {
            onFirstButtonClick(this, it)
        }
        binding.clearSelectionButton.setOnClickListener {
            onSecondButtonClick(this, it)
        }
        presenter.showCalendar()
    }

    /**
     * Mirrors the given state onto the widgets. The raw enrolmentStatus is compared with each
     * EnrolmentStatus's sdkStatus in turn. A value that matches none leaves the current radio
     * selection as it was.
     */
    override fun showAccounts(securPassStatus: AccountList) {
        val enrolmentStatus = securPassStatus.enrolmentStatus

        when {
            enrolmentStatus == EnrolmentStatus.UNKNOWN.sdkStatus ->
                binding.unknownRadio.isChecked = true
            enrolmentStatus == EnrolmentStatus.NOT_ENROLLED.sdkStatus ->
                binding.notEnrolledRadio.isChecked = true
            enrolmentStatus == EnrolmentStatus.ENROLLED_LOCALLY.sdkStatus ->
                binding.enrolledLocallyRadio.isChecked = true
            enrolmentStatus == EnrolmentStatus.ENROLLED_ON_OTHER_DEVICE.sdkStatus ->
                binding.enrolledOnOtherDeviceRadio.isChecked = true
            enrolmentStatus == EnrolmentStatus.ON_VALIDATION.sdkStatus ->
                binding.onValidationRadio.isChecked = true
            enrolmentStatus == EnrolmentStatus.BLOCKED_STATUS.sdkStatus ->
                binding.blockedRadio.isChecked = true
            enrolmentStatus == EnrolmentStatus.TEMPORARY_LOCKED_STATUS.sdkStatus ->
                binding.temporaryLockedRadio.isChecked = true
        }

        // The switches follow UNDEFINED eligibility, isEligible, hasPhoneNumber and hasCard. For
        // example, status UNDEFINED with hasCard true turns on undefinedEligibilitySwitch and
        // monthSwitch.
        binding.undefinedEligibilitySwitch.setSafeChecked(
            securPassStatus.eligibilityStatus == EligibilityStatus2.UNDEFINED
        )
        binding.yearSwitch.setSafeChecked(securPassStatus.isEligible)
        binding.loadingSwitch.setSafeChecked(securPassStatus.hasPhoneNumber)
        binding.monthSwitch.setSafeChecked(securPassStatus.hasCard)

        // daySwitch is not read from the state object. Its value comes from the presenter's
        // isCalendarVisible.
        binding.daySwitch.setSafeChecked(presenter.isCalendarVisible())
    }

    /**
     * Only monthSwitch and loadingSwitch are forced on; the other widgets keep their current
     * state.
     */
    override fun showEmptyState() {
        binding.monthSwitch.setSafeChecked(true)
        binding.loadingSwitch.setSafeChecked(true)
    }

    /**
     * The refresh flag drives yearSwitch, the same switch that showAccounts sets from isEligible.
     */
    override fun setRefreshing(show: Boolean) {
        binding.yearSwitch.setSafeChecked(show)
    }

    override fun showMessage(statusToDisplay: String) {
        showToast(statusToDisplay)
    }

    /**
     * The checked id is compared with the ViewIdRegistry ids. An id that matches none sends
     * nothing to the presenter, for example -1 when a RadioGroup's check is cleared.
     */
    private fun onStatusChecked(activity: MockSettingsActivity, group: RadioGroup, checked: Int) {
        when {
            checked == ViewIdRegistry.unknownRadio ->
                activity.presenter.showError(EnrolmentStatus.UNKNOWN)
            checked == ViewIdRegistry.notEnrolledRadio ->
                activity.presenter.showError(EnrolmentStatus.NOT_ENROLLED)
            checked == ViewIdRegistry.enrolledLocallyRadio ->
                activity.presenter.showError(EnrolmentStatus.ENROLLED_LOCALLY)
            checked == ViewIdRegistry.enrolledOnOtherDeviceRadio ->
                activity.presenter.showError(EnrolmentStatus.ENROLLED_ON_OTHER_DEVICE)
            checked == ViewIdRegistry.onValidationRadio ->
                activity.presenter.showError(EnrolmentStatus.ON_VALIDATION)
            checked == ViewIdRegistry.blockedRadio ->
                activity.presenter.showError(EnrolmentStatus.BLOCKED_STATUS)
            checked == ViewIdRegistry.temporaryLockedRadio ->
                activity.presenter.showError(EnrolmentStatus.TEMPORARY_LOCKED_STATUS)
        }
    }

    /**
     * Each flag handler passes only isChecked to its presenter method; the button is not read.
     */
    private fun onFirstFlagChanged(activity: MockSettingsActivity, button: CompoundButton, isChecked: Boolean) {
        activity.presenter.setNavigationEnabled(isChecked)
    }

    private fun onSecondFlagChanged(activity: MockSettingsActivity, button: CompoundButton, isChecked: Boolean) {
        activity.presenter.setYearEnabled(isChecked)
    }

    private fun onThirdFlagChanged(activity: MockSettingsActivity, button: CompoundButton, isChecked: Boolean) {
        activity.presenter.setLoading(isChecked)
    }

    private fun onFourthFlagChanged(activity: MockSettingsActivity, button: CompoundButton, isChecked: Boolean) {
        activity.presenter.setMonthEnabled(isChecked)
    }

    private fun onFifthFlagChanged(activity: MockSettingsActivity, button: CompoundButton, isChecked: Boolean) {
        activity.presenter.setDayEnabled(isChecked)
    }

    /**
     * Only the click matters here: dismissButton maps to dismiss and clearSelectionButton to
     * clearSelection.
     */
    private fun onFirstButtonClick(activity: MockSettingsActivity, view: View) {
        activity.presenter.dismiss()
    }

    private fun onSecondButtonClick(activity: MockSettingsActivity, view: View) {
        activity.presenter.clearSelection()
    }
}
