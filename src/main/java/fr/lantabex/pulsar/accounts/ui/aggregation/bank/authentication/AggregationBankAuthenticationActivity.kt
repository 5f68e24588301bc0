/*
 * Runs the screen that connects a bank account. On init it asks the presenter to start
 * authentication for the bank named in the intent extras, and the presenter answers through the
 * screen methods: rendering form fields, switching loaders, showing redirect dialogs and errors,
 * and navigating. Form fields become list items whose edits flow back to the presenter. A new
 * intent carrying id_connection and state query parameters is handed to the presenter; any other
 * new intent restarts authentication.
 */
package fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accounts.ui.aggregation.showAggregationCloseDialog
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters.DateFieldAdapter
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters.IdentifierFieldAdapter
import fr.lantabex.pulsar.accounts.ui.aggregation.bank.authentication.adapters.SelectorFieldAdapter
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolve
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import unnamed.ActivityNavigator2
import unnamed.AggregationBankAuthenticationBinding
import unnamed.BankAuthenticationPresenter
import unnamed.BottomSheetOption
import unnamed.DescriptionItem
import unnamed.FormField
import unnamed.ItemAdapter
import unnamed.Message
import unnamed.PaymentActionListener
import unnamed.TextFieldDelegate
import unnamed.WarningMessageItem
import unnamed.hideKeyboard
import unnamed.createSingleButtonDialog

