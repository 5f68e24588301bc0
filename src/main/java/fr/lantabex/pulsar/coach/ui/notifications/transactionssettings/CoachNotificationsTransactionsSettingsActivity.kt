/*
 * Screen for editing one transaction alert. The presenter is built from an index read from the
 * launching intent. It pushes the starting name, amount, income choice and payment types into the
 * view methods. Each later edit is sent back to it at once. Save calls refresh and delete calls
 * onDeleteClicked, and the presenter then drives the loader, the progress toaster and the
 * service-unavailable layout through the other view methods, all writing to one shared binding.
 */
package fr.lantabex.pulsar.coach.ui.notifications.transactionssettings

import android.os.Build
import android.os.Bundle
import android.text.InputType
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.utils.getTextWithoutSymbol
import fr.lantabex.pulsar.ui.utils.setTextClearOnFocus
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.CoachNotificationsTransactionsSettingsBinding
import unnamed.Income
import unnamed.Message
import unnamed.PaymentType
import unnamed.addClearAction
import unnamed.attachScrollElevation
import unnamed.clearRadioGroup
import unnamed.getCheckedIndex

class CoachNotificationsTransactionsSettingsActivity : MvpActivity<CoachNotificationsTransactionsSettingsView, CoachNotificationsTransactionsSettingsPresenter>(),
    CoachNotificationsTransactionsSettingsView {

    /**
     * NONE mode skips locking, so the first access must come from a single thread; every method
     * below writes to this one instance, and onInit makes its root the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CoachNotificationsTransactionsSettingsBinding.inflate(layoutInflater) }

    // Index passed through the intent extras, -1 when absent
    private val settingsIndex: Int by lazy {
        val extras = intent?.extras
        val index = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later the typed getter is used; older versions cast the untyped value,
            // so a value of another type becomes null and then -1.
            extras.getParcelable(COACH_NOTIFICATIONS_TRANSACTIONS_SETTINGS_INDEX, Int::class.javaObjectType)
        } else {
            extras.get(COACH_NOTIFICATIONS_TRANSACTIONS_SETTINGS_INDEX) as? Int
        }
        index ?: -1
    }

    /**
     * Koin creates the presenter with settingsIndex as its parameter, so the index is first read
     * when the presenter is first needed.
     */
    override val presenter: CoachNotificationsTransactionsSettingsPresenter by inject { parametersOf(settingsIndex) }

    override fun initializeAmount(amount: Int?) {
        binding.amountEditText
            .apply {
                setTextClearOnFocus("")
                // A null amount skips setText; an amount of 150 becomes the text "150".
                amount?.let { setText("$amount") }
                inputType = InputType.TYPE_CLASS_NUMBER
                // The listener is added after the initial text, so filling the field does not
                // report to the presenter; each later edit sends the text with its symbol removed.
                addTextChangedListener(
                    afterTextChanged = { presenter.onAmountChanged(getTextWithoutSymbol()) }
                )
            }

        binding.amountInputLayout.addClearAction()
    }

    override fun showTypes(currentTypeList: List<PaymentType>, typeList: List<PaymentType>) {
        // Old boxes are removed first, so calling this again rebuilds the list instead of adding
        // duplicates.
        binding.typesContainer.removeAllViews()

        typeList.forEach { paymentType ->
            MaterialCheckBox(this).also { checkBox ->
                checkBox.text = getString(paymentType.label)
                // The checked state is set before the listener exists, so restoring it does not
                // call onTypeChanged.
                checkBox.isChecked = (currentTypeList).contains(paymentType)

                binding.typesContainer.addView(checkBox)

                // Only the payment type is passed on, not the new checked state.
                checkBox
                    .setOnCheckedChangeListener { v, isChecked ->
                        presenter.onTypeChanged(paymentType)
                    }
            }
        }
    }

    override fun enableSaveButton(enabled: Boolean, showInfo: Boolean) {
        binding.saveButton.isEnabled = enabled
        // Clickable is cleared together with enabled, so a disabled button also ignores taps.
        binding.saveButton.isClickable = enabled
        binding.saveChoiceButtonInformationEmpty.isVisible = showInfo
    }

    override fun initializeName(title: String, focus: Boolean) {
        binding.nameEditText
            .apply {
                setText(title)
                // Puts the cursor after the last character, for example at position 4 for "Rent".
                setSelection(title.count())
                // Added after setText, so only user edits reach onTitleChanged.
                addTextChangedListener(
                    afterTextChanged = { presenter.onTitleChanged(text.toString()) }
                )

                if (focus) {
                    requestFocus()
                }
            }

        binding.nameInputLayout.addClearAction()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupToolbar(true, true)

        tagger.tag("comptes_application_Pageload_alertepersonnalisee_configuration")

        binding.saveButton.setOnClickListener {
            // The save button calls refresh on the presenter.
            presenter.refresh()
        }

        binding.deleteButton.setOnClickListener {
            presenter.onDeleteClicked()
        }

        // Elevation/Shadow management for save choice dock
        binding.saveChoiceDock.attachScrollElevation(binding.transactionsScrollContent)
    }

    override fun showIncomeOptions(selectedIncome: Income?, incomeList: List<Income>) {
        // Buttons from an earlier call are cleared before the list is rebuilt.
        binding.incomeRadioGroup.clearRadioGroup()

        incomeList.forEachIndexed { index, income ->
            val radioButton = MaterialRadioButton(this)
            radioButton.text = getString(income.label)
            // Ids start at 1 and follow list order, so the third income gets id 3.
            radioButton.id = index + 1
            binding.incomeRadioGroup.addView(radioButton)

            if (selectedIncome != null) {
                // Matching is by enum ordinal; a null selection leaves every button unchecked.
                if (income.ordinal == selectedIncome.ordinal) binding.incomeRadioGroup.check(radioButton.id)
            }
        }

        // Set after the initial check, so restoring the selection does not notify the presenter;
        // getCheckedIndex turns the checked button back into a position in incomeList.
        binding.incomeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            presenter.onIncomeChanged(
                incomeList[getCheckedIndex(binding.incomeRadioGroup)]
            )
        }
    }

    override fun showTitle(title: Message) {
        supportActionBar?.title = title.resolveToString(this)
    }

    override fun showDeleteButton(visible: Boolean) {
        binding.deleteButton.isVisible = visible
    }

    override fun showLoading() = binding.transactionsLoader.showRes()

    override fun hideLoading() = binding.transactionsLoader.hide()

    override fun showToasterProgress(@StringRes progress: Int) = binding.settingsTransactionsUpdateLoader.showMessageResource(progress)

    override fun updateToasterProgress(progress: Int) = binding.settingsTransactionsUpdateLoader.showResourceMessage(progress)

    /**
     * finish() is passed as the dismiss callback, so the screen closes when the toaster goes away.
     */
    override fun onToasterDismissed() = binding.settingsTransactionsUpdateLoader.dismiss { finish() }

    override fun showServiceUnavailable() {
        // The error layout is shown from the hide callback, after the loader is gone.
        binding.transactionsLoader.hide {
            binding.errorGenericServiceUnavailableLayout.root.isVisible = true
        }
    }

    private companion object {
        const val COACH_NOTIFICATIONS_TRANSACTIONS_SETTINGS_INDEX = "COACH_NOTIFICATIONS_TRANSACTIONS_SETTINGS_INDEX"
    }
}
