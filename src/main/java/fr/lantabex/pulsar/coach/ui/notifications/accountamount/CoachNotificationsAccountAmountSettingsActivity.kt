/*
 * Shows an editable account amount notification setting, with an amount field, a radio group of
 * threshold types, save and delete buttons and loaders, all driven by a presenter injected through
 * Koin. The presenter pushes state in through the view methods below. User input goes back to
 * presenter methods: text edits, radio checks, and clicks on the buttons and the footer. A result
 * launcher registered at construction starts the account-choice validation flow and reports back
 * only a RESULT_OK result.
 */
package fr.lantabex.pulsar.coach.ui.notifications.accountamount

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.material.radiobutton.MaterialRadioButton
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.utils.getTextWithoutSymbol
import fr.lantabex.pulsar.ui.utils.setTextClearOnFocus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AccountAmountView
import unnamed.ActivityCoachNotificationsAccountAmountSettingsBinding
import unnamed.Message
import unnamed.ThresholdLabels
import unnamed.ThresholdType
import unnamed.addClearAction
import unnamed.attachScrollElevation
import unnamed.clearRadioGroup
import unnamed.getCheckedIndex
import unnamed.launchAccountsChoiceValidation

class CoachNotificationsAccountAmountSettingsActivity :
    MvpActivity<CoachNotificationsAccountAmountSettingsView, AccountAmountView>(),
    CoachNotificationsAccountAmountSettingsView {

    /**
     * Built on first access and reused, so the view set in onInit and every later binding access
     * refer to the same inflated hierarchy.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCoachNotificationsAccountAmountSettingsBinding.inflate(layoutInflater) }

    /**
     * Read once from the intent extras, using the typed getter on API 33 and above and an untyped
     * get with a safe cast below it; missing extras, a missing key or a non-Int value all give -1.
     */
    private val selectedIndex: Int by lazy {
        val value = intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(KEY_INDEX, Int::class.javaObjectType)
            } else {
                extras.get(KEY_INDEX) as? Int
            }
        }
        value ?: -1
    }

    /**
     * The index is passed as a Koin parameter, so it is resolved when the presenter is first
     * accessed.
     */
    override val presenter: AccountAmountView by inject { parametersOf(selectedIndex) }

    /**
     * Registered in a property initializer so the registration happens before the activity starts,
     * as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result.resultCode)
        }

    /**
     * Switches the field to signed numeric input and writes the amount only when it is non-null,
     * for example 150 becomes "150". Every later edit sends the text without symbol to
     * presenter.showMessage.
     */
    override fun showAmount(amount: Int?) {
        binding.textInputEditText.run {
            setTextClearOnFocus("")
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            amount?.toString()?.let(::setText)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    presenter.showMessage(getTextWithoutSymbol())
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
        binding.amountInputLayout.run {
            addClearAction()
        }
    }

    /**
     * Rebuilds the group with one button per type and checks the button whose code matches
     * selectedType; a null selectedType leaves every button unchecked.
     */
    override fun showAccountTypes(selectedType: ThresholdType?, typeList: List<ThresholdType>) {
        binding.typeRadioGroup.clearRadioGroup()
        typeList.forEachIndexed { index, type ->
            MaterialRadioButton(this).apply {
                text = getString(type.label)
                // Button ids are the 1-based positions in typeList
                id = index + 1
                binding.typeRadioGroup.addView(this)
                if (type.code == selectedType?.code) {
                    binding.typeRadioGroup.check(id)
                }
            }
        }
        // Set after the loop, so the buttons exist before a check change is handled.
        binding.typeRadioGroup.setOnCheckedChangeListener { _, _ ->
            val index = getCheckedIndex(binding.typeRadioGroup)
            // Relies on getCheckedIndex returning a position inside typeList's bounds, because it
            // indexes the list directly.
            presenter.showAmount(typeList[index])
        }
    }

    /**
     * The enabled and clickable flags move together on secondaryButton, while the error message
     * visibility is set on its own.
     */
    override fun enableSaveButton(enable: Boolean, showMessage: Boolean) {
        binding.secondaryButton.run {
            isEnabled = enable
            isClickable = enable
        }
        binding.saveChoiceButtonInformationError.isVisible = showMessage
    }

    /**
     * The content view is set before any binding view gets a listener or the scroll elevation.
     */
    override fun onInit(savedBundle: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        tagger.tag("comptes_application_Pageload_alertesursolde_configuration")
        binding.secondaryButton.setOnClickListener { presenter.navigateBack() }
        binding.deleteButton.setOnClickListener { presenter.showError() }
        binding.footerBinding.root.setOnClickListener { presenter.showEmptyState() }
        binding.saveChoiceDock.attachScrollElevation(binding.accountAmountScrollContent)
    }

    override fun showChoiceAccountDetail(choiceAccountDetail: Message) {
        binding.footerBinding.titleText.setText(ThresholdLabels.CHOICE_ACCOUNT)
        binding.footerBinding.messageText.text = choiceAccountDetail.resolveToString(this)
    }

    override fun setDeleteButtonVisible(isVisible: Boolean) {
        binding.deleteButton.isVisible = isVisible
    }

    /**
     * finish runs only in the loader's dismiss callback, so the activity stays open until the
     * dismissal completes.
     */
    override fun closeScreen() {
        binding.settingsUpdateLoader.dismiss {
            finish()
        }
    }

    override fun showLoader() {
        binding.contentLoader.showRes()
    }

    override fun showSettingsUpdateProgress(message: Int) {
        binding.settingsUpdateLoader.showResourceMessage(message)
    }

    override fun hideLoader() {
        binding.contentLoader.hide()
    }

    override fun launchForResult() {
        launchAccountsChoiceValidation(resultLauncher)
    }

    /**
     * The error layout becomes visible only once the content loader's hide callback runs.
     */
    override fun showGenericError() {
        binding.contentLoader.hide {
            binding.errorGenericServiceUnavailableLayout.root.visibility = View.VISIBLE
        }
    }

    override fun showUpdateToast(message: Int) {
        binding.settingsUpdateLoader.showMessageResource(message)
    }

    /**
     * Any result code other than RESULT_OK is ignored.
     */
    private fun handleActivityResult(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            presenter.hideLoading()
        }
    }

    companion object {
        /**
         * Intent extra key that selectedIndex reads.
         */
        private const val KEY_INDEX = "COACH_NOTIFICATIONS_ACCOUNT_AMOUNT_SETTINGS_INDEX"
    }

}
