/*
 * Keeps a mocked enrolment and eligibility status that the view edits through the DatePickerView
 * callbacks, and persists it in shared preferences. showCalendar loads the saved keys, rebuilds
 * the AccountList and the flags phoneNumberSet, cardSet and eligible from it, then shows the list.
 * The toggle callbacks update those flags and recompute the state, while dismiss and
 * clearSelection write values back. computeEligibility reads only the flags, so they must be
 * restored before any toggle recomputes the state.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SecurPassMockPresenter(
        scheduler: SchedulerProvider,
        private val context: Context) : BasePresenter<AccountSelectionView>(scheduler), DatePickerView {

    private var state: AccountList = AccountList()
    private var phoneNumberSet = false
    private var cardSet = false
    /**
     * Starts true, but the other flags start false, so before a restore computeEligibility reports
     * both items missing.
     */
    private var eligible = true
    private var statusUndefined = false
    private var usageMock: Boolean = false

    companion object {
        private const val MOCK_ENROLMENT_STATUS_KEY = "SECURPASS_MOCK_ENROLMENT_STATUS_KEY"
        private const val MOCK_ELIGIBILITY_STATUS_KEY = "SECURPASS_MOCK_ELIGIBILITY_STATUS_KEY"
        private const val MOCK_USAGE_KEY = "SECURPASS_MOCK_USAGE_KEY"
    }

    /**
     * Held as nullable, so every access goes through ?. and readUsageKey falls back to false.
     */
    private val preferences: SharedPreferences? = context.getSharedPreferences("USER_RECETTE_SHARED_PREFERENCE", Context.MODE_PRIVATE)

    /**
     * Only enrolment and eligibility are saved here; clearSelection stores the usage flag.
     */
    override fun dismiss() {
        view.showMessage("${state.enrolmentStatus} - ${state.eligibilityStatus}")
        saveMockState()
    }

    override fun setDayEnabled(isEnabled: Boolean) {
        setUsageMock(isEnabled)
    }

    override fun setNavigationEnabled(isEnabled: Boolean) {
        var newEligible = EligibilityStatus2.UNDEFINED
        // Disabling marks both items present but not eligible, so computeEligibility reaches its
        // else branch and gives UNDEFINED. Enabling keeps UNDEFINED directly.
        if (!isEnabled) {
            phoneNumberSet = true
            cardSet = true
            eligible = false
            view.setRefreshing(eligible)
            newEligible = computeEligibility()
        }
        state = AccountList(state.enrolmentStatus, newEligible)
    }

    override fun setMonthEnabled(isEnabled: Boolean) {
        cardSet = isEnabled
        // Clearing eligible means that turning the card back on later gives UNDEFINED, because
        // both items are present but not eligible, rather than ELIGIBLE.
        if (!phoneNumberSet || !cardSet) {
            view.setRefreshing(false)
            eligible = false
        }
        state = AccountList(state.enrolmentStatus, computeEligibility())
    }

    override fun setYearEnabled(isEnabled: Boolean) {
        var newEligibility = state.eligibilityStatus
        // Enabling forces ELIGIBLE without setting eligible, so a later recompute may still give
        // UNDEFINED.
        if (isEnabled) {
            view.showEmptyState()
            phoneNumberSet = true
            cardSet = true
            newEligibility = EligibilityStatus2.ELIGIBLE
        } else if (!isEnabled && cardSet && phoneNumberSet) {
            newEligibility = EligibilityStatus2.UNDEFINED
        }
        state = AccountList(state.enrolmentStatus, newEligibility)
    }

    override fun setLoading(isLoading: Boolean) {
        phoneNumberSet = isLoading
        if (!phoneNumberSet || !cardSet) {
            eligible = false
            view.setRefreshing(eligible)
        }
        state = AccountList(state.enrolmentStatus, computeEligibility())
    }

    override fun showCalendar() {
        loadMockState()
        view.showAccounts(state)
    }

    override fun showError(newStatus: EnrolmentStatus) {
        // Only the enrolment half changes, and the eligibility is carried over.
        state = AccountList(newStatus.sdkStatus, state.eligibilityStatus)
    }

    override fun clearSelection() {
        preferences?.edit(commit = true) {
            // Stores usageMock, read through isCalendarVisible.
            putBoolean(MOCK_USAGE_KEY, isCalendarVisible())
        }
    }

    fun loadMockState() {
        // Without stored values, the defaults are UNKNOWN enrolment and ELIGIBLE eligibility.
        val enrolmentStatusKey = readEnrolmentKey()
        val eligibilityStatusKey = readEligibilityKey()
        restoreMockState(enrolmentStatusKey, eligibilityStatusKey)
    }

    fun readEnrolmentKey(): String? {
        return preferences?.getString(MOCK_ENROLMENT_STATUS_KEY,
                EnrolmentStatus.UNKNOWN.toString())
    }

    fun readEligibilityKey(): String? {
        return preferences?.getString(MOCK_ELIGIBILITY_STATUS_KEY,
                EligibilityStatus2.ELIGIBLE.toString()
        )
    }

    fun readUsageKey(): Boolean {
        return preferences?.getBoolean(MOCK_USAGE_KEY, false) ?: false
    }

    fun restoreMockState(enrolmentStatusKey: String?, eligibilityStatusKey: String?) {
        val enrolmentStatus = EnrolmentStatus.fromValue(enrolmentStatusKey!!)
        state = AccountList(enrolmentStatus.sdkStatus,
                EligibilityStatus2.fromStatus(eligibilityStatusKey!!))
        // An UNDEFINED status forces eligible to false even when isEligible is true.
        statusUndefined = state.eligibilityStatus == EligibilityStatus2.UNDEFINED
        cardSet = state.hasCard
        phoneNumberSet = state.hasPhoneNumber
        eligible = state.isEligible && !statusUndefined
        setUsageMock(readUsageKey())
    }

    /**
     * Writes each key in its own synchronous commit.
     */
    fun saveMockState() {
        preferences?.edit(commit = true) {
            putString(MOCK_ENROLMENT_STATUS_KEY, state.enrolmentStatus.toString())
        }
        preferences?.edit(commit = true) {
            putString(MOCK_ELIGIBILITY_STATUS_KEY, state.eligibilityStatus.toString())
        }
    }

    fun setUsageMock(enabled: Boolean) {
        usageMock = enabled
    }

    /**
     * The both-missing check runs before the single-missing ones. For example, a phone number
     * without a card gives CARD_IS_MISSING, and both present but not eligible gives UNDEFINED.
     */
    fun computeEligibility(): EligibilityStatus2 {
        return when {
            phoneNumberSet && cardSet && eligible -> EligibilityStatus2.ELIGIBLE
            !phoneNumberSet && !cardSet -> EligibilityStatus2.PHONE_NUMBER_AND_CARD_MISSING
            !phoneNumberSet -> EligibilityStatus2.PHONE_NUMBER_IS_MISSING
            !cardSet -> EligibilityStatus2.CARD_IS_MISSING
            else -> EligibilityStatus2.UNDEFINED
        }
    }

    override fun isCalendarVisible(): Boolean {
        return usageMock
    }
}