class AggregationBankAuthenticationActivity :
    MvpActivity<AuthenticationScreen, BankAuthenticationPresenter>(),
    AuthenticationScreen,
    PaymentActionListener {
    /**
     * Koin's inject resolves lazily, so the isFromSynthesis extra is read from the intent on first
     * presenter access, not at construction.
     */
    override val presenter: BankAuthenticationPresenter by inject { parametersOf(isFromSynthesis) }

    override val menuResId: Int = R.menu.menu_close

    /**
     * Resolved from the global Koin container when the activity is constructed, so a
     * PaymentActionListener must be registered before this activity is created.
     */
    private val delegate: PaymentActionListener = GlobalContext.get().get<PaymentActionListener>()

    /**
     * onCancel2, onConfirm and onDismiss forward unchanged to the delegate; showDecoupledSuccess
     * relies on onConfirm reaching it.
     */
    override fun onCancel2() {
        delegate.onCancel2()
    }

    override fun onConfirm() {
        delegate.onConfirm()
    }

    override fun onDismiss() {
        delegate.onDismiss()
    }


    /**
     * Each extra is read lazily with a fallback: bankLogo -1 means no logo (see showError), and an
     * empty overrideTitle selects the default title.
     */
    private val isFromSynthesis: Boolean by param("EXTRA_AGGREGATION_IS_FROM_SYNTHESIS", false)
    private val bankName: String by param("EXTRA_AGGREGATION_BANK_NAME", "")
    private val bankLogo: Int by param("EXTRA_AGGREGATION_BANK_LOGO", -1)
    private val overrideTitle: String by param("EXTRA_AGGREGATION_OVERRIDE_TITLE", "")
    private val aggregationId: Int by param("EXTRA_AGGREGATION_ID", -1)

    /**
     * Inflated on first access without synchronization, so it relies on being touched only from
     * the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AggregationBankAuthenticationBinding.inflate(layoutInflater)
    }
    private val fieldsAdapter = ItemAdapter<FormField>()

    /**
     * Registered in a field initializer, before the activity starts, as registerForActivityResult
     * requires. RESULT_OK reselects the bank; any other code, including a cancel, goes to the
     * start screen.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                presenter.selectBank(bankName, bankLogo)
            } else {
                ActivityNavigator2.openStartScreen(this)
            }
        }


    /**
     * The content view is set before setupToolbar so the toolbar can be found. The up arrow is
     * shown only when the screen was not opened from the synthesis.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        with(binding) {
            setContentView(root)
        }
        setupToolbar(!isFromSynthesis, true)

        this.title = overrideTitle.ifEmpty {
            getString(R.string.aggregation_entry_point_add_bank)
        }

        binding.recyclerView.apply {
            setHasFixedSize(false)
            adapter = fieldsAdapter
        }

        startAuthentication()
    }

    /**
     * Shared entry point for onInit, the onNewIntent fallback and the retry button in showSuccess.
     */
    private fun startAuthentication() {
        presenter.selectBankWithId(aggregationId, bankName, bankLogo)
    }

    /**
     * Receives the bank redirect. For a URI such as ...?id_connection=42&state=abc, the presenter
     * gets ("42", "abc"). If either parameter is missing, authentication starts over. The data is
     * cleared on the received intent after it is read.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data
        intent.data = null
        val idConnection = uri?.getQueryParameter("id_connection")
        val state = uri?.getQueryParameter("state")
        if (idConnection != null && state != null) {
            presenter.onConnectionReturned(idConnection, state)
        } else {
            startAuthentication()
        }
    }

    /**
     * The loader that is hidden depends on disabledIdentityInput. Fields are rendered only after
     * that hide completes.
     */
    override fun displayAuthenticationScreen(
        fields: List<FormField>,
        disabledIdentityInput: Boolean
    ) {
        if (disabledIdentityInput) {
            binding.toasterLoader.hide {
                renderFields(fields)
            }
        } else {
            binding.loader.hide {
                renderFields(fields)
            }
        }
    }

    /**
     * When inError is true the main loader is hidden, otherwise the toaster loader. The dialog
     * opens only after the hide finishes.
     */
    override fun showMessage(url: String, inError: Boolean) {
        if (inError) {
            binding.loader.hide {
                showUrlDialog(url)
            }
        } else {
            binding.toasterLoader.hide {
                showUrlDialog(url)
            }
        }
    }

    /**
     * Stays on screen: it hides the keyboard and shows the first in-progress message on the
     * toaster loader.
     */
    override fun navigateBack() {
        hideKeyboard()

        binding.toasterLoader.show(getString(R.string.accounts_aggregation_in_progress_step_1))
    }

    override fun showAccounts(toasterMessage: Message, displayedRows: List<FormField>) {
        binding.toasterLoader.showError(toasterMessage.resolve(this)) {
            displayAuthenticationScreen(displayedRows)
        }
    }

    /**
     * First hides the decoupled loader and shows the in-progress toaster. Once the toaster hides,
     * it forwards onConfirm to the delegate, then either finishes with a saved result (from
     * synthesis) or opens account selection.
     */
    override fun showDecoupledSuccess(realmUserId: Int) {
        binding.aggregationDecoupledContent.decoupledLoader.isVisible = false
        navigateBack()
        binding.toasterLoader.hide {
            onConfirm()
            if (isFromSynthesis) {
                close(true)
            } else {
                showStep(realmUserId)
            }
        }
    }

    /**
     * Launches through activityResultLauncher, so the outcome returns to the callback registered
     * above.
     */
    override fun showStep(realmUserId: Int) {
        binding.toasterLoader.hide {
            ActivityNavigator2.openAccountsSelection(
                this,
                realmUserId,
                activityResultLauncher
            )
        }
    }

    /**
     * From the synthesis it finishes with the given result; otherwise it opens the synthesis
     * screen instead.
     */
    override fun close(hasAccountBeenSaved: Boolean) {
        if (isFromSynthesis) {
            ActivityNavigator2.finishWithResult(this, hasAccountBeenSaved)
        } else {
            ActivityNavigator2.openSynthesis(this)
        }
    }

    /**
     * Shows the default error on the main loader and reveals its button labelled with retry_label,
     * which calls close().
     */
    override fun refreshAccounts() {
        binding.loader.showErrorRes(R.string.default_error_title, R.string.default_error_message) {
            binding.errorButton.text = resources.getString(R.string.retry_label)
            binding.errorButton.isVisible = true
            binding.errorButton.setOnClickListener {
                close()
            }
        }
    }

    /**
     * Fills the decoupled panel with the bank name and description, sets the icon only when a logo
     * was passed, clears the field list, then reveals the decoupled view.
     */
    override fun showError() {
        binding.toasterLoader.hide {
            with(binding.aggregationDecoupledContent) {
                bankName.text = this@AggregationBankAuthenticationActivity.bankName
                bankDescription.text = getString(
                    R.string.bank_description,
                    this@AggregationBankAuthenticationActivity.bankName
                )
                if (bankLogo != -1) {
                    bankIcon.setImageResource(bankLogo)
                    bankIcon.isVisible = true
                }
            }
            renderFields(emptyList())

            binding.decoupledView.isVisible = true
        }
    }

    /**
     * Disables the up arrow and swaps the decoupled content for the error panel, whose button
     * closes the screen.
     */
    override fun hideLoading() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        with(binding) {
            aggregationDecoupledContent.root.isGone = true
            aggregationDecoupledError.root.isVisible = true
        }

        with(binding.aggregationDecoupledError) {
            errorButton.setOnClickListener {
                close()
            }
        }
    }

    /**
     * Shows the default error with a retry button that hides itself and restarts authentication.
     */
    override fun showSuccess() {
        binding.loader.showErrorRes(R.string.default_error_title, R.string.default_error_message) {
            binding.errorButton.text = resources.getString(R.string.retry)
            binding.errorButton.isVisible = true
            binding.errorButton.setOnClickListener {
                binding.errorButton.isVisible = false
                startAuthentication()
            }
        }
    }

    override fun dismiss() {
        binding.loader.showRes()
    }

    /**
     * The single button opens the URL with ACTION_VIEW in another app, then dismisses the sheet.
     */
    private fun showUrlDialog(url: String) {
        createSingleButtonDialog(
            this,
            R.string.aggregation_redirect_title,
            R.string.aggregation_redirect_message,
            BottomSheetOption(getString(R.string.default_action_understood)) {
                // opens the bank's page in an external app, then closes the sheet
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
                it.dismiss()
            }
        ).show()
    }

    /**
     * Maps each field type to a list item. Input, Password and DropDown edits go to
     * onFieldChanged, dates to onDateChanged, and Validate clicks to startConnection. This when
     * has no else, so each new FormField subtype needs a branch here.
     */
    private fun renderFields(fields: List<FormField>) {
        val items = fields.map { field ->
            when (field) {
                is FormField.Bank -> DescriptionItem(field)

                is FormField.Input -> IdentifierFieldAdapter(
                    field,
                    valueChangedListener = presenter::onFieldChanged
                )

                is FormField.Password -> TextFieldDelegate(
                    field,
                    onValueChanged = presenter::onFieldChanged
                )

                is FormField.DropDown -> SelectorFieldAdapter(
                    field,
                    presenter::onFieldChanged,
                    this
                )

                is FormField.Date -> DateFieldAdapter(
                    field,
                    fragmentManager = supportFragmentManager,
                    onValueChanged = presenter::onDateChanged,
                )

                is FormField.Validate -> ValidateClickHandler(
                    field,
                    forwardValidateClicked = presenter::startConnection,
                )

                is FormField.WarningMessage -> WarningMessageItem(field)
            }
        }
        // Posting defers the adapter swap to the view's message queue instead of changing it
        // inside the current call, such as a loader's hide callback.
        binding.recyclerView.post {
            fieldsAdapter.replaceAll(items)
        }
    }

    /**
     * Returning true consumes the up action; the close dialog decides whether to leave.
     */
    override fun onSupportNavigateUp(): Boolean {
        showCloseDialog()
        return true
    }

    /**
     * Passes the base-class tracker and the screen label to the shared aggregation close dialog.
     */
    fun showCloseDialog() {
        showAggregationCloseDialog(
            tracker, "Agregation - mire d'authentification"
        )
    }
}

/**
 * Reads an intent extra lazily, falling back to [defaultValue] and failing when neither is present.
 */
private inline fun <reified T : Any> Activity.param(key: String, defaultValue: T? = null): Lazy<T> = lazy {
    // Runs inside lazy, so the intent is read on first property access, not when the delegate is
    // created.
    val extras = intent?.extras
    val value: T? = if (extras != null) {
        // From API 33 the class-typed getParcelable is used. Below that, get with a safe cast is
        // used, so a value of another type reads as null.
        if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable(key, T::class.java)
        } else {
            extras.get(key) as? T
        }
    } else {
        null
    }
    // Null falls back to defaultValue, and it throws only when both are null. For example, a
    // missing EXTRA_AGGREGATION_BANK_LOGO yields -1.
    value ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
}
